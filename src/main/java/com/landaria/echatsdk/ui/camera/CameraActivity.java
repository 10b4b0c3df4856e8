package com.landaria.echatsdk.ui.camera;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;

import java.io.File;

/**
 * Takes a photo or records a video with the device's camera app, as the user picks. Result code
 * 101 carries the photo (getImagePath), 102 the video (getVideoPath, a content Uri) with its
 * thumbnail (getImagePath); anything else finishes with RESULT_CANCELED. Extra "extra_size" limits
 * the video's size in bytes.
 */
public class CameraActivity extends AppCompatActivity {

    public static final int RESULT_IMAGE = 101;
    public static final int RESULT_VIDEO = 102;
    private static final String EXTRA_IMAGE_PATH = "extra_image_path";
    private static final String EXTRA_VIDEO_PATH = "extra_video_path";
    private static final String STATE_PHOTO = "state_photo";
    private static final String STATE_VIDEO = "state_video";
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_PERMISSION = 3;

    private File photoFile;
    private boolean wantVideo;
    private boolean chosen;

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_IMAGE_PATH);
    }

    public static String getVideoPath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_VIDEO_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_VIDEO)) {
            String photo = savedInstanceState.getString(STATE_PHOTO);
            photoFile = photo == null ? null : new File(photo);
            wantVideo = savedInstanceState.getBoolean(STATE_VIDEO);
            chosen = true;
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.echat_camera_photo), getString(R.string.echat_camera_video)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                wantVideo = which == 1;
                                chosen = true;
                                startCapture();
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO, photoFile.getAbsolutePath());
        }
        if (chosen) {
            outState.putBoolean(STATE_VIDEO, wantVideo);
        }
    }

    private void startCapture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        Intent intent;
        int requestCode;
        if (wantVideo) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, getIntent().getLongExtra("extra_size", EChatConstants.DEFAULT_LIMIT_FILE_SIZE));
            requestCode = REQUEST_VIDEO;
        } else {
            File dir = new File(getCacheDir(), "photos");
            dir.mkdirs();
            photoFile = new File(dir, "echat_camera_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            requestCode = REQUEST_PHOTO;
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.echat_camera_unavailable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            Toast.makeText(this, R.string.echat_camera_permission_denied, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO && photoFile != null && photoFile.length() > 0) {
            setResult(RESULT_IMAGE, new Intent().putExtra(EXTRA_IMAGE_PATH, photoFile.getAbsolutePath()));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
            String thumbnail = EChatCoreUtils.createThumbnailFromVideo(this, data.getData());
            if (thumbnail != null) {
                setResult(RESULT_VIDEO, new Intent()
                        .putExtra(EXTRA_IMAGE_PATH, thumbnail)
                        .putExtra(EXTRA_VIDEO_PATH, data.getData().toString()));
            }
        }
        finish();
    }
}
