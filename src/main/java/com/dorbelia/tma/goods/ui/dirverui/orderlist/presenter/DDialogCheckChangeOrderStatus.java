/*
 * Walks a driver through confirming an order's next status and builds the UpdateStatusRequest that
 * is sent for it. handleDialog picks a path by status code. "08" asks for confirmation and posts
 * "10". "20", "30" and "90" may first open a QuZhuangShouDialog input form for bill number,
 * weight, car count, picture or transit depot, then a confirmation dialog, and then a go2 method
 * that fills the request. The values entered are kept in fields between the form's callback and
 * that go2 method. The host gets the finished request, plus upload and transit requests, through
 * ClickListener, and feeds results back with setDialogPic, setDialogTransit and
 * setDialogTransitId, which need the matching form to have been built.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.QuZhuangShouDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

/**
 * 校验变更订单状态
 */
public class DDialogCheckChangeOrderStatus {

    /**
     * The three builders hold the most recent form for statuses 20, 30 and 90. A new call hides
     * the old form before replacing it, and the setDialog methods reach the open form through
     * these fields.
     */
    private QuZhuangShouDialog.Builder quDanBuilder;
    private QuZhuangShouDialog.Builder zhuangCheBuilder;
    private QuZhuangShouDialog.Builder shouHuoBuilder;

    /**
     * Called without a null check on every submitting path, so setClickListener must run before
     * any button is pressed.
     */
    private ClickListener clickListener;
    /**
     * Car count from a form's queDing. The 20, 30 and 90 forms all write it, but only go2ShouHuo
     * reads it, turning it into planCarNum.
     */
    private String mCheshu;
    /**
     * Status code passed to handleDialog. setDialogPic uses it to send an uploaded picture to the
     * 30 or the 90 form.
     */
    private String mStatus; //订单状态
    private DDisPatchContent mBean;
    /**
     * Weight typed in the 90 form. It is sent only when non-empty.
     */
    private String shouWeight;
    private Context mContext;
    private UpdateStatusRequest requestUpdateStatus;//变更订单状态
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;//我的规定
    /**
     * Weight typed in the 30 form. It is never reset, so a later loading submit can still send it
     * after a cancelled confirmation.
     */
    private String zhuangWeight;
    /**
     * Set by setDialogPic. When non-empty it replaces the comma-joined list URL in go2ZhuangChe
     * and go2ShouHuo.
     */
    private String picUrl;
    /**
     * Transit depot id. It is set either by setDialogTransitId or by the 90 form's confirm,
     * whichever runs last, and is sent as midAddrId when non-empty.
     */
    private String mIdAddrId;//中转库id
    private String ShortName;//中转库简称
    private FindByCarrierForAppResponse mfindByCarrierForAppResponse;
    /**
     * Bill number from setTiDanHao or from the 20 form. go2QuDan sends it as loadingBillId only
     * when non-empty.
     */
    private String tiDanHao;//提单号

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * bean must be non-null on every path. deliveryRuleShowResponse and its getData() must be
     * non-null for 30 and 90. Any status other than "08", "20", "30" or "90" updates the fields
     * and shows nothing. isChange is passed to the forms; for 20 it also makes the form's confirm
     * submit at once.
     */
    public void handleDialog(String status, DDisPatchContent bean,
                             DeliveryRuleShowResponse deliveryRuleShowResponse, Context context,boolean isChange) {
        mStatus = status;
        mBean = bean;
        mContext = context;
        // A fresh request per call keeps setters from an earlier step out of this one. picUrl is
        // cleared as well. The other fields, such as tiDanHao and bangDanOrHuiDan, keep their
        // values between calls.
        requestUpdateStatus = new UpdateStatusRequest();
        picUrl = null;
        mDeliveryRuleShowResponse = deliveryRuleShowResponse;
        switch (status) {
            case "08": //领取
                showStatus08Dialog();
                break;
            case "20": //取单
                dealWithQuDan(isChange);
                break;
            case "30": //装车
                dealWithZhuangChe(isChange);
                break;
            case "90": //收货
                dealWithShouHuo(isChange);
                break;
        }
    }

