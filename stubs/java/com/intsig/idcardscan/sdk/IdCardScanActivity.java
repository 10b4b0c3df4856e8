// Stand-in for the ID-card scan screen of the Intsig card-recognition SDK (com.intsig.idcardscan.sdk), which no
// registry here serves and whose recognition engine can't be rebuilt. There is no camera to scan with and no engine
// to read the card: the card's picture is taken from the album, and the text the engine would read on that side is
// typed in, one field a value. 确定 hands back a ResultData under EXTRA_RESULT with those values and the picture as
// the trimmed image (on the front also as the avatar: there is no face crop here).
package com.intsig.idcardscan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class IdCardScanActivity extends Activity {
    /** true (the default) scans the front, the side with the name and photo; false the back */
    public static final String EXTRA_FRONT = "front";
    /** the extra the scan's ResultData comes back in */
    public static final String EXTRA_RESULT = "result";

    private static final int REQUEST_ALBUM = 1;
    private static final String[] FRONT = {"姓名", "性别", "民族", "出生（如 1985年3月15日）", "住址", "公民身份号码"};
    private static final String[] BACK = {"签发机关", "有效期限（yyyy.MM.dd-yyyy.MM.dd 或 yyyy.MM.dd-长期）"};
    /** the validity as the engine reads it off the back */
    private static final String VALIDITY = "\\d{4}\\.\\d{2}\\.\\d{2}-(\\d{4}\\.\\d{2}\\.\\d{2}|长期)";

    private boolean front;
    private final List<EditText> fields = new ArrayList<>();
    private ImageView picture;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        front = getIntent().getBooleanExtra(EXTRA_FRONT, true);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText(front ? "身份证正面（人像面）" : "身份证反面（国徽面）");
        title.setTextSize(18);
        layout.addView(title);
        picture = new ImageView(this);
        picture.setBackgroundColor(Color.LTGRAY);
        picture.setAdjustViewBounds(true);
        picture.setMinimumHeight(240);
        layout.addView(picture);
        Button album = new Button(this);
        album.setText("从相册选择证件照片");
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
            }
        });
        layout.addView(album);
        for (String label : front ? FRONT : BACK) {
            EditText field = new EditText(this);
            field.setHint(label);
            layout.addView(field);
            fields.add(field);
        }
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        layout.addView(done);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }

    /** Copies the picked picture into the cache: the scan's trimmed image is a plain file. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File dir = new File(getCacheDir(), "idcardscan");
        dir.mkdirs();
        File file = new File(dir, (front ? "front_" : "back_") + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, "照片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        path = file.getAbsolutePath();
        picture.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    private void done() {
        if (path == null) {
            Toast.makeText(this, "请先选择证件照片", Toast.LENGTH_SHORT).show();
            return;
        }
        ResultData result = new ResultData();
        result.trimImagePath = path;
        if (front) {
            result.name = text(0);
            result.sex = text(1);
            result.national = text(2);
            result.birthday = text(3);
            result.address = text(4);
            result.id = text(5);
            result.avatarPath = path;
        } else {
            result.issueauthority = text(0);
            result.validity = text(1);
            if (!result.validity.matches(VALIDITY)) {
                Toast.makeText(this, "有效期限应为 yyyy.MM.dd-yyyy.MM.dd 或 yyyy.MM.dd-长期", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }

    private String text(int field) {
        return fields.get(field).getText().toString().trim();
    }
}
