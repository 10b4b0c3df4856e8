/*
 * Connects each annotated view field of GSYunFeiDetailActivity to the view with the matching ID,
 * and releases them later. The single-argument constructor searches the whole window. The
 * two-argument one searches any given root and assigns every field in turn. unbind clears the
 * activity reference and every field, and it may run only once per instance.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class GSYunFeiDetailActivity_ViewBinding implements Unbinder {
  private GSYunFeiDetailActivity target;

  public GSYunFeiDetailActivity_ViewBinding(GSYunFeiDetailActivity target) {
    // The decor view is the window's root, so a lookup from it reaches every ID in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GSYunFeiDetailActivity_ViewBinding(GSYunFeiDetailActivity target, View source) {
    this.target = target;

    // A required lookup throws when the ID is missing or the view has the wrong type. The quoted
    // field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvChikaren = Utils.findRequiredViewAsType(source, R.id.tv_chikaren, "field 'tvChikaren'", TextView.class);
    target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tvBanknum'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
    target.tv_wenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tv_wenxintishi'", TextView.class);
    target.tv_feiyong_title = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_title, "field 'tv_feiyong_title'", TextView.class);
    target.tv_daozhangshijian = Utils.findRequiredViewAsType(source, R.id.tv_daozhangshijian, "field 'tv_daozhangshijian'", TextView.class);
    // This field is declared as a plain View, so it needs no type check.
    target.ll_picc = Utils.findRequiredView(source, R.id.ll_picc, "field 'll_picc'");
    target.tv_picc_money = Utils.findRequiredViewAsType(source, R.id.tv_picc_money, "field 'tv_picc_money'", TextView.class);
  }

  @Override
  public void unbind() {
    GSYunFeiDetailActivity target = this.target;
    // A second unbind lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above catches any later call before the fields
    // are nulled.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvBankname = null;
    target.tvChikaren = null;
    target.tvBanknum = null;
    target.tvFeiyong = null;
    target.tv_wenxintishi = null;
    target.tv_feiyong_title = null;
    target.tv_daozhangshijian = null;
    target.ll_picc = null;
    target.tv_picc_money = null;
  }
}