    //领取
    private void showStatus08Dialog() {
        // The positive button is labelled 取消 and only dismisses; the negative button 确定 submits.
        // Confirming posts status "10" with only the delivery id set.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认领取？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestUpdateStatus.setDeliveryId(mBean.getDeliveryId());
                requestUpdateStatus.setStatus("10");
                clickListener.upDateStatus(requestUpdateStatus, "已领取!!");
            }
        });
        builder.create().show();
    }

    //取单
    private String bangDanOrHuiDan = "";

    /**
     * Only businessMode "1" orders get the bill number form; the others go straight to the
     * confirmation text. bangDanOrHuiDan, declared just above, holds the picture type picked in
     * the 30 or 90 form.
     */
    private void dealWithQuDan(boolean isChange) {
        if ("1".equals(mBean.getBusinessMode())) {
            if (quDanBuilder != null) {
                quDanBuilder.hideDialog();
            }
            quDanBuilder = new QuZhuangShouDialog.Builder(mContext);
            quDanBuilder.setListener(new QuZhuangShouDialog.DialogClickListener() {
                @Override
                public void queDing(String number, String cheshu, String id) {
                    tiDanHao = number;
                    mCheshu = cheshu;
                    if (isChange) {
                        go2QuDan();
                    } else {
                        showStatus20Dialog();
                    }

                }

                // The transit and picture callbacks do nothing for the 20 form.
                @Override
                public void zhongZhuan() {

                }

                @Override
                public void shangChuan(String type) {


                }

                @Override
                public void picType(String type) {

                }
            });
            quDanBuilder.create("20", mDeliveryRuleShowResponse, mBean, null,isChange).show();
            // Runs after show() so the dialog is pre-filled with the number kept from setTiDanHao
            // or from an earlier confirm.
            quDanBuilder.setTiDanHao(tiDanHao);
        } else {//非零担
            showStatus20Dialog();
        }
    }

    //装车
    private void dealWithZhuangChe(boolean isChange) {
        // The form opens when any of the bill-picture, picture or weight flags is "1". Otherwise
        // only the confirmation runs, and go2ZhuangChe then resends the order's stored pictures.
        if (TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag(), "1")
                || TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag(), "1")
                || TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingWeightShowFlag(), "1")) {//配置表要求校验
            if (zhuangCheBuilder != null) {
                zhuangCheBuilder.hideDialog();
            }
            zhuangCheBuilder = new QuZhuangShouDialog.Builder(mContext);
            zhuangCheBuilder.weightUnit(mBean.getWeightUnit());
            zhuangCheBuilder.setListener(new QuZhuangShouDialog.DialogClickListener() {
                @Override
                public void queDing(String number, String cheshu, String id) {
                    mCheshu = cheshu;
                    zhuangWeight = number;
                    showStatus30Dialog();
                }

                @Override
                public void zhongZhuan() {

                }

                @Override
                public void shangChuan(String type) {
                    bangDanOrHuiDan = type;
                    clickListener.zhuangCheDan(zhuangCheBuilder.getdialog().getWindow().getDecorView());
                }

                @Override
                public void picType(String type) {
                    bangDanOrHuiDan = type;
                }
            });
            zhuangCheBuilder.create("30", mDeliveryRuleShowResponse, mBean, null,isChange).show();
            // Pre-fills the weight already saved on the order after
            // StringUtils.strDeleteDecimalPoint. This happens after show(), so the form exists by
            // then.
            if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight())) {
                zhuangCheBuilder.setWeight(StringUtils.strDeleteDecimalPoint(mBean.getTruckLoadingWeight(), false));
            }
            // The preview takes the first bdPicUrlList entry when the bill-picture flag is "1",
            // otherwise the first picUrlList entry. An empty list leaves the preview unset.
            if ("1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag())) {
                if (mBean.getBdPicUrlList().size() > 0) {
                    zhuangCheBuilder.setPic(mBean.getBdPicUrlList().get(0), "");
                }
            } else {
                if (mBean.getPicUrlList().size() > 0) {
                    zhuangCheBuilder.setPic(mBean.getPicUrlList().get(0), "");
                }
            }
        } else {
            showStatus30Dialog();
        }
    }

    //收货
    private void dealWithShouHuo(boolean isChange) {
        if (TextUtils.equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag(), "1")
                || TextUtils.equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryWeightShowFlag(), "1")
                || TextUtils.equals(mBean.getCarrierCarryMode(), "1")) {//配置表判断是否需要校验或是否支持中转

            // Taken when the picture or weight flag is "1", or when carrierCarryMode is "1".
            // Otherwise only the receipt confirmation is shown.
            if (shouHuoBuilder != null) {
                shouHuoBuilder.hideDialog();
            }
            shouHuoBuilder = new QuZhuangShouDialog.Builder(mContext);
            shouHuoBuilder.weightUnit(mBean.getWeightUnit());
            shouHuoBuilder.setListener(new QuZhuangShouDialog.DialogClickListener() {
                @Override
                public void queDing(String number, String cheshu, String id) {
                    shouWeight = number;
                    mCheshu = cheshu;
                    mIdAddrId = id;
                    showStatus90Dialog();
                }

                @Override
                public void zhongZhuan() {
                    clickListener.zhongZhuanKu();
                }

                @Override
                public void shangChuan(String type) {
                    bangDanOrHuiDan = type;
                    clickListener.shouHuoDan(shouHuoBuilder.getdialog().getWindow().getDecorView());
                }

                @Override
                public void picType(String type) {

                }
            });
            shouHuoBuilder.create("90", mDeliveryRuleShowResponse, mBean, mfindByCarrierForAppResponse,isChange).show();
            // Unlike loading, the saved weight is pre-filled only when the weight flag is "1".
            if (!TextUtils.isEmpty(mBean.getTakeDeliveryWeight()) && TextUtils.equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryWeightShowFlag(), "1")) {
                shouHuoBuilder.setWeight(StringUtils.strDeleteDecimalPoint(mBean.getTakeDeliveryWeight(), false));
            }
            // With the transfer flag "1", the first bill picture is shown, with "1" as the second
            // argument. Otherwise the first picUrlList entry is shown only when the picture flag
            // is "1".
            if ("1".equals(mBean.getShowTransferAddrFlag())) {//支持中转
                if (mBean.getBdPicUrlList().size() > 0) {
                    shouHuoBuilder.setPic(mBean.getBdPicUrlList().get(0), "1");
                }
            } else {
                if ("1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag()) && mBean.getPicUrlList().size() > 0) {
                    shouHuoBuilder.setPic(mBean.getPicUrlList().get(0), "");
                }
            }
        } else {
            showStatus90Dialog();
        }
    }

    //取单确认弹框
    private void showStatus20Dialog() {
        // Orders with fromType "JK_U12" are refused with a toast, and no request is sent.
        if ("JK_U12".equals(mBean.getFromType())) {
            CommonUtil.showSingleToast("该调度单不可手动取单");
            return;
        }

        BasicDialog dialog = new BasicDialog(mContext);

        // Client, start plate, end plate, catalog name and product description are shown in red,
        // with "--" for any empty value. For example, an empty prodDesc renders as 名称(--).
        String msg = "您承运是"
                + "<font color=\"#f05252\">"
                + (TextUtils.isEmpty(mBean.getClienter()) ? "--" : mBean.getClienter())
                + "</font>由"
                + "<font color=\"#f05252\">"
                + (TextUtils.isEmpty(mBean.getStartPlate()) ? "--" : mBean.getStartPlate())
                + "</font>拉往"
                + "<font color=\"#f05252\">"
                + (TextUtils.isEmpty(mBean.getEndPlate()) ? "--" : mBean.getEndPlate())
                + "</font>"
                + "的"
                + "<font color=\"#f05252\">"
                + (TextUtils.isEmpty(mBean.getCatalogName()) ? "--" : mBean.getCatalogName())
                + "("
                + (TextUtils.isEmpty(mBean.getProdDesc()) ? "--" : mBean.getProdDesc())
                + ")"
                + "</font>"
                + "，请确认运输信息是否正确，确认取单后不可撤销！";
        dialog.setMyContentHtml("确认取单", Html.fromHtml(msg));
        // Only agreeing submits; this dialog sets no cancel handler.
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                go2QuDan();
            }
        });
        dialog.show();
    }

    //装车
    private void showStatus30Dialog() {
        // Same button layout as the claim dialog: only 确定 leads on to go2ZhuangChe.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认装货？未实际装货前请不要确认装货！");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                go2ZhuangChe();
            }
        });
        builder.create().show();
    }

    //收货
    private void showStatus90Dialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认收货？收货人未确认收货前请不要按确认收货！");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                go2ShouHuo();
            }
        });
        builder.create().show();
    }

    //取单:20
    private void go2QuDan() {
        // When tiDanHao is empty, loadingBillId stays unset on the fresh request.
        if (!TextUtils.isEmpty(tiDanHao)){
            requestUpdateStatus.setLoadingBillId(tiDanHao);
        }
        requestUpdateStatus.setDeliveryId(mBean.getDeliveryId());
        requestUpdateStatus.setStatus("20");
        clickListener.upDateStatus(requestUpdateStatus, "已确认取单!");
    }

    //装车:30
    private void go2ZhuangChe() {
        // A type picked in the form wins: "1" marks a bill picture and "2" a receipt, and any
        // other non-empty value sets no type. With no pick, the order's stored pictures are
        // resent: businessMode "1" uses bdPicUrlList with type "1", and other modes use picUrlList
        // with type "2".
        if (!TextUtils.isEmpty(bangDanOrHuiDan)) {
            if (TextUtils.equals(bangDanOrHuiDan, "1")) {
                //上传磅单
                requestUpdateStatus.setPicType("1");
            } else if (TextUtils.equals(bangDanOrHuiDan, "2")) {
                //上传回单
                requestUpdateStatus.setPicType("2");
            }
        } else {//没点击上传,未重新上传,取原本传给服务器的
            if ("1".equals(mBean.getBusinessMode())) {//若为零担订单,取磅单的
                if (mBean.getBdPicUrlList().size() > 0) {
                    String url = "";
                    // Joins the URLs with commas and no trailing comma, so ["a","b","c"] gives
                    // "a,b,c". An empty list sets neither URL nor type.
                    for (int i = 0; i < mBean.getBdPicUrlList().size(); i++) {
                        if (i == mBean.getBdPicUrlList().size() - 1) {
                            url = url + mBean.getBdPicUrlList().get(i);
                        } else {
                            url = url + mBean.getBdPicUrlList().get(i) + ",";
                        }
                    }
                    requestUpdateStatus.setPicUrl(url);
                    requestUpdateStatus.setPicType("1");
                }
            } else {//若为非零担订单,取回单的
                if (mBean.getPicUrlList().size() > 0) {
                    String url = "";
                    for (int i = 0; i < mBean.getPicUrlList().size(); i++) {
                        if (i == mBean.getPicUrlList().size() - 1) {
                            url = url + mBean.getPicUrlList().get(i);
                        } else {
                            url = url + mBean.getPicUrlList().get(i) + ",";
                        }
                    }
                    requestUpdateStatus.setPicUrl(url);
                    requestUpdateStatus.setPicType("2");
                }
            }
        }
        if (!TextUtils.isEmpty(zhuangWeight)) {
            requestUpdateStatus.setWeight(zhuangWeight);
        }
        // Runs after the join, so a freshly uploaded URL replaces the stored list, while the type
        // set above stays.
        if (!TextUtils.isEmpty(picUrl)) {
            requestUpdateStatus.setPicUrl(picUrl);
        }
        requestUpdateStatus.setDeliveryId(mBean.getDeliveryId());
        requestUpdateStatus.setStatus("30");
        clickListener.upDateStatus(requestUpdateStatus, "已确认装货!");
    }

    //收货:90
    private void go2ShouHuo() {
        // In receipt, any non-empty picked type becomes "2".
        if (!TextUtils.isEmpty(bangDanOrHuiDan)) {
            requestUpdateStatus.setPicType("2");
        }

        if (!TextUtils.isEmpty(shouWeight)) {
            requestUpdateStatus.setWeight(shouWeight);
        }
        if (!TextUtils.isEmpty(mIdAddrId)) {
            requestUpdateStatus.setMidAddrId(mIdAddrId);
        }
        // Unlike go2ZhuangChe, the stored pictures are joined here even when a type was picked.
        // The transfer flag "1" selects bdPicUrlList and otherwise picUrlList, and both set type
        // "2".
        if ("1".equals(mBean.getShowTransferAddrFlag())) {//支持中转
            if (mBean.getBdPicUrlList().size() > 0) {
                String url = "";
                for (int i = 0; i < mBean.getBdPicUrlList().size(); i++) {
                    if (i == mBean.getBdPicUrlList().size() - 1) {
                        url = url + mBean.getBdPicUrlList().get(i);
                    } else {
                        url = url + mBean.getBdPicUrlList().get(i) + ",";
                    }
                }
                requestUpdateStatus.setPicUrl(url);
                requestUpdateStatus.setPicType("2");
            }
        } else {
            if (mBean.getPicUrlList().size() > 0) {
                String url = "";
                for (int i = 0; i < mBean.getPicUrlList().size(); i++) {
                    if (i == mBean.getPicUrlList().size() - 1) {
                        url = url + mBean.getPicUrlList().get(i);
                    } else {
                        url = url + mBean.getPicUrlList().get(i) + ",";
                    }
                }
                requestUpdateStatus.setPicUrl(url);
                requestUpdateStatus.setPicType("2");
            }
        }


        // An uploaded URL overrides the joined list, as in loading.
        if (!TextUtils.isEmpty(picUrl)) {
            this.requestUpdateStatus.setPicUrl(picUrl);
        }
        // An empty car count leaves planCarNum unset. A whole number such as "3" is sent as it is.
        if (!TextUtils.isEmpty(mCheshu)) {
            if (mCheshu.contains(".")) {//带小数时只取整数部分,如2.5→2
                requestUpdateStatus.setPlanCarNum(mCheshu.substring(0, mCheshu.indexOf(".")));
            } else {
                requestUpdateStatus.setPlanCarNum(mCheshu);
            }
        }
        requestUpdateStatus.setDeliveryId(mBean.getDeliveryId());
        requestUpdateStatus.setStatus("90");
        clickListener.upDateStatus(requestUpdateStatus, "已确认收货!");
    }
    
    //校验是否已上传回单
    private void checkCWisUploadPic(String msg) {
        // For fromType "JK_U11" orders with no receipt pictures, the user is prompted, and
        // agreeing hands the pending request to huiDanCW instead of submitting. Any other order
        // submits at once with msg.
        if ("JK_U11".equals(mBean.getFromType()) && mBean.getPicUrlList().size() == 0) {
            BasicDialog dialog = new BasicDialog(mContext);
            dialog.hideTitle();
            dialog.setMyContent("收货前请先上传回单");
            dialog.show();
            dialog.setListener(new BasicDialog.ClickListener() {
                @Override
                public void agreeClick() {
                    clickListener.huiDanCW(requestUpdateStatus);
                }
            });
            return;
        }
        clickListener.upDateStatus(requestUpdateStatus, msg);
    }

    //弹框回调
    public void setDialogPic(String fileUrl) {
        // The request keeps the full URL, while the dialog preview gets the part returned by
        // subBeforeComma. The matching builder must already exist, which happens only when the
        // 30 or 90 input dialog was opened.
        this.picUrl = fileUrl;
        fileUrl = StringUtils.subBeforeComma(fileUrl);
        if (TextUtils.equals(mStatus, "30")) {
            zhuangCheBuilder.setPic(fileUrl, "");
        } else if (TextUtils.equals(mStatus, "90")) {
            shouHuoBuilder.setPic(fileUrl, "");
        }
    }

    /**
     * Needs shouHuoBuilder, which exists only once a 90 form has been opened.
     */
    public void setDialogTransit(String name) {
        this.ShortName = name;
        shouHuoBuilder.setTransitName(name);
    }

    /**
     * The id is kept for go2ShouHuo's midAddrId and is also shown in the open 90 form.
     */
    public void setDialogTransitId(String id) {
        this.mIdAddrId = id;
        shouHuoBuilder.setTransitId(id);
    }

    /**
     * Pre-fills the next 20 form and is sent by go2QuDan, unless that form's confirm replaces it
     * first.
     */
    public  void  setTiDanHao(String tidanhao){
        this.tiDanHao = tidanhao;
    }

    /**
     * upDateStatus gets the finished request and a message to show. zhuangCheDan and shouHuoDan
     * get the form's decor view when upload is pressed. zhongZhuanKu is called by the transit
     * button, and huiDanCW by the upload-check prompt.
     */
    public interface ClickListener {
        void upDateStatus(UpdateStatusRequest requestData, String msg);

        void zhuangCheDan(View v);

        void zhongZhuanKu();

        void shouHuoDan(View v);


        void huiDanCW(UpdateStatusRequest requestData);//收货上传回单
    }

}
