/*
 * Captures a handwritten signature in landscape, saves it as a JPEG under the app's external files
 * folder, uploads it and submits the uploaded path to the server as the agent's signed agreement.
 * The save button opens a confirmation dialog; only its confirm choice writes the file, checks
 * that the pad was touched, uploads, and then calls save, which closes the screen once the server
 * accepts. Pressing back does not return to the previous screen: it removes the push alias, logs
 * out and restarts at LoginActivity.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.agent;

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

/**
 * 协议签名页面
 */
public class AgentJuJianXieYiSignatureActivity extends Activity {
    /**
     * Evaluated once when the class loads, from the app context's external files directory; it
     * ends with a slash so file names can be appended directly.
     */
    public static String signaturePath = MyApplication.getAppContext().getExternalFilesDir(null) + "/dorbelia/images/intsigid/";
    private GestureSignatureView mMSignature;
    public String userId;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.active_signature_jujianxieyi);
        initDate();
        mMSignature = findViewById(R.id.gsv_signature);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear only wipes the drawing on the pad; files already written stay on disk.
                mMSignature.clear();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(AgentJuJianXieYiSignatureActivity.this);
                builder.setContent("请确认该签名为本人操作，并交接信息？");
                // The negative button carries the confirm label and runs the save, while the
                // positive button is labeled cancel and only dismisses.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        try {
                            File fileDir = new File(signaturePath);
                            if (!fileDir.exists()) {
                                // mkdirs also creates missing parent folders; its result is not
                                // checked, and a failed write shows up as the IOException caught
                                // below.
                                fileDir.mkdirs();
                            }
                            // Appending the current time in milliseconds gives each save its own
                            // name, in the form "chli" + millis + ".jpg".
                            String path = signaturePath + "chli" + new Date().getTime() + ".jpg";
                            // The image is written before the touch check, so an untouched pad
                            // still leaves a file on disk even though nothing is uploaded.
                            mMSignature.save(path);
                            if (mMSignature.getTouched()) {
                                UploadImageUtils.Upload(path, new UploadImageUtils.uploadListener() {
                                    @Override
                                    public void onSuccess(String uploadedPath) {
                                        // The listener hands over the server-side path, and that
                                        // path, not the local file, is what save submits.
                                        save(uploadedPath);
                                    }

                                    @Override
                                    public void onFail(String message) {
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
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                SimpleDialog dialog = builder.create();
                dialog.show();

            }
        });


    }

    private void initDate() {

    }


    private void save(String path) {
        // Sends the uploaded path in a QianMingRequest; success shows the review notice and
        // finishes only this activity.
        ApiRef.getDefault().qianMing_J(CommonUtil.getRequestBody(new QianMingRequest(path)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(this, true) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("认证资料提交成功，请等待客服审核");
                        finish();
                    }

                    // This override has an empty body; on error the activity stays open, so the
                    // user can press save again.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Alias removal uses the stored LOGIN_NAME, or an empty string when none is stored, with
        // alias type "PHONE"; the callback only logs and is not awaited before logout.
        mPushAgent.deleteAlias((String) SPUtils.get("LOGIN_NAME", ""), "PHONE",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.e("别名", s);

                    }
                });
        CommonUtil.logOut(this);
        // super.onBackPressed is never called; instead finishAllActivity runs before LoginActivity
        // starts, so back ends the session rather than returning to the previous screen.
        ActivityManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
