/*
 * Lets a logistics company view and complete its certification details: contact name and phone,
 * company name, credit code and two license pictures. On open, queryInfo fills the fields from the
 * server, shows the stored pictures and keeps their file names in businessLicensePic and
 * roadTransportLicensePic. Tapping a picture records which one in tag and opens the picker;
 * onActivityResult shows the chosen image, uploads it and, on success, replaces the matching
 * file-name field. The Next button runs verify, then save, which sends the fields and both picture
 * names and closes the screen on success.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.SaveCompanyRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetCompanyNewResponse;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.PictureManager;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.dialog.ReminderDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_company)
    EditText et_company_name;//公司名称
    @BindView(R.id.et_code)
    EditText et_code;//统一社会信用代码
    @BindView(R.id.iv_id_card_1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_id_card_2)
    ImageView ivIdCard2;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_tips1)
    TextView tv_tips1;
    @BindView(R.id.tv_tips2)
    TextView tv_tips2;

    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Which picture the pending picker result belongs to: 2 for the first image, 3 for the second,
     * 0 before any tap.
     */
    private int tag = 0;
    private PhotoAlbumFactory photoAlbumFactory;

    /**
     * Server-side names of the two pictures. They start from queryInfo and are replaced only by a
     * successful upload; save sends them as they stand.
     */
    private String businessLicensePic;
    private String roadTransportLicensePic;

    @Override
    public int getLayoutId() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_company_complete_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("认证信息");
        initFactory();

        queryInfo();

    }

    /**
     * Builds the reminder through its Builder, puts the text listing the two required documents
     * into its tv view and shows it.
     */
    private void initDialog() {
        ReminderDialog.Builder dialog = new ReminderDialog.Builder(mContext);
        ReminderDialog mRechargeDialog = dialog.create();
        TextView mTv = mRechargeDialog.findViewById(R.id.tv);
        mTv.setText("1.营业执照，     2道路运输经营许可证");
        mRechargeDialog.show();
    }

    private void queryInfo() {
        ApiRef.getDefault().getCompany(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<GetCompanyNewResponse>io_main()).subscribe(new RxSubscriber<GetCompanyNewResponse>(mContext) {
            @Override
            protected void _onNext(GetCompanyNewResponse baseResposeBean) {
                et_company_name.setText(baseResposeBean.getData().getLogisName());
                etName.setText(baseResposeBean.getData().getContactPerson());
                et_code.setText(baseResposeBean.getData().getTaxNum());
                etPhone.setText(baseResposeBean.getData().getContactPhone());

                // Each stored picture URL is loaded into its image view, with a drawable of its
                // own as the fallback.
                PictureManager.getWebImageToView(baseResposeBean.getData().getBusinessLicensePic(),ivIdCard1,R.drawable.bg_company1);
                PictureManager.getWebImageToView(baseResposeBean.getData().getRoadTransPic(),ivIdCard2,R.drawable.bg_company2);

                // Keeping the file names derived from the stored URLs lets a user resubmit without
                // uploading the pictures again.
                businessLicensePic = PictureManager.getFileName(baseResposeBean.getData().getBusinessLicensePic());
                roadTransportLicensePic = PictureManager.getFileName(baseResposeBean.getData().getRoadTransPic());

                // Only an empty audit status opens the reminder dialog; the branches for "1" and
                // "2" do nothing.
                if (TextUtils.isEmpty(baseResposeBean.getData().getAuditStatus())){
                    initDialog();
                }else {
                    if (baseResposeBean.getData().getAuditStatus().equals("1")){
                    }else if (baseResposeBean.getData().getAuditStatus().equals("2")){
                    }
                }
            }
        });
    }

    private void initFactory() {
        photoAlbumFactory = new PhotoAlbumFactory();
    }

    @OnClick({R.id.iv_id_card_1, R.id.iv_id_card_2, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_1:
                tag = 2;
                // The picker is shown with a drawable of its own for each picture; its result
                // comes back through onActivityResult.
                photoAlbumFactory.show(this, R.drawable.pic13);
                break;
            case R.id.iv_id_card_2:
                tag = 3;
                photoAlbumFactory.show(this, R.drawable.pic14);
                break;
            case R.id.tv_next:
                // Saving is attempted only once every check in verify passes.
                if (verify()) {
                    save();
                }
                break;
        }
    }

    private void save() {
        SaveCompanyRequest saveCompanyRequest = new SaveCompanyRequest();
        saveCompanyRequest.setContactPerson(etName.getText().toString().trim());
        saveCompanyRequest.setContactPhone(etPhone.getText().toString().trim());
        saveCompanyRequest.setRoadTransPic(roadTransportLicensePic);
        saveCompanyRequest.setBusinessLicensePic(businessLicensePic);
        saveCompanyRequest.setLogisName(et_company_name.getText().toString().trim());
        saveCompanyRequest.setTaxNum(et_code.getText().toString().trim());
        ApiRef.getDefault().saveCompany(CommonUtil.getRequestBody(saveCompanyRequest)).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("保存成功");
                // The screen closes only after the server accepts the save; on error it stays open
                // with the entered values.
                finish();
            }
        });
    }

    private boolean verify() {
        // The checks run in a fixed order, and only the first failing one shows its toast, e.g.
        // with both pictures missing only the road transport message appears.
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            CommonUtil.showSingleToast("请输入联系人姓名");
            return false;
        }else if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
            CommonUtil.showSingleToast("请输入联系人电话");
            return false;
        }else if (TextUtils.isEmpty(et_company_name.getText().toString().trim())){
            CommonUtil.showSingleToast("请输入公司全称");
            return false;
        }else if (TextUtils.isEmpty(et_code.getText().toString().trim())){
            CommonUtil.showSingleToast("请输入统一社会信用代码");
            return false;
        }else if (TextUtils.isEmpty(roadTransportLicensePic)){
            CommonUtil.showSingleToast("请上传道路运输许可证照片");
            return false;
        }else if (TextUtils.isEmpty(businessLicensePic)){
            CommonUtil.showSingleToast("请上传公司营业执照照片");
            return false;
        }else if (!checkBox.isChecked()){
            CommonUtil.showSingleToast("请同意用户协议");
            return false;
        }


        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path means the result was not a chosen picture, so the views and fields stay
        // unchanged.
        String picturePath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (picturePath != null) {
            if (tag == 2) {

                // The image is decoded straight from the file path and shown before the upload
                // starts.
                Bitmap bm1 = BitmapFactory.decodeFile(picturePath);
                ivIdCard1.setImageBitmap(bm1);

                UploadImageUtils.Upload(picturePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String pathStr) {
                        // The field changes only when the upload succeeds; until then it keeps its
                        // earlier value, such as the name loaded by queryInfo.
                        businessLicensePic=pathStr;
                    }

                    @Override
                    public void onFail(String pathStr) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            } else {
                Bitmap bm2 = BitmapFactory.decodeFile(picturePath);
                ivIdCard2.setImageBitmap(bm2);

                UploadImageUtils.Upload(picturePath, new UploadImageUtils.uploadListener() {
                    @Override
                    public void onSuccess(String pathStr) {
                        roadTransportLicensePic=pathStr;
                    }

                    @Override
                    public void onFail(String pathStr) {
                        CommonUtil.showSingleToast("图片上传失败");
                    }
                });
            }
        }
    }
}
