/*
 * Captures a signature in forced landscape, saves it as a timestamped JPEG, and sends it through
 * the user-info uploader. Only a successful upload opens a review notice. That notice's confirm
 * button logs the user in again and marks the first registration. The back key does nothing on
 * this screen.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.belrovio.MyApplication;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.UploadRegisterResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.XingShiZhengReadResponse;
import com.dorbelia.tma.goods.utils.LoginEngine;
import com.dorbelia.tma.goods.utils.photoUtils.UploadUserInfoUtils;
import com.dorbelia.tma.goods.widget.signature.Signature.GestureSignatureView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class SignatureActivity extends Activity {

    /**
     * Instance field, unlike the static path in the agreement screen; it is resolved at
     * construction from the application's external files directory.
     */
    public String signaturePath =  MyApplication.getAppContext().getExternalFilesDir(null) +"/dorbelia/images/intsigid/";
    private GestureSignatureView mMSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
        setContentView(R.layout.active_signature);
        mMSignature = findViewById(R.id.gsv_signature);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mMSignature.clear();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    File dir = new File(signaturePath);
                    if (!dir.exists())
                        dir.mkdirs();
                    // Uses the same naming scheme as the agreement screen, so current milliseconds
                    // of 1234 give chli1234.jpg.
                    String path = signaturePath + "chli" +  new Date().getTime() + ".jpg";
                    // The file is written before the touch check, so getTouched only decides
                    // whether it is uploaded.
                    mMSignature.save(path);
                    if (mMSignature.getTouched()) {
                        // The base context and the trailing "11" are passed as given. Only
                        // onSuccess reacts, by opening the review dialog; the other two callbacks
                        // do nothing.
                        UploadUserInfoUtils.Upload(getBaseContext(),path, new UploadUserInfoUtils.uploadListener() {
                            @Override
                            public void onSuccess(UploadRegisterResponse uploadRegisterResponse) {
                                dialog1("信息正在审核，请等待10分钟；10分钟后未审核通过，可电话咨询400-000-0000");
                            }

                            @Override
                            public void onSuccessXingShiZheng(XingShiZhengReadResponse response) {
                            }

                            @Override
                            public void onFail(String content) {
                            }
                        },"11");
                    } else {
                        CommonUtil.showSingleToast("您还未签名,无法保存!");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * An empty override without a super call, so the system back key is ignored here.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * Shows a titled alert with one button. Confirming dismisses it, starts an automatic login
     * with this activity as context, and then stores firstRegister as true.
     */
    private void dialog1(String content){
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this).
                setTitle("提示").
                setMessage(content).
                setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginEngine loginEngine=new LoginEngine();
                        loginEngine.autoLogin(SignatureActivity.this);
                        SPUtils.put("firstRegister",true);
                    }
                });
        AlertDialog versionDialog = alertBuilder.create();
        versionDialog.show();
    }

}
