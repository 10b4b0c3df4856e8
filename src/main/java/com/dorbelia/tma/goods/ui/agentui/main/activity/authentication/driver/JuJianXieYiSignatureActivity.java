/*
 * Collects a handwritten signature in forced landscape, writes it as a JPEG under the app's
 * external files directory, uploads the image, and then submits the returned image URL as the
 * signature record. The save button first asks for confirmation. Only the confirming choice writes
 * the file, and only a touched pad goes on to upload. The upload's success callback calls save,
 * and save's success closes the screen. Pressing back logs the user out and returns to the login
 * screen instead.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.belrovio.MyApplication;
import com.belrovio.baseapp.ActivityManager;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.QianMingRequest;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.signature.Signature.GestureSignatureView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class JuJianXieYiSignatureActivity extends Activity {

    /**
     * Static and built when the class loads, so the application context must already exist by
     * then; the folder path is appended to the app-specific external directory.
     */
    public static String signaturePath = MyApplication.getAppContext().getExternalFilesDir(null)+"/dorbelia/images/intsigid/";
    private GestureSignatureView mMSignature;
    public String userId;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
        setContentView(R.layout.active_signature_jujianxieyi);
        initDate();
        mMSignature = findViewById(R.id.gsv_signature);

        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mMSignature.clear();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //创建对话框对象
                SimpleDialog.Builder builder = new SimpleDialog.Builder(JuJianXieYiSignatureActivity.this);
                builder.setContent("请确认该签名为本人操作，并交接信息？");
                // The confirming label is attached through setNegativeButton, so this listener is
                // the one that writes and uploads the signature.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            File dir = new File(signaturePath);
                            // mkdirs also creates any missing parent folders, so the nested path
                            // is built in one call.
                            if (!dir.exists())
                                dir.mkdirs();
                            // The file is named by the current epoch milliseconds, so 1234 gives
                            // .../intsigid/chli1234.jpg and later saves do not overwrite earlier
                            // ones.
                            String path = signaturePath + "chli" +  new Date().getTime() + ".jpg";
                            // The image is written before the touch check; getTouched then decides
                            // between uploading it and asking the user to sign first.
                            mMSignature.save(path);
                            if (mMSignature.getTouched()) {
                                UploadImageUtils.Upload(path, new UploadImageUtils.uploadListener() {
                                    @Override
                                    public void onSuccess(String imgUrl) {
                                        // Chains the second network step: the URL returned by the
                                        // image upload becomes the signature record sent by save.
                                        save(imgUrl);
                                    }

                                    @Override
                                    public void onFail(String content) {
                                        CommonUtil.showSingleToast("签名上传失败，请重试");
                                    }
                                });
                            } else {
                                CommonUtil.showSingleToast("您还未签名,无法保存!");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //构造对话框界面
                SimpleDialog dialog = builder.create();
                //显示对话框
                dialog.show();

            }
        });

    }

    private void initDate() {

    }

    /**
     * Wraps the uploaded image URL in a request body and posts it. A successful response shows a
     * toast that the documents await review and closes this screen. An error leaves the screen
     * open for another attempt.
     */
    private void save(String phtotoUrl) {
        QianMingRequest request=new QianMingRequest(phtotoUrl);
        ApiRef.getDefault().qianMing_D(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(this,true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("认证资料提交成功，请等待客服审核");
                        finish();
                    }
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
    private long exitTime=0;
    //返回键退出登录并回到登录页
    @Override
    public void onBackPressed() {
        //退出登录
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Reads the stored login name, falling back to an empty string, and removes the push alias
        // registered under it with type PHONE; the callback only logs the outcome.
        String loginName = (String) SPUtils.get("LOGIN_NAME", "");
        mPushAgent.deleteAlias(loginName, "PHONE", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("别名", message);
            }
        });
        // No super call is made, so back does not just pop this screen. The session is cleared,
        // every tracked activity is finished, and the login screen is started from this context.
        CommonUtil.logOut(this);
        ActivityManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

}
