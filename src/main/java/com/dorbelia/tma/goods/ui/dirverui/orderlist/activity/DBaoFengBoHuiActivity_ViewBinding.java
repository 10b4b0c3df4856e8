/*
 * Connects twelve view fields of DBaoFengBoHuiActivity and sends clicks on seven of them (save,
 * both previews, both upload placeholders, both delete buttons) to the activity's onViewClicked,
 * which switches on the view id. Each click-wired view is also kept here so unbind can detach its
 * listener. unbind nulls every bound field and may run only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class DBaoFengBoHuiActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private DBaoFengBoHuiActivity target;

  /**
   * The seven view fields keep the click-wired views so unbind can remove their listeners.
   */
  private View view2131298263;

  private View view2131296875;

  private View view2131297175;

  private View view2131296811;

  private View view2131296876;

  private View view2131297176;

  private View view2131296812;

  public DBaoFengBoHuiActivity_ViewBinding(DBaoFengBoHuiActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DBaoFengBoHuiActivity_ViewBinding(final DBaoFengBoHuiActivity target, View source) {
    this.target = target;

    // Some field names differ from their ids (tv_reason, tv_zhuangche_weight, tv_shouhuo_weight),
    // so renaming an id means changing the lookup here.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.et_weight_zhuangche = Utils.findRequiredViewAsType(source, R.id.et_weight_zhuangche, "field 'et_weight_zhuangche'", EditText.class);
    // et_weight_shouhuo is looked up as a TextView to match its field type, so the layout view may
    // be a TextView or any subclass of it.
    target.et_weight_shouhuo = Utils.findRequiredViewAsType(source, R.id.et_weight_shouhuo, "field 'et_weight_shouhuo'", TextView.class);
    // Each click target is found once as a plain View, cast for the field, and the uncast view is
    // kept for the listener; a missing id fails with the quoted description.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131298263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_bangdan, "field 'iv_pic_bangdan' and method 'onViewClicked'");
    target.iv_pic_bangdan = Utils.castView(view, R.id.iv_pic_bangdan, "field 'iv_pic_bangdan'", ImageView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangchuan_bangdan, "field 'll_shangchuan_bangdan' and method 'onViewClicked'");
    // The upload placeholders are View fields, so no cast is needed.
    target.ll_shangchuan_bangdan = view;
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_bangdan, "field 'iv_delete_bangdan' and method 'onViewClicked'");
    target.iv_delete_bangdan = Utils.castView(view, R.id.iv_delete_bangdan, "field 'iv_delete_bangdan'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_huidan, "field 'iv_pic_huidan' and method 'onViewClicked'");
    target.iv_pic_huidan = Utils.castView(view, R.id.iv_pic_huidan, "field 'iv_pic_huidan'", ImageView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangchuan_huidan, "field 'll_shangchuan_huidan' and method 'onViewClicked'");
    target.ll_shangchuan_huidan = view;
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_huidan, "field 'iv_delete_huidan' and method 'onViewClicked'");
    target.iv_delete_huidan = Utils.castView(view, R.id.iv_delete_huidan, "field 'iv_delete_huidan'", ImageView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the labels whose text initView rewrites when a weight unit is present.
    target.tv_zhuangCheZhongLiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuangche_weight, "field 'tv_zhuangCheZhongLiang'", TextView.class);
    target.tv_shouHuoZhongLiang = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_weight, "field 'tv_shouHuoZhongLiang'", TextView.class);
  }

  @Override
  public void unbind() {
    DBaoFengBoHuiActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.et_weight_zhuangche = null;
    target.et_weight_shouhuo = null;
    target.tv_save = null;
    target.iv_pic_bangdan = null;
    target.ll_shangchuan_bangdan = null;
    target.iv_delete_bangdan = null;
    target.iv_pic_huidan = null;
    target.ll_shangchuan_huidan = null;
    target.iv_delete_huidan = null;
    target.tv_zhuangCheZhongLiang = null;
    target.tv_shouHuoZhongLiang = null;

    // Removing the listeners drops the activity reference each anonymous listener captured.
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
