/*
 * Connects JYunFeiDetailActivity's @BindView fields to views found by id under a root view, and
 * later clears them. Each required lookup throws IllegalStateException when the id is absent, and
 * the typed lookups also check the view's class; the quoted field name is used in that error
 * message. The binding holds its target until unbind runs, which nulls the reference and every
 * field and may be called only once.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class JYunFeiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private JYunFeiDetailActivity target;

  public JYunFeiDetailActivity_ViewBinding(JYunFeiDetailActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set,
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public JYunFeiDetailActivity_ViewBinding(JYunFeiDetailActivity target, View source) {
    this.target = target;

    // Typed lookup: the view with this id must exist and be an instance of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvChikaren = Utils.findRequiredViewAsType(source, R.id.tv_chikaren, "field 'tvChikaren'", TextView.class);
    target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tvBanknum'", TextView.class);
    target.tvFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fangshi, "field 'tvFangshi'", TextView.class);
    target.tvYunshuFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_yunshu_feiyong, "field 'tvYunshuFeiyong'", TextView.class);
    target.tvShouxvfei = Utils.findRequiredViewAsType(source, R.id.tv_shouxvfei, "field 'tvShouxvfei'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
    target.ll_shouxvfei = Utils.findRequiredViewAsType(source, R.id.ll_shouxvfei, "field 'll_shouxvfei'", LinearLayout.class);
    target.ll_dinglv_show = Utils.findRequiredViewAsType(source, R.id.ll_dinglv_show, "field 'll_dinglv_show'", LinearLayout.class);
    target.ll_yunshufeiyong = Utils.findRequiredViewAsType(source, R.id.ll_yunshufeiyong, "field 'll_yunshufeiyong'", LinearLayout.class);
    target.tv_yunfei_tip = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_tip, "field 'tv_yunfei_tip'", TextView.class);
    // These fields are declared as plain View, so the untyped lookup is enough and any view class
    // is accepted.
    target.ll_fenrun = Utils.findRequiredView(source, R.id.ll_fenrun, "field 'll_fenrun'");
    target.ll_mingxi = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'll_mingxi'");
    target.ll_wl_hide1 = Utils.findRequiredView(source, R.id.ll_wl_hide1, "field 'll_wl_hide1'");
    target.tv_wenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tv_wenxintishi'", TextView.class);
    target.tv_feiyong_title = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_title, "field 'tv_feiyong_title'", TextView.class);
    target.tv_daozhangshijian = Utils.findRequiredViewAsType(source, R.id.tv_daozhangshijian, "field 'tv_daozhangshijian'", TextView.class);
    target.ll_picc = Utils.findRequiredView(source, R.id.ll_picc, "field 'll_picc'");
    target.tv_picc_money = Utils.findRequiredViewAsType(source, R.id.tv_picc_money, "field 'tv_picc_money'", TextView.class);
  }

  @Override
  public void unbind() {
    JYunFeiDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer points at the activity
    // once unbind returns.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvBankname = null;
    target.tvChikaren = null;
    target.tvBanknum = null;
    target.tvFangshi = null;
    target.tvYunshuFeiyong = null;
    target.tvShouxvfei = null;
    target.tvFeiyong = null;
    target.ll_shouxvfei = null;
    target.ll_dinglv_show = null;
    target.ll_yunshufeiyong = null;
    target.tv_yunfei_tip = null;
    target.ll_fenrun = null;
    target.ll_mingxi = null;
    target.ll_wl_hide1 = null;
    target.tv_wenxintishi = null;
    target.tv_feiyong_title = null;
    target.tv_daozhangshijian = null;
    target.ll_picc = null;
    target.tv_picc_money = null;
  }
}
