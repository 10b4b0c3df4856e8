/*
 * Collects a complaint or feedback from the user and posts it to the backend: text, up to two
 * photos, one voice recording and a contact phone. Photos and audio are uploaded as soon as they
 * are picked or recorded. Only the server paths returned by UploadImageUtils go into the request;
 * the local paths drive the thumbnail list and playback. initView builds the lists and the
 * adapter, then requests storage and audio permissions, and the permission callback wires up the
 * recorder button. The commit button validates the inputs, fills the shared complainRequst and
 * sends it, closing the screen on success.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.ComplainRequst;
import com.dorbelia.tma.goods.bean.driver.responsebean.ComplainResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.ComplainPlatformAdapter;
import com.dorbelia.tma.goods.utils.MediaManager;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.AudioRecorderButton;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ComplainActivity extends BaseActivity {



    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    /**
     * Shared request object. The audio URL is set as soon as a recording uploads and cleared on
     * delete, while type, text, phone and pictures are filled only in commit().
     */
    private ComplainRequst complainRequst = new ComplainRequst();
    private PhotoAlbumFactory photoAlbumFactory;
    /**
     * True only between opening the photo picker from the add button and handling its result, so
     * onActivityResult ignores results it did not start.
     */
    private boolean flag;
    /**
     * Kept index-aligned with pathList. Each successful upload appends to both lists, and a delete
     * removes the same position from both, so thumbnail i maps to server path i.
     */
    private List<String> LocalpathList;//本地路径
    private List<String> pathList;//后台返回的路径
    @BindView(R.id.mAudioRecorderButton)
    AudioRecorderButton mAudioRecorderButton;
    /**
     * Local file of the current recording. Null or empty means no audio, which is what the commit
     * validation checks.
     */
    private String mRecorderFilePath;
    @BindView(R.id.iv_recorder_anima)
    ImageView iv_recorder_anima;
    @BindView(R.id.tv_recorder_time)
    TextView tv_recorder_time;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.iv_recorder_delete)
    ImageView iv_recorder_delete;
    private ComplainPlatformAdapter complainPlatformAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initPresenter() {

    }

    String phoneNumber;
    @Override
    public void initView() {
        setTitle("投诉与反馈");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        photoAlbumFactory = new PhotoAlbumFactory();
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
        }
        flag = false;
        LocalpathList = new ArrayList<>();
        pathList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is handed LocalpathList itself, so the thumbnails are built from local
        // files, not server paths.
        complainPlatformAdapter = new ComplainPlatformAdapter(LocalpathList);
        mRv.setAdapter(complainPlatformAdapter);
        initClick();
        // On API 23+ the recorder listener is installed only when the permission callback arrives,
        // and that callback checks only the request code, so it runs whatever the user grants.
        // Below 23 the callback is called by hand with code 2, so the same setup runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请权限
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            };
            ActivityCompat.requestPermissions(this, mPermissionList, 2);
        } else {
            onRequestPermissionsResult(2, new String[0], new int[0]);
        }
    }

    private void initClick() {
        complainPlatformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    LocalpathList.remove(position);
                    pathList.remove(position);
                    complainPlatformAdapter.setNewData(LocalpathList);
                    // The counter shows items out of the two allowed. After a delete there is room
                    // again, so the add button comes back.
                    tvLength.setText(complainPlatformAdapter.getItemCount() + "/2");
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.btn_commit,R.id.bt_phone,R.id.ll_record,R.id.iv_recorder_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_phone:
                showPhoneDialog();
                break;
            case R.id.iv_add:
                photoAlbumFactory.show(this, 0);
                // Marks the coming activity result as a photo pick for onActivityResult.
                flag = true;
                break;
            case R.id.btn_commit:
                // Validation order is as follows. At least one of text or recording must be
                // present. Without a recording, the text must be 5 to 300 characters: 4 fails and
                // 5 passes. With a recording, the text length is not checked. The phone must then
                // be exactly 11 characters and start with "1".
                if (etContent.getText().toString().length() == 0 && TextUtils.isEmpty(mRecorderFilePath)) {
                    CommonUtil.showSingleToast("文字、语音留言至少要输入一项");
                    return;
                } else if (TextUtils.isEmpty(mRecorderFilePath) && (etContent.getText().toString().length() < 5 || etContent.getText().toString().length() > 300)) {
                    CommonUtil.showSingleToast("投诉/反馈内容为5-300字");
                    return;
                }
                if (etPhone.getText().toString().length() == 11 && etPhone.getText().toString().startsWith("1")) {
                    commit();
                } else {
                    CommonUtil.showSingleToast("联系方式格式不正式");
                    return;
                }

                break;
            case R.id.ll_record:
                // Swaps in the animated drawable, starts it, then plays the local recording. On
                // completion the background is reset to a static frame, which ends the animation.
                iv_recorder_anima.setBackgroundResource(R.drawable.play_anima);
                AnimationDrawable animation = (AnimationDrawable) iv_recorder_anima.getBackground();
                animation.start();
                MediaManager.playSound(mRecorderFilePath, new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_recorder_anima.setBackgroundResource(R.drawable.v_anim3);
                    }
                });
                break;
            case R.id.iv_recorder_delete:
                // Hides the playback row and deletes the local file. It then clears the path, so
                // validation sees no audio, and the uploaded URL, so it is not sent.
                ll_record.setVisibility(View.GONE);
                iv_recorder_delete.setVisibility(View.GONE);
                File file = new File(mRecorderFilePath);
                file.delete();
                mRecorderFilePath = "";
                complainRequst.setComplainAudioUrl(null);

                break;
        }
    }

    private void showPhoneDialog() {
        // Asks for confirmation before opening the dialer with a fixed service number; ACTION_DIAL
        // only fills in the number and does not place the call. The confirm label sits on the
        // negative button and the cancel label on the positive one.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri
                        .parse("tel:" + "0123-4567890");
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void commit() {
        complainRequst.setComplainType(1);
        complainRequst.setComplainContent(etContent.getText().toString());
        complainRequst.setMobile(etPhone.getText().toString());
        // Joins the server paths with commas and no trailing comma: ["a","b"] gives "a,b", one
        // path gives "a", and none gives an empty string.
        String str = "";
        if (pathList.size() != 0) {

            for (int i = 0; i < pathList.size(); i++) {
                str = str + pathList.get(i);
                if (i != pathList.size() - 1) {
                    str = str + ",";
                }
            }
        }
        complainRequst.setComplainPic(str);
        // The request is serialized by CommonUtil.getRequestBody and observed on the main thread.
        // On success the local recording is deleted, since its upload is already done, and the
        // screen closes.
        ApiRef.getDefault().complain(CommonUtil.getRequestBody(complainRequst))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ComplainResponse>(mContext) {
                    @Override
                    protected void _onNext(ComplainResponse complainResponse) {
                        CommonUtil.showSingleToast("提交成功");
                        if (!TextUtils.isEmpty(mRecorderFilePath)) {
                            File file = new File(mRecorderFilePath);
                            file.delete();
                        }
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {


                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancelled picker, clears flag and tells the user no proof
        // was uploaded.
        if (resultCode == RESULT_OK) {
            if (flag) {
                final String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
                if (localPath != null) {
                    // The picked image is uploaded before anything is added, so both lists only
                    // grow on success and a failed upload leaves the thumbnails unchanged. Hiding
                    // the add button at two items enforces the limit.
                    UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
                        @Override
                        public void onSuccess(String path) {
                            LocalpathList.add(localPath);
                            pathList.add(path);
                            complainPlatformAdapter.setNewData(LocalpathList);

                            tvLength.setText(complainPlatformAdapter.getItemCount() + "/2");
                            if (complainPlatformAdapter.getItemCount() == 2) {
                                ivAdd.setVisibility(View.GONE);
                            }
                            flag = false;
                        }

                        @Override
                        public void onFail(String message) {
                            flag = false;
                            CommonUtil.showSingleToast("上传失败，请重新上传");
                        }
                    });
                }
            }
        } else {
            flag = false;
            CommonUtil.showSingleToast("您未上传凭证");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                mAudioRecorderButton.setOnAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinish(float seconds, String filePath) {
                        // Each finished recording is uploaded right away. On success the row is
                        // shown and the previous local file is deleted before the new path
                        // replaces it. The duration is rounded for display, so 3.6 s shows 4", and
                        // the server path becomes the audio URL. On failure the earlier recording
                        // state is left as it was.
                        UploadImageUtils.Upload(filePath, new UploadImageUtils.uploadListener() {
                            @Override
                            public void onSuccess(String path) {
                                ll_record.setVisibility(View.VISIBLE);
                                iv_recorder_delete.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mRecorderFilePath)) {
                                    File file = new File(mRecorderFilePath);
                                    file.delete();
                                }
                                mRecorderFilePath = filePath;
                                tv_recorder_time.setText(Math.round(seconds) + "\"");
                                complainRequst.setComplainAudioUrl(path);
                            }

                            @Override
                            public void onFail(String message) {
                                CommonUtil.showSingleToast("上传失败，请重新上传");
                            }
                        });


                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground. onResume calls pause too, and
        // onDestroy releases the player.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

}
