/*
 * Collects a driving licence photo, an occupational certificate photo and a certificate number,
 * sends them with the rest of a shared driver-info request, and then moves to a neighbouring step
 * screen. Tapping either image sets touch and opens the photo picker. onActivityResult then shows
 * the chosen picture and uploads it, keeping the string it returns in licencePic or occupPic. save
 * copies those two strings and the typed number into the static request held by
 * DriverCompleteInfoActvity1, posts it, and starts the target activity only after the server
 * succeeds.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import butterknife.BindView;
import butterknife.OnClick;

@Deprecated
public class DriverCompleteInfoActvity2 extends BaseActivity {


    @BindView(R.id.et_occupational_num)
    EditText etOccupationalNum;
    @BindView(R.id.iv_drvier_licence1)
    ImageView ivDrvierLicence1;
    @BindView(R.id.iv_drvier_licence2)
    ImageView ivDrvierLicence2;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_next)
    TextView tvNext;
    // Which image the picked photo is for: 1 = driving licence, 2 = occupational certificate
    private int touch = 0;
    /**
     * Holds the string returned by a successful certificate upload; while it is empty, the next
     * button refuses to continue.
     */
    private String occupPic = "";
    /**
     * Holds the string returned by a successful licence upload; while it is empty, the next button
     * refuses to continue.
     */
    private String licencePic = "";
    private PhotoAlbumFactory photoAlbumFactory;

    @Override
    public int getLayoutId() {
        // Pan mode shifts the window so the focused certificate-number field stays visible,
        // without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_complete_info2;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("驾驶证信息");
        photoAlbumFactory = new PhotoAlbumFactory();
        // The back icon goes through the same confirmation dialog as the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackSave();
            }
        });
    }

    /**
     * The positive button saves the current inputs and goes back to step 1, while the negative
     * button only closes the dialog and leaves this screen open.
     */
    private void BackSave() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("正在上传认证信息，是否返回");
        builder.setNegativeButton("继续上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("返回并修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                save(DriverCompleteInfoActvity1.class);
                dialogInterface.dismiss();
            }
        });
        builder.create().show();

    }




    @OnClick({R.id.iv_drvier_licence1, R.id.iv_drvier_licence2, R.id.tv_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_drvier_licence1:
                // The picked photo arrives later in onActivityResult, after this handler returns,
                // so touch is already set when the result is handled.
                photoAlbumFactory.show(this,R.drawable.pic10);

                touch = 1;
                break;
            case R.id.iv_drvier_licence2:
                touch = 2;
                photoAlbumFactory.show(this,R.drawable.pic11);

                break;
            // Skipping checks neither picture, so empty strings can be sent for either one.
            case R.id.tv_skip:
                save(DriverCompleteInfoActvity3.class);
                break;
            case R.id.tv_next:

                // This checks the uploaded values, not the shown images, so a picture whose upload
                // is still running or has failed counts as missing.
                if (TextUtils.isEmpty(licencePic)) {
                    CommonUtil.showSingleToast("请上传驾驶证");
                    return;
                }
                if (TextUtils.isEmpty(occupPic)) {
                    CommonUtil.showSingleToast("请上传从业资格证");
                    return;
                }

                save(DriverCompleteInfoActvity3.class);
                break;
        }
    }

    /**
     * Each call overwrites the three fields on the shared static request. The reorder flag brings
     * an existing instance of clazz to the front instead of stacking a new copy.
     */
    private void save(Class<?> clazz) {

        DriverCompleteInfoActvity1.updateDriverInfoRequest.setLicencePic(licencePic);
        DriverCompleteInfoActvity1.updateDriverInfoRequest.setOccupPic(occupPic);
        DriverCompleteInfoActvity1.updateDriverInfoRequest.setOccupNum(etOccupationalNum.getText().toString());
        ApiRef.getDefault().updateDriverInfo(CommonUtil.getRequestBody(DriverCompleteInfoActvity1.updateDriverInfoRequest)).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("保存成功");
                Intent intent = new Intent(mContext, clazz);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null path ends handling with no change to the images or the stored values.
        String picPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
        if (picPath == null) {
            return;
        }
        // Only touch 1 or 2 acts on the picture, so a result that arrives while touch is still 0
        // is ignored.
        if( touch ==  2)
        {
            CommonUtil.showPic(ivDrvierLicence2, picPath);
            UploadImageUtils.Upload(picPath, new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String s) {
                    occupPic = s;
                }

                @Override
                public void onFail(String s) {
                    CommonUtil.showSingleToast("从业资格证上传失败，请重新上传");
                }
            });
        }
        // A successful upload replaces any earlier licence value.
        if (touch == 1) {
            CommonUtil.showPic(ivDrvierLicence1, picPath);
            UploadImageUtils.Upload(picPath, new UploadImageUtils.uploadListener() {
                @Override
                public void onSuccess(String s) {
                    licencePic = s;
                }

                @Override
                public void onFail(String s) {

                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // The system back key asks for confirmation instead of closing the screen.
        BackSave();
    }
}
