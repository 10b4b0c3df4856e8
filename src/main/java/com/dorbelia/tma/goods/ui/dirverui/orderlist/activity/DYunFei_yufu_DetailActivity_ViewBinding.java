/*
 * Binds the views of the detail screen's activity to its fields and releases them again, in the
 * form ButterKnife expects of a generated binding. One constructor resolves each view by resource
 * id under a root view, checks its type and writes it straight into the activity's package-visible
 * fields. unbind() reverses this by nulling the same fields and dropping the held activity. The
 * one target reference is shared state: it must be set by a constructor before unbind() runs, and
 * unbind() may run only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class DYunFei_yufu_DetailActivity_ViewBinding implements Unbinder {
  private DYunFei_yufu_DetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched in the
   * activity's whole inflated layout; the layout must already be set when this runs.
   */
  public DYunFei_yufu_DetailActivity_ViewBinding(DYunFei_yufu_DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once with an error naming the field if the id is missing under source,
   * and the typed variants also fail if the view is not of the given class. So a layout change
   * that drops or retypes any of these views breaks binding here, not later at first use.
   */
  public DYunFei_yufu_DetailActivity_ViewBinding(DYunFei_yufu_DetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvChikaren = Utils.findRequiredViewAsType(source, R.id.tv_chikaren, "field 'tvChikaren'", TextView.class);
    target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tvBanknum'", TextView.class);
    target.tvYunshuFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_yunshufeiyong, "field 'tvYunshuFeiyong'", TextView.class);
    target.tvShouxvfei = Utils.findRequiredViewAsType(source, R.id.tv_shouxvfei, "field 'tvShouxvfei'", TextView.class);
    target.tv_yingdeyunfei = Utils.findRequiredViewAsType(source, R.id.tv_yingdeyunfei, "field 'tv_yingdeyunfei'", TextView.class);
    target.tv_kuidunkouchu = Utils.findRequiredViewAsType(source, R.id.tv_kuidunkouchu, "field 'tv_kuidunkouchu'", TextView.class);
    target.tv_yunzafei = Utils.findRequiredViewAsType(source, R.id.tv_yunzafei, "field 'tv_yunzafei'", TextView.class);
    target.ll_shouxvfei = Utils.findRequiredViewAsType(source, R.id.ll_shouxvfei, "field 'll_shouxvfei'", LinearLayout.class);
    target.ll_diaodu_hide = Utils.findRequiredViewAsType(source, R.id.ll_diaodu_hide, "field 'll_diaodu_hide'", LinearLayout.class);
    target.ll_jisuangongshi = Utils.findRequiredViewAsType(source, R.id.ll_jisuangongshi, "field 'll_jisuangongshi'", LinearLayout.class);
    target.ll_dianka = Utils.findRequiredViewAsType(source, R.id.ll_dianka, "field 'll_dianka'", LinearLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_dianka = Utils.findRequiredViewAsType(source, R.id.tv_dianka, "field 'tv_dianka'", TextView.class);
    target.tv_yunfeigongshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfeigongshi, "field 'tv_yunfeigongshi'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    // Fetched without a class check because the field only needs a plain View, so any view type
    // with this id is accepted.
    target.ll_xiechefei = Utils.findRequiredView(source, R.id.ll_xiechefei, "field 'll_xiechefei'");
    target.tv_xiechefei = Utils.findRequiredViewAsType(source, R.id.tv_xiechefei, "field 'tv_xiechefei'", TextView.class);

    // This second group covers the prepaid part of the screen and is cleared as a group in
    // unbind() too; a field added here must also be nulled there.
    target.ll_yufu_weikuan = Utils.findRequiredViewAsType(source, R.id.ll_yufu_weikuan, "field 'll_yufu_weikuan'", LinearLayout.class);
    target.tv_bankname_yufu = Utils.findRequiredViewAsType(source, R.id.tv_bankname_yufu, "field 'tv_bankname_yufu'", TextView.class);
    target.tv_chikaren_yufu = Utils.findRequiredViewAsType(source, R.id.tv_chikaren_yufu, "field 'tv_chikaren_yufu'", TextView.class);
    target.tv_banknum_yufu = Utils.findRequiredViewAsType(source, R.id.tv_banknum_yufu, "field 'tv_banknum_yufu'", TextView.class);
    target.tv_shouxvfei_yufu = Utils.findRequiredViewAsType(source, R.id.tv_shouxvfei_yufu, "field 'tv_shouxvfei_yufu'", TextView.class);
    target.tv_yingdeyunfei_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yingdeyunfei_yufu, "field 'tv_yingdeyunfei_yufu'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing it, so the fields below can still be nulled
    // through it.
    DYunFei_yufu_DetailActivity target = this.target;
    // A second unbind() finds the reference already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvBankname = null;
    target.tvChikaren = null;
    target.tvBanknum = null;
    target.tvYunshuFeiyong = null;
    target.tvShouxvfei = null;
    target.tv_yingdeyunfei = null;
    target.tv_kuidunkouchu = null;
    target.tv_yunzafei = null;
    target.ll_shouxvfei = null;
    target.ll_diaodu_hide = null;
    target.ll_jisuangongshi = null;
    target.ll_dianka = null;
    target.tv_tishi = null;
    target.tv_dianka = null;
    target.tv_yunfeigongshi = null;
    target.tv_yunfei = null;
    target.ll_xiechefei = null;
    target.tv_xiechefei = null;

    target.ll_yufu_weikuan = null;
    target.tv_bankname_yufu = null;
    target.tv_chikaren_yufu = null;
    target.tv_banknum_yufu = null;
    target.tv_shouxvfei_yufu = null;
    target.tv_yingdeyunfei_yufu = null;
  }
}
