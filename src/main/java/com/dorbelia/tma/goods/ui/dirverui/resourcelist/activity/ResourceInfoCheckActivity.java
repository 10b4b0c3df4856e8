/*
 * Shows the carrier-confirmation screen for one published cargo item and submits the driver's grab
 * request. Intent extras and the grabConfirmInfo response fill the screen; the driver can then
 * change vehicle or bank card, open agreement documents, and tap submit. The shared
 * grabBillRequest collects vehicle, card, contact phone and signature picture as each step
 * completes, and mCashierDeskInfo receives the same updates for the fee route. Submit runs an
 * optional phone check, an optional forced-notice dialog and an optional signature capture and
 * upload, then goes to either the cashier desk (feeFlag "1") or the grabBill call plus a
 * post-check. Results are posted as RxBus events, and this screen listens for GRAB_SUCCESS_FINISH
 * in order to close itself.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.util.cacheutils.DataBuriedPointBean;
import com.belrovio.view.CommDialog;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GrabBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GrabConfirmInfoRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabConfirmInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.AutoGrabillActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CueillirCardInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.DaiShouXieYiActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.ZaFeiCardInfoAdapter;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.ZafeiListAdapter;
import com.dorbelia.tma.goods.utils.AutoChangeLineTextView;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleScrollDialog;
import com.dorbelia.tma.goods.widget.signature.SignatureActivity;

import rx.functions.Action1;

public class ResourceInfoCheckActivity extends BaseActivity {
    TextView tvCarNumber;
    TextView tvCarStatus;
    TextView tvChangeCar;
    TextView tvBankNumber;
    TextView tvBankName;
    TextView tvName;
    TextView tvChangeBankcard;
    TextView tvHetong;
    AutoChangeLineTextView tv_auto;
    Button btnAutoGrabill;
    Button btnSubmission;
    TextView tv_joomla;
    RecyclerView rvZafei;
    TextView tvCollName;
    TextView tvCollPhone;
    TextView tvCollContent;
    LinearLayout llCardCollInfo;
    LinearLayout llCardInfo;
    LinearLayout ll_baofeng_info;
    EditText et_baofeng_phone;
    LinearLayout llNoticeInfo;
    TextView tvRemark;
    TextView tv_card_notice;
    LinearLayout llPiccNoticeInfo;
    TextView tvPiccRemark;
    LinearLayout llContent;
    LinearLayout llEmpty;
    LinearLayout llZafeiInfo;
    /**
     * Intent extra. The value "1" sends a confirmed grab to the cashier desk instead of calling
     * grabBill, both after a signature and without one.
     */
    private String mFeeFlag;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Passed in by the caller and forwarded to CashierDeskActivity. Vehicle, card id and signature
     * picture changes made on this screen are written into it; the vehicle and card paths check it
     * for null first.
     */
    private CashierDeskInfo mCashierDeskInfo;
    private String mPublishId;
    private String mIfTaxTransport;
    /**
     * Filled in over the screen's lifetime. The change-car result sets vehicleId, card selection
     * sets driverBankCardId, submit sets the contact mobile, and signature upload sets the
     * picture. grab or autoGrab add the remaining fields just before sending.
     */
    GrabBillRequest grabBillRequest = new GrabBillRequest();
    /**
     * Latest card list. Positions from the popup list index straight into its data in the click
     * handler, consignationData and setCardInfo.
     */
    private MyBankCardListResponse mMyBankCardListResponse;
    private String mAssignId;
    private String mQuotePrice;
    private ZafeiListAdapter zafeiListAdapter;
    /**
     * Set only by the queryInfo response. initDate, initXieYi, initProtocolInfoList and the submit
     * path all read it.
     */
    private GrabConfirmInfoResponse.DataBean dataBean;
    /**
     * Differs from GRABCHAGECAR_REQUEST_CODE (100), so onActivityResult can tell the signature
     * result from the change-car result.
     */
    private static final int SIGNATURE_REQUEST_CODE = 4;
    /**
     * When true, the contact-phone section is shown, and its number is validated and sent with the
     * grab.
     */
    private boolean baoFengTag;
    private float baoFengWeight;
    /**
     * grab acts only on the value "1", which it sends together with mAssignId.
     */
    private String takeType;
    private String publishShareId;
    /**
     * Passed through to the click-tracking record and to both grab requests.
     */
    private String grabBillSource;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resourceinfo_check;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("承运确认");
        rvZafei.setLayoutManager(new LinearLayoutManager(mContext));
        // Every extra is read before queryInfo runs, so its callback and later clicks see them.
        // Missing string extras stay null, and baoFengTag defaults to false.
        mFeeFlag = getIntent().getStringExtra("feeFlag");
        mCashierDeskInfo = (CashierDeskInfo) getIntent().getSerializableExtra("cashierDeskInfo");
        mPublishId = getIntent().getStringExtra("publishId");
        mAssignId = getIntent().getStringExtra("assignId");
        mIfTaxTransport = getIntent().getStringExtra("ifTaxTransport");
        mQuotePrice = getIntent().getStringExtra("quotePrice");
        baoFengTag = getIntent().getBooleanExtra("BaoFengTag", false);
        takeType = getIntent().getStringExtra("TakeType");
        publishShareId = getIntent().getStringExtra("publishShareId");
        grabBillSource = getIntent().getStringExtra("grabBillSource");
        // Nothing in this file hides this section. With the flag false it keeps whatever
        // visibility the layout gives it.
        if (baoFengTag) {
            ll_baofeng_info.setVisibility(View.VISIBLE);
        }
        queryInfo();
        // Registers the finish listener that the grab, autoGrab and post-check flows rely on to
        // close this screen.
        initCallback();
    }

    private void initCallback() {
        // Any GRAB_SUCCESS_FINISH event finishes this screen, including the ones this activity
        // posts itself.
        mRxManager.on("GRAB_SUCCESS_FINISH", new Action1<String>() {
            @Override
            public void call(String s) {
                finish();
            }
        });
    }

    private void queryInfo() {
        GrabConfirmInfoRequest requestBean = new GrabConfirmInfoRequest(mPublishId);
        ApiRef.getDefault().grabConfirmInfo(CommonUtil.getRequestBody(requestBean)).compose(RxSchedulers.<GrabConfirmInfoResponse>io_main()).subscribe(new RxSubscriber<GrabConfirmInfoResponse>(mContext, true) {
            @Override
            protected void _onNext(GrabConfirmInfoResponse response) {
                // With a null response or null data nothing changes, so the content and empty
                // layouts keep their initial visibility and dataBean stays null.
                if (response != null && response.getData() != null) {
                    llContent.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    // dataBean has to be assigned before the three init calls below, because each
                    // of them reads it.
                    dataBean = response.getData();
                    initDate();
                    initXieYi();
                    initProtocolInfoList();
                }
            }
        });
    }

    private void initDate() {
        // The sign-flag check runs after this branch, so its label overrides either label chosen
        // here. For example, autoGrabFlag "1" with needDriverSignFlag "1" shows the auto-grab
        // button plus the signature label on the submit button.
        if (TextUtils.equals(dataBean.getAutoGrabFlag(), "1")) {
            btnAutoGrabill.setVisibility(View.VISIBLE);
            btnSubmission.setText("直接抢单");
        } else {
            btnAutoGrabill.setVisibility(View.GONE);
            btnSubmission.setText("同意并承运");
        }
        if (TextUtils.equals(dataBean.getNeedDriverSignFlag(), "1")) {
            btnSubmission.setText("同意并承运，下一步签名");
        }

        // The card section is hidden for non-tax transport, and again when broker collection is
        // on. No path here shows it, so otherwise it keeps the layout's visibility.
        if (TextUtils.equals(mIfTaxTransport, "0")) {
            llCardInfo.setVisibility(View.GONE);
        }
        // With collFlag "1", the broker's name and phone replace the card details.
        if (TextUtils.equals(dataBean.getCollFlag(), "1")) {
            llCardInfo.setVisibility(View.GONE);
            llCardCollInfo.setVisibility(View.VISIBLE);
            tvCollName.setText(dataBean.getBrokerName());
            tvCollPhone.setText(dataBean.getBrokerPhone());
        } else {
            llCardCollInfo.setVisibility(View.GONE);
        }

        // Checks the card from this response. setCardInfo runs the same check again for a card the
        // driver picks later.
        oneselfAndFive(dataBean.getOneselfAndFiveFlag(), dataBean.getOneselfAndFiveContent());

        tvCarNumber.setText(dataBean.getVehicleNum());
        tvBankNumber.setText(dataBean.getBankNum());
        tvBankName.setText(dataBean.getBankName());
        tvName.setText(dataBean.getCardHolderName());
        // Pre-fills the contact phone only when the server returns one, so an empty value does not
        // clear the field.
        if (!TextUtils.isEmpty(dataBean.getDriverContactMobile())) {
            et_baofeng_phone.setText(dataBean.getDriverContactMobile());
        }
        if (TextUtils.isEmpty(dataBean.getRemark())) {
            llNoticeInfo.setVisibility(View.GONE);
        } else {
            llNoticeInfo.setVisibility(View.VISIBLE);
            tvRemark.setText("注：" + dataBean.getRemark());
        }
        // The insurance note appears only when insurance is on and the payer type is "2". It
        // states the amount that will be taken out of the freight payment.
        if (TextUtils.equals(dataBean.getGoodsInsuranceFlag(), "1") && TextUtils.equals(dataBean.getGoodsInsurancePayerType(), "2")) {
            llPiccNoticeInfo.setVisibility(View.VISIBLE);
            tvPiccRemark.setText("注：当前货源运输结束支付运费时，会从运费中扣除" + dataBean.getGoodsInsuranceAmount() + "元作为本次订单安心运服务费");
        } else {
            llPiccNoticeInfo.setVisibility(View.GONE);
        }
        // The adapter receives the fee list both in its constructor and through setNewData. A null
        // or empty list hides the whole fee block instead.
        if (dataBean.getFeeVoList() != null && dataBean.getFeeVoList().size() > 0) {
            zafeiListAdapter = new ZafeiListAdapter(dataBean.getFeeVoList());
            rvZafei.setAdapter(zafeiListAdapter);
            zafeiListAdapter.setNewData(dataBean.getFeeVoList());
        } else {
            llZafeiInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the note and the tv_joomla link together when flag is "1", and hides both otherwise.
     * The server content is prefixed with a note marker.
     */
    private void oneselfAndFive(String flag, String content) {
        if (TextUtils.equals(flag, "1")) {
            tv_card_notice.setVisibility(View.VISIBLE);
            tv_joomla.setVisibility(View.VISIBLE);
            tv_card_notice.setText("注：" + content);
        } else {
            tv_card_notice.setVisibility(View.GONE);
            tv_joomla.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the agreement line with one clickable span per document title. Each span starts where
     * the text before it ends. Example with all four parts, which are 28, 11, 8 and 5 characters
     * long: the spans cover 28–39, 39–47 and 47–52. Without carrierNoticeTitle, contractTitle covers 28–36 and commitmentTitle
     * covers 36–41.
     */
    private void initXieYi() {
        // Titles are joined in display order, and each span's start is the sum of the lengths
        // before it. Changing any title's text therefore moves the later spans with it.
        String intro = "为了向您提供更优质的服务，保障您的切身利益，请阅读并同意";
        String carrierNoticeTitle = "《承运须知及运输要求》";
        String contractTitle = "《货物运输合同》";
        String commitmentTitle = "《承诺书》";
        // All three spans share the colour and the missing underline. They differ only in the type
        // extra ("1", "2", "3") and in the id they pass to YunShuHeTongActivity.
        ClickableSpan carrierNoticeSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.putExtra("ownerId", dataBean.getOwnerId());
                intent.setClass(mContext, YunShuHeTongActivity.class);
                startActivity(intent);
            }
        };

        // Type "2" is the only one that passes publishId instead of the owner id.
        ClickableSpan contractSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("type", "2");
                intent.putExtra("publishId", mPublishId);
                intent.setClass(mContext, YunShuHeTongActivity.class);
                startActivity(intent);
            }
        };

        ClickableSpan commitmentSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("type", "3");
                intent.putExtra("ownerId", dataBean.getOwnerId());
                intent.setClass(mContext, YunShuHeTongActivity.class);
                startActivity(intent);
            }
        };
        // LinkMovementMethod is required for ClickableSpan.onClick to fire. A transparent highlight
        // colour removes the tint left on a tapped span.
        tvHetong.setHighlightColor(Color.TRANSPARENT);
        tvHetong.setMovementMethod(LinkMovementMethod.getInstance());
        // When settleSelfFeeConfigStatus is false, the carrier-notice title is left out. In both
        // branches the commitment title is added only when commitmentSignedFlag is "1".
        if (!dataBean.isSettleSelfFeeConfigStatus()) {
            SpannableString spannableInfo;
            if (TextUtils.equals(dataBean.getCommitmentSignedFlag(), "1")) {
                spannableInfo = new SpannableString(intro + contractTitle + commitmentTitle);
                spannableInfo.setSpan(contractSpan, intro.length(), intro.length() + contractTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableInfo.setSpan(commitmentSpan, intro.length() + contractTitle.length(), intro.length() + contractTitle.length() + commitmentTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableInfo = new SpannableString(intro + contractTitle);
                spannableInfo.setSpan(contractSpan, intro.length(), intro.length() + contractTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // append adds to whatever text tvHetong already holds rather than replacing it.
            tvHetong.append(spannableInfo);
        } else {
            SpannableString spannableInfo;
            if (TextUtils.equals(dataBean.getCommitmentSignedFlag(), "1")) {
                spannableInfo = new SpannableString(intro + carrierNoticeTitle + contractTitle + commitmentTitle);
                spannableInfo.setSpan(carrierNoticeSpan, intro.length(), intro.length() + carrierNoticeTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableInfo.setSpan(contractSpan, intro.length() + carrierNoticeTitle.length(), intro.length() + carrierNoticeTitle.length() + contractTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableInfo.setSpan(commitmentSpan, intro.length() + carrierNoticeTitle.length() + contractTitle.length(), intro.length() + carrierNoticeTitle.length() + contractTitle.length() + commitmentTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableInfo = new SpannableString(intro + carrierNoticeTitle + contractTitle);
                spannableInfo.setSpan(carrierNoticeSpan, intro.length(), intro.length() + carrierNoticeTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableInfo.setSpan(contractSpan, intro.length() + carrierNoticeTitle.length(), intro.length() + carrierNoticeTitle.length() + contractTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvHetong.append(spannableInfo);
        }
    }

    /**
     * A null or empty protocol list leaves tv_auto untouched.
     */
    private void initProtocolInfoList() {
        if (dataBean.getGrabProtocolInfoList()!=null&&dataBean.getGrabProtocolInfoList().size()>0){
           tv_auto.setVisibility(View.VISIBLE);
           String str = "";
           // Each pass adds one name and a comma to str and calls setTxt with the names so far, so
           // only the last call, which has every name, remains. Example: names A and B give "A,"
           // and then "A,B,". split turns these into [A] and then [A, B], because String.split
           // drops trailing empty strings.
           for (int i = 0; i <dataBean.getGrabProtocolInfoList().size(); i++) {
               str = str+dataBean.getGrabProtocolInfoList().get(i).getProtocolName()+",";
               String[] txt = str.split(",");
                tv_auto.setTxt("根据货主要求，您还需要同意并签署 ", txt, new AutoChangeLineTextView.ItemClickCallBack() {
                    // position indexes the protocol list directly, which matches the order in
                    // which the names were joined.
                    @Override
                    public void doClick(int position) {
                        Intent intent = new Intent();
                        intent.putExtra("HTML_PAGE","rual_page_config");
                        intent.putExtra("protocolName", dataBean.getGrabProtocolInfoList().get(position).getProtocolName());
                        intent.putExtra("protocolUrl", dataBean.getGrabProtocolInfoList().get(position).getProtocolUrl());
                        intent.setClass(mContext,HtmlActivity.class);
                        startActivity(intent);
                    }
                });
           }
        }
    }

    /**
     * Dispatches taps by view id. Ids that are not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_auto_grabill:
                autoGrab();
                break;
            case R.id.btn_submission:
                // The tracking record is saved before the checks below, so a tap is recorded even
                // when validation then stops it.
                DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("2", "2");
                dataBuriedPointBean.setEntryPageSource(grabBillSource);
                dataBuriedPointBean.setClickCarrierDate(String.valueOf(System.currentTimeMillis()));
                DataCacheUtils.setDataToList(dataBuriedPointBean);
                // An empty trimmed phone is rejected first, then any trimmed length under 11. For
                // example, 10 digits fail and 11 or more pass. Only a number that passes is stored
                // on the request.
                if (baoFengTag) {
                    if (TextUtils.isEmpty(et_baofeng_phone.getText().toString().trim())) {
                        CommonUtil.showSingleToast("请输入司机联系电话!");
                        return;
                    }
                    if (et_baofeng_phone.getText().toString().trim().length() < 11) {
                        CommonUtil.showSingleToast("司机联系电话输入有误!");
                        return;
                    }
                    grabBillRequest.setDriverContactMobile(et_baofeng_phone.getText().toString().trim());
                }
                // A forced notice interrupts the flow, and ifSignPic runs only after the driver
                // agrees in showXieYiDialog.
                if (TextUtils.equals(dataBean.getForceRemindFlag(), "1")) {
                    showXieYiDialog();
                    return;
                }
                ifSignPic();
                break;
            case R.id.tv_coll_content:
                Intent intentDai = new Intent(mContext, DaiShouXieYiActivity.class);
                intentDai.putExtra("flag", "0");
                startActivity(intentDai);
                break;
            case R.id.tv_change_car:
                // The chosen vehicle comes back in onActivityResult under
                // GRABCHAGECAR_REQUEST_CODE.
                Intent intent = new Intent(mContext, GrabChageCarActivity.class);
                startActivityForResult(intent, GRABCHAGECAR_REQUEST_CODE);
                break;
            case R.id.tv_change_bankcard:
                // Fetches the cards first; the picker popup opens from the response.
                getCardList();
                break;
            case R.id.tv_joomla:
                startActivity(new Intent(mContext, CueillirCardInfoActivity.class));
                break;

        }
    }

    private static final int GRABCHAGECAR_REQUEST_CODE = 100;

    private void showXieYiDialog() {
        SimpleScrollDialog.Builder builder = new SimpleScrollDialog.Builder(mContext);
        builder.setTitle("承运须知及运输要求");
        builder.setContent(dataBean.getForceRemindContent());
        // Not cancelable, so back or outside taps cannot skip the choice. The positive button only
        // closes the dialog, while the negative button continues to ifSignPic.
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ifSignPic();
            }
        });
        builder.create().show();
    }

    /**
     * Three outcomes. If a signature is needed, SignatureActivity opens and its result resumes the
     * flow in onActivityResult. Otherwise feeFlag "1" opens the cashier desk, and any other value
     * calls grab.
     */
    private void ifSignPic() {
        if (TextUtils.equals(dataBean.getNeedDriverSignFlag(), "1")) {
            Intent intent = new Intent(this, SignatureActivity.class);
            startActivityForResult(intent, SIGNATURE_REQUEST_CODE);
        } else {
            if (TextUtils.equals(mFeeFlag, "1")) {
                go2CashierDesk();
            } else {
                grab();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes anything. Each extra is applied only when it is non-empty, so a
        // result with just a vehicleId updates the request but not the label.
        if (requestCode == GRABCHAGECAR_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(data.getStringExtra("vehicleNum"))) {
                    tvCarNumber.setText(data.getStringExtra("vehicleNum"));
                    // tvCarStatus becomes visible once a new vehicle number is shown, and nothing
                    // here hides it again.
                    tvCarStatus.setVisibility(View.VISIBLE);
                    if (mCashierDeskInfo != null) {
                        mCashierDeskInfo.setCarNumber(data.getStringExtra("vehicleNum"));
                    }
                }


                if (!TextUtils.isEmpty(data.getStringExtra("vehicleId"))) {
                    grabBillRequest.setVehicleId(data.getStringExtra("vehicleId"));
                    if (mCashierDeskInfo != null) {
                        mCashierDeskInfo.setVehicleId(data.getStringExtra("vehicleId"));
                    }
                }
            }
        }
        if (requestCode == SIGNATURE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The signature file named by the PATH extra is uploaded first. The returned image
                // path, not the local file, goes into the cashier info or the grab request,
                // following the same feeFlag branch as ifSignPic.
                UploadImageUtils.Upload(data.getStringExtra("PATH"), new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String imagepath) {
                        if (TextUtils.equals(mFeeFlag, "1")) {
                            mCashierDeskInfo.setDriverGrabSignPic(imagepath);
                            go2CashierDesk();
                        } else {
                            grabBillRequest.setDriverGrabSignPic(imagepath);
                            grab();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the flow stops here. The driver must tap submit again to sign
                        // anew.
                        CommonUtil.showSingleToast("签名上传失败请重新签名并上传");
                    }
                });
            } else {
                // A cancelled signature also stops the flow at this point.
                CommonUtil.showSingleToast("您未上传签名照");
            }
        }
    }

    private void getCardList() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        ApiRef.getDefault().bankCardList(CommonUtil.getRequestBody(baseRequestBean)).compose(RxSchedulers.<MyBankCardListResponse>io_main()).subscribe(new RxSubscriber<MyBankCardListResponse>(mContext, true) {
            @Override
            protected void _onNext(MyBankCardListResponse myBankCardListResponse) {
                // Only a null response shows the no-card toast. A response with null data still
                // opens the popup, with an empty list.
                if (myBankCardListResponse != null) {
                    mMyBankCardListResponse = myBankCardListResponse;
                    showPopwindow();
                } else {
                    CommonUtil.showSingleToast("暂无银行卡信息!");
                }
            }
        });
    }

    /**
     * Hands over mCashierDeskInfo with every vehicle, card and signature update written into it on
     * this screen.
     */
    private void go2CashierDesk() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", mCashierDeskInfo);
        startActivity(CashierDeskActivity.class, bundle);
    }

    private void showPopwindow() {
        // Calling this while the popup is showing closes it instead of opening another.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.change_card_pop, null);
        // Full width, half the display height, anchored at the bottom of the screen.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 2);
        // Focusable and outside-touchable with a background drawable set, so a tap outside
        // dismisses it. The drawable is transparent, so the popup layout's own background shows.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Dim the activity while the card picker is shown
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        ListView lv_detail = contentView.findViewById(R.id.lv_detail);
        ZaFeiCardInfoAdapter detailAdapter;
        // With null data no adapter is set, so the list stays empty and no item can be tapped.
        if (mMyBankCardListResponse.getData() != null) {
            detailAdapter = new ZaFeiCardInfoAdapter(mMyBankCardListResponse.getData(), mContext);
            lv_detail.setAdapter(detailAdapter);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        lv_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The request carries the tapped card's details with infoType 1. The popup closes
                // right away, before the server answers, and the labels change only later in
                // setCardInfo.
                BankEntrustinforResquest bankEntrustinforResquest = new BankEntrustinforResquest();
                bankEntrustinforResquest.setBankName(mMyBankCardListResponse.getData().get(position).getBankName());
                bankEntrustinforResquest.setBankNum(mMyBankCardListResponse.getData().get(position).getBankNum());
                bankEntrustinforResquest.setCardHolderName(mMyBankCardListResponse.getData().get(position).getCardHolderName());
                bankEntrustinforResquest.setCardHolderNum(mMyBankCardListResponse.getData().get(position).getCardHolderNum());
                bankEntrustinforResquest.setInfoType(1);
                consignationData(bankEntrustinforResquest, position);
                popupWindow.dismiss();
            }
        });
        // Every dismissal path (close icon, item tap, outside tap or the toggle above) restores
        // full opacity here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Applies the card at position to the labels, to the grab request and, when present, to the
     * cashier info. It then runs the oneselfAndFive note again for that card.
     */
    private void setCardInfo(int position) {
        tvBankNumber.setText(mMyBankCardListResponse.getData().get(position).getBankNum());
        tvBankName.setText(mMyBankCardListResponse.getData().get(position).getBankName());
        tvName.setText(mMyBankCardListResponse.getData().get(position).getCardHolderName());
        grabBillRequest.setDriverBankCardId(mMyBankCardListResponse.getData().get(position).getTblId());
        if (mCashierDeskInfo != null) {
            mCashierDeskInfo.setTblId(mMyBankCardListResponse.getData().get(position).getTblId());
        }
        oneselfAndFive(mMyBankCardListResponse.getData().get(position).getOneselfAndFiveFlag(), mMyBankCardListResponse.getData().get(position).getOneselfAndFiveContent());
    }

    public void consignationData(BankEntrustinforResquest requestBean, int position) {

        ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(requestBean)).compose(RxSchedulers.<BankEntrustinforResponse>io_main()).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse bankEntrustinforResponse) {
                // Three outcomes. If the card is the driver's own (whetherIAm), it is applied at
                // once. Otherwise, with no consignation on record, the consignation dialog opens
                // and the card is applied only after the agreement is saved; with one on record,
                // it is applied directly.
                if (bankEntrustinforResponse.getData().isWhetherIAm()) {
                    setCardInfo(position);
                } else {
                    if (!bankEntrustinforResponse.getData().isConsignationStatus()) {
                        BankCardTipsDialog bankCardTipsDialog = new BankCardTipsDialog();
                        bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                            @Override
                            public void agreeClick() {
                                // The save request reuses this response's consignation path and
                                // the tapped card's tblId.
                                bankCardTipsDialog.hideDialog();
                                BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                                request.setConsignationPath(bankEntrustinforResponse.getData().getConsignationPath());
                                request.setInfoType(1);
                                request.setTblId(mMyBankCardListResponse.getData().get(position).getTblId());
                                agreeConsignation(request, position);
                            }
                        });
                        bankCardTipsDialog.show(mContext, bankEntrustinforResponse.getData().getConsignationPath(), true);
                    } else {
                        setCardInfo(position);
                    }
                }
            }

            // Errors are swallowed, so the previously shown card stays selected.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    public void agreeConsignation(BankEntrustinforSaveRequest requestBean, int position) {
        ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(requestBean)).compose(RxSchedulers.<BankEntrustinforResponse>io_main()).subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
            @Override
            protected void _onNext(BankEntrustinforResponse bankEntrustinforResponse) {
                // The card is applied as soon as the save call succeeds, whatever the response
                // body holds.
                setCardInfo(position);
            }

            // On error the card is not applied.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    private void autoGrab() {
        // Sets the fixed fields and takeType "2". Integer.parseInt throws NumberFormatException if
        // mPublishId is null or not numeric.
        grabBillRequest.setSpecialVersion("1");
        grabBillRequest.setIfZntsFlag("0");
        grabBillRequest.setOperateType("APP");
        grabBillRequest.setPublishId(Integer.parseInt(mPublishId));
        grabBillRequest.setTakeType("2");
        // The stored channel (default "0") is sent, then reset to "0" after success, so a stored
        // value applies to one successful grab only.
        String chanel = (String) SPUtils.get("GRABBILL_CHANNEL", "0");
        grabBillRequest.setRecType(chanel);
        grabBillRequest.setGrabBillSource(grabBillSource);
        ApiRef.getDefault().grabBill(CommonUtil.getRequestBody(grabBillRequest)).compose(RxSchedulers.<GrabillResponse>io_main()).subscribe(new RxSubscriber<GrabillResponse>(mContext, true) {
            @Override
            protected void _onNext(GrabillResponse bean) {
                SPUtils.put("GRABBILL_CHANNEL", "0");
                // This screen's own initCallback listener also reacts to GRAB_SUCCESS_FINISH by
                // finishing. The finish() below closes it directly after the next screen starts.
                RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
                RxBus.getInstance().post("REFRESH_ROB_LIST", null);
                RxBus.getInstance().post("REFRESH_RECOM_LIST", null);
                RxBus.getInstance().post("TO_YUNSHUZHONG", "");
                CommonUtil.showSingleToast("开启自动抢单成功！");
                startActivity(AutoGrabillActivity.class);
                finish();
            }
        });
    }


    private void grab() {
        grabBillRequest.setSpecialVersion("1");
        grabBillRequest.setIfZntsFlag("0");
        grabBillRequest.setOperateType("APP");
        grabBillRequest.setPublishId(Integer.parseInt(mPublishId));
        // Optional extras are copied only when present. takeType and assignId are sent only for
        // takeType "1".
        if (!TextUtils.isEmpty(publishShareId)) {
            grabBillRequest.setPublishShareId(publishShareId);
        }
        if (!TextUtils.isEmpty(mQuotePrice)) {
            grabBillRequest.setQuotePrice(mQuotePrice);
        }
        if (TextUtils.equals(takeType, "1")) {
            grabBillRequest.setTakeType(takeType);
            grabBillRequest.setAssignId(mAssignId);
        }

        String chanel = (String) SPUtils.get("GRABBILL_CHANNEL", "0");
        grabBillRequest.setRecType(chanel);
        grabBillRequest.setGrabBillSource(grabBillSource);

        ApiRef.getDefault().grabBill(CommonUtil.getRequestBody(grabBillRequest)).compose(RxSchedulers.<GrabillResponse>io_main()).subscribe(new RxSubscriber<GrabillResponse>(mContext, true) {
            @Override
            protected void _onNext(GrabillResponse bean) {
                SPUtils.put("GRABBILL_CHANNEL", "0");
                // A quote price makes this a quote rather than a direct grab. The server message
                // is shown in a dialog, and the screen closes only when the dialog is confirmed.
                if (!TextUtils.isEmpty(mQuotePrice)) {
                    String tips = "提示";
                    String message = "\n" + bean.getMsg();
                    CommDialog commDialog = new CommDialog();
                    commDialog.getCommDialog(mContext, tips, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RxBus.getInstance().post("REFRESH_OFF_LIST", null);
                            RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
                            finish();
                        }
                    });
                } else {
                    // The direct-grab path does not finish here. Closing waits for
                    // grabBillPostCheck to post GRAB_SUCCESS_FINISH.
                    RxBus.getInstance().post("REFRESH_ROB_LIST", null);
                    RxBus.getInstance().post("REFRESH_RECOM_LIST", null);
                    RxBus.getInstance().post("REFRESH_SPECIAL_AREA", null);
                    RxBus.getInstance().post("REFRESH_SCAN_LIST", null);
                    RxBus.getInstance().post("PAIDAN_SUCCESS_FINISH", null);
                    CommonUtil.showSingleToast("抢单成功！");
                    // Uses the delivery id from the response data to check the driver and vehicle
                    // details for the new delivery.
                    grabBillPostCheck(bean.getData().getDeliveryId());
                }
            }
        });
    }

    private void grabBillPostCheck(String deliveryId) {
        ApiRef.getDefault().grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId))).compose(RxSchedulers.<GraBillCheckResponse>io_main()).subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
            @Override
            protected void _onNext(GraBillCheckResponse graBillCheckResponse) {
                // A value of "0" means the driver and vehicle info is incomplete. The dialog lets
                // the driver open UpdateCredentialsActivity or put it off, and both choices post
                // GRAB_SUCCESS_FINISH, which closes this screen.
                if (TextUtils.equals(graBillCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")) {
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                    builder.setContent(graBillCheckResponse.getData().getDriverAndVehicleInfoDescription());
                    builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                            startActivity(intent);
                            RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
                        }
                    });
                    builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            RxBus.getInstance().post("CHECK_TO_DISPATCH_LIST", "");
                            RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
                        }
                    });
                    builder.create().show();
                } else {
                    // Complete info skips the dialog and posts the dispatch-list and finish events
                    // straight away.
                    RxBus.getInstance().post("CHECK_TO_DISPATCH_LIST", "");
                    RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
                }
            }

            // On error nothing is posted, so this screen stays open even though the grab itself
            // already succeeded.
            @Override
            protected void _onError(String message) {

            }
        });
    }


}
