/*
 * Binds FrequentlyQuestionActivity's only bound field, expendablelistview, to
 * R.id.expendablelistview and throws if that view is missing or is not an ExpandableListView.
 * unbind nulls the field again, and a second unbind throws because target is cleared on the first.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class FrequentlyQuestionActivity_ViewBinding implements Unbinder {
  private FrequentlyQuestionActivity target;

  /**
   * Searches the whole window decor view, so the activity's content must already be set.
   */
  public FrequentlyQuestionActivity_ViewBinding(FrequentlyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrequentlyQuestionActivity_ViewBinding(FrequentlyQuestionActivity target, View source) {
    this.target = target;

    target.expendablelistview = Utils.findRequiredViewAsType(source, R.id.expendablelistview, "field 'expendablelistview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FrequentlyQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendablelistview = null;
  }
}
