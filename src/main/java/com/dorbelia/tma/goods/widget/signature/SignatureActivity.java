/*
 * Activity that hosts a GestureSignatureView in landscape with clear and save buttons. save()
 * refuses an untouched pad and creates the target directory under the app-specific external files
 * directory. It names the file after the current time in milliseconds and writes it through the
 * view. On success it returns RESULT_OK with the absolute path and finishes; a write failure shows
 * a toast and keeps the activity open for another try.
 */
package com.dorbelia.tma.goods.widget.signature;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.signature.Signature.GestureSignatureView;

import java.io.File;
import java.io.IOException;

/**
 * Landscape signature pad opened for a result. Confirm saves the drawing as a JPEG under the
 * app's files ("dorbelia/images/intsigid/") and returns RESULT_OK with its path in the "PATH"
 * extra; an empty pad is refused. Back returns RESULT_CANCELED.
 */
public class SignatureActivity extends Activity {

    private GestureSignatureView mSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_signature_pad);
        mSignature = findViewById(R.id.gsv_signature);
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignature.clear();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The clear button resets this flag, so saving straight after clearing is refused too.
        if (!mSignature.getTouched()) {
            CommonUtil.showSingleToast("您还未签名,无法保存!");
            return;
        }
        File dir = new File(getExternalFilesDir(null), "dorbelia/images/intsigid");
        if (!dir.exists()) {
            // The mkdirs result isn't checked; if the directory can't be made, the write below
            // throws and the failure toast appears instead.
            dir.mkdirs();
        }
        // A millisecond timestamp in the name means each save writes a new file, and earlier
        // signatures stay on disk.
        String path = new File(dir, "sign" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        try {
            mSignature.save(path);
        } catch (IOException e) {
            CommonUtil.showSingleToast("签名保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("PATH", path);
        // Only reached after a successful write, so the returned path always names a file that was
        // written.
        setResult(RESULT_OK, data);
        finish();
    }
}
