/*
 * Serves the web page's "uploadMedia" bridge call by opening a photo/video picker or the in-app
 * camera, then turning what the user picked or shot into local chat messages that are stored,
 * announced to the page and handed to the upload service. handleCall parses the JSON request,
 * records the work-order token and calls requestMedia, which checks permissions and starts
 * Matisse, the EMUI 10 system gallery or CameraActivity. Results come back through
 * onActivityResult, are type-checked, and are either sent as they are or compressed with Luban
 * first. createImageMessage and createVideoMessage write the message on an IO thread, queue it in
 * UploadParamStore, post "prepareUpload" to the page and start EChatUploadService. The uploading
 * flag is a busy lock set in handleCall and cleared by resetBusy; errors return to the page
 * through sendErrorCallback.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.echat.matisse.Matisse;
import com.echat.matisse.MimeType;
import com.echat.matisse.listener.OnMaxFileSizeListener;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.ConvertUtils;
import com.landaria.echatsdk.core.utils.DialogHelper;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.FileIOUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.PathUtils;
import com.landaria.echatsdk.core.utils.PermissionUtils;
import com.landaria.echatsdk.core.utils.RomUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.core.utils.UtilsTransActivity;
import com.landaria.echatsdk.core.utils.luban.Luban;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.ImageLocalMsg;
import com.landaria.echatsdk.model.local.VideoLocalMsg;
import com.landaria.echatsdk.service.EChatUploadService;
import com.landaria.echatsdk.ui.camera.CameraActivity;
import com.landaria.echatsdk.utils.pub.matisse.GeneralImageEngine;
import com.landaria.echatsdk.utils.pub.matisse.GifSizeFilter;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传多媒体.
 */
public class UploadMediaHandler extends JsCallHandler {

  /**
   * Sent as errorFunctionName in every error callback, so the page can tell which bridge call
   * failed.
   */
  public static final String UPLOAD_MEDIA_FUNCTION = "uploadMedia";
  /**
   * Handler type the two-argument constructor stores in handlerType.
   */
  public static final int TYPE_DEFAULT = 1;
  public static final int TYPE_ALTERNATE = 2;

  /**
   * Busy lock: while true, handleCall drops new requests with no callback, so only one pick or
   * capture flow starts at a time.
   */
  public boolean uploading = false;

  /**
   * One dialog shared by all callers; created lazily in showProgressDialog and set back to null by
   * dismissProgressDialog.
   */
  public ProgressDialog progressDialog;

  /**
   * Recomputed on each handleCall: true when token or nonce is non-empty. It sets each new
   * message's show flag (0 with a token, 1 without) and the order flag on local messages.
   */
  public boolean hasAuthToken = false;

  public final int handlerType;

  public UploadMediaHandler(Activity activity, AgentWeb agentWeb) {
    this(activity, agentWeb, TYPE_DEFAULT);
  }

  public UploadMediaHandler(Activity activity, AgentWeb agentWeb, int handlerType) {
    super(activity, agentWeb);
    this.handlerType = handlerType;
  }

  @Override
  public int getBridgeType() {
    return 8;
  }

  @Override
  public String handleCall(final String data) {
    if (DebugConfig.isControlDebug()) {
      LogUtils.iTag("EChat_Handle", "[DEBUG] UploadMedia: " + data);
    }
    // Checked before the lock is taken, so a missing activity reports error type 1 and leaves
    // uploading unchanged.
    if (getActivity() == null) {
      sendErrorCallback(1);
      return null;
    }

    // Every path of handleCall returns null; all results reach the page later through JavaScript
    // calls.
    if (uploading) {
      return null;
    }
    uploading = true;
    // Parsed only to validate the text; the object is thrown away and JsonUtils parses it again
    // below. Bad JSON releases the lock and reports type 0.
    try {
      new JSONObject(data);
    } catch (JSONException e) {
      LogUtils.eTag("EChat_Handle", "UploadMedia parse error json!");
      resetBusy();
      sendErrorCallback(0);
      return null;
    }
    final JSONObject jsonObject = JsonUtils.fromJson(data);
    String type = jsonObject.optString("type");
    // A missing maxNum becomes 9; requestMedia also turns zero or negative values into 9 for the
    // gallery.
    final int maxNum = jsonObject.optInt("maxNum", 9);

    String token = jsonObject.optString("token");
    String nonce = jsonObject.optString("nonce");
    // Stored globally even when both values are empty, replacing any earlier token;
    // startUploadService reads it back for services running in another process.
    EChatCore.getInstance().setWorkOrderToken(new WorkOrderToken(token, nonce));
    //如果传递过来的鉴权信息不为空则认为带有鉴权
    this.hasAuthToken = !TextUtils.isEmpty(token) || !TextUtils.isEmpty(nonce);

    // Only "camera" and "gallery" are accepted. Any other value, including a missing type
    // (optString gives ""), releases the lock and reports error type 0.
    if ("camera".equals(type) || "gallery".equals(type)) {
      requestMedia(type, maxNum, hasAuthToken);
    } else {
      resetBusy();
      sendErrorCallback(0);
    }
    return null;
  }

  /**
   * 释放锁.
   */
  public final void resetBusy() {
    uploading = false;
  }

  /**
   * False both before any dialog exists and after dismissProgressDialog has cleared the field.
   */
  public boolean isProgressShowing() {
    return progressDialog == null ? false : progressDialog.isShowing();
  }

  /**
   * On an IO thread, builds an image ChatMessage from the local message, inserts it, reads back
   * its store id and queues the local message for upload. onSuccess then tells the page and starts
   * the upload service; onFail reports error type 1.
   */
  public final void createImageMessage(final ImageLocalMsg localMsg) {
    ThreadUtils.executeByIo(new ThreadUtils.Task<ChatMessage>() {

      @Override
      public ChatMessage doInBackground() throws Throwable {
        CachedMessageStore dao = EChatCore.getInstance().getMessageDao();
        //先获取本地前一条消息的创建时间，如果没有，则使用当前时间
        Long createTime = dao.maxTime(EChatCore.getInstance().getVisitorId());
        // A null or non-positive latest time, as in an empty store, falls back to now. Otherwise
        // the new message reuses the latest stored creation time; for example, a stored max of
        // 1000 gives the new message 1000.
        if (createTime == null || createTime <= 0) {
          createTime = TimeUtils.getNowMills();
        }
        // The hosting activity must implement ChatStats, or this cast throws inside the background
        // task.
        long companyId = ((ChatStats) getActivity()).getCompanyId();
        // Image messages get these fields here, while video messages get the same values earlier,
        // in sendVideoFromUri or sendVideoFromPath.
        localMsg.setMsgType(1);
        localMsg.setSendStatus(2);
        localMsg.setVisitorId(EChatCore.getInstance().getVisitorId());
        // The long company id is narrowed with intValue, so values above Integer.MAX_VALUE wrap,
        // e.g. 4294967301 (2^32 + 5) becomes 5.
        localMsg.setCompanyId(new Long(companyId).intValue());
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setCreateTime(createTime);
        chatMessage.updateTm();
        chatMessage.setVisitorId(localMsg.getVisitorId());
        chatMessage.setCompanyId(localMsg.getCompanyId());
        chatMessage.setClientFileId(localMsg.getClientFileId());
        chatMessage.setSendStatus(2);
        chatMessage.setIsForward(1);
        // hasAuthToken is read when the task runs, not when it was queued, so a handleCall that
        // lands in between changes this message's flag.
        if (hasAuthToken) {
          chatMessage.setShow(0);
        } else {
          chatMessage.setShow(1);
        }
        // Event type "161" marks images here; createVideoMessage uses "162".
        chatMessage.setEt("161");

        // Round-tripping through JSON makes the message data a plain map with the same fields as
        // the local message.
        Map<String, Object> data = GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils
            .getMapType(String.class, Object.class));
        chatMessage.setData(data);
        {
          // The mid comes from the store's current maximum for this visitor and is set before the
          // insert.
          int mId = dao.maxMid(chatMessage.getVisitorId());
          chatMessage.setMid(mId);
          dao.insert(chatMessage);
          // Re-reads the row just inserted by visitor, company and clientFileId to learn its
          // store-assigned echatId. The lookup result is dereferenced directly, so the row must be
          // found.
          chatMessage.setEchatId(
              dao.findByClientFileId(EChatCore.getInstance().getVisitorId(), companyId, localMsg.getClientFileId())
                  .getEchatId());
        }
        // Queued only after the row exists, so the upload service started in onSuccess can find
        // both.
        UploadParamStore.getInstance().enqueue(localMsg);
        return chatMessage;
      }

      @Override
      public void onSuccess(ChatMessage result) {
        if (DebugConfig.isControlDebug()) {
          LogUtils.iTag("EChat_Handle", "[DEBUG] 上传 转发H5数据: " + result);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The page gets the full stored message as "prepareUpload" before the upload service is
        // started.
        map.put("functionName", "prepareUpload");
        map.put("value", result);
        loadUrl2(GsonUtils.toJson(map));
        startUploadService(result);
      }

      @Override
      public void onFail(Throwable t) {
        LogUtils.eTag("EChat_Handle", "SDK error, create media msg failed", t);
        // Type 1 is used for failures inside the SDK; type 0 is for malformed or unsupported
        // requests.
        sendErrorCallback(1);
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * Unlike the image path, visitor, company and send status are already set by sendVideoFromUri or
   * sendVideoFromPath. The company id is passed in rather than read here. A null message is ignored
   * with no callback.
   */
  public final void createVideoMessage(final VideoLocalMsg localMsg, final long companyId) {
    if (localMsg == null) {
      return;
    }
    ThreadUtils.executeByIo(new ThreadUtils.Task<ChatMessage>() {

      @Override
      public ChatMessage doInBackground() throws Throwable {
        CachedMessageStore dao = EChatCore.getInstance().getMessageDao();
        //先获取本地前一条消息的创建时间，如果没有，则使用当前时间
        Long createTime = dao.maxTime(localMsg.getVisitorId());
        if (createTime == null || createTime <= 0) {
          createTime = TimeUtils.getNowMills();
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setCreateTime(createTime);
        chatMessage.updateTm();
        chatMessage.setVisitorId(localMsg.getVisitorId());
        chatMessage.setCompanyId(localMsg.getCompanyId());
        chatMessage.setClientFileId(localMsg.getClientFileId());
        // Copies the send status already set on the local message (2 in both send methods).
        chatMessage.setSendStatus(localMsg.getSendStatus());
        chatMessage.setIsForward(1);
        if (hasAuthToken) {
          chatMessage.setShow(0);
        } else {
          chatMessage.setShow(1);
        }
        // Event type "162" marks video messages; mt is cleared explicitly.
        chatMessage.setEt("162");
        chatMessage.setMt(null);

        Map<String, Object> data = GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils
            .getMapType(String.class, Object.class));
        chatMessage.setData(data);
        {
          int mId = dao.maxMid(chatMessage.getVisitorId());
          chatMessage.setMid(mId);
          dao.insert(chatMessage);
          // Uses the un-narrowed long company id passed in, while the message itself carries the
          // int-narrowed copy.
          chatMessage.setEchatId(
              dao.findByClientFileId(EChatCore.getInstance().getVisitorId(), companyId, localMsg.getClientFileId())
                  .getEchatId());
        }
        UploadParamStore.getInstance().enqueue(localMsg);
        return chatMessage;

      }

      @Override
      public void onSuccess(ChatMessage result) {
        if (DebugConfig.isControlDebug()) {
          LogUtils.iTag("EChat_Handle", "[DEBUG] 上传 转发H5数据: " + result);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("functionName", "prepareUpload");
        map.put("value", result);
        loadUrl2(GsonUtils.toJson(map));
        startUploadService(result);
      }

      @Override
      public void onFail(Throwable t) {
        LogUtils.eTag("EChat_Handle", "SDK error, create media msg failed", t);
        sendErrorCallback(1);
      }

      @Override
      public void onCancel() {

      }
    });
  }

  public void requestMedia(final String type, final int maxNum, final boolean order) {
    if ("gallery".equals(type)) {
      // Without storage permission, asks for it and, once granted, re-enters with the same
      // arguments so the check passes and the picker opens.
      if (!hasStoragePermission()) {
        PermissionUtils.permission("STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
          @Override
          public void rationale(UtilsTransActivity activity,
              PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
            // The lock is released as soon as the rationale dialog appears, so another call can
            // start while it is on screen.
            DialogHelper.showRationaleDialog(shouldRequest, getActivity());
            UploadMediaHandler.this.resetBusy();
          }
        }).callback(new PermissionUtils.FullCallback() {
          @Override
          public void onGranted(List<String> permissionsGranted) {
            requestMedia(type, maxNum, order);
          }

          @Override
          public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            // Only a permanent denial offers the app settings dialog; any denial releases the
            // lock.
            if (permissionsDeniedForever != null && !permissionsDeniedForever.isEmpty()) {
              DialogHelper.showOpenAppSettingDialog(getActivity());
            }
            UploadMediaHandler.this.resetBusy();
          }
        }).request();
      } else {
        // On Huawei ROMs whose EMUI major version is "10" and that have com.android.gallery3d
        // installed, the system gallery is used instead of Matisse. For example, "10.1.0" splits
        // into ["10","1","0"] and matches, while "9.1.0" does not. A missing package is swallowed
        // and leaves the flag false.
        if (RomUtils.isHuawei()) {
          PackageManager pm = getActivity().getPackageManager();
          boolean isHuaweiGalleryExist = false;
          {
            String emuiVersionStr = RomUtils.getRomInfo().getVersion();
            String[] versionArr = emuiVersionStr.split("\\.");
            if (versionArr.length > 0) {
              if ("10".equals(versionArr[0])) {
                try {
                  PackageInfo pi = pm.getPackageInfo("com.android.gallery3d", 0);
                  if (pi != null) {
                    isHuaweiGalleryExist = true;
                  }
                } catch (PackageManager.NameNotFoundException e) {
                }
              }
            }
          }
          if (isHuaweiGalleryExist) {
            launchSystemGallery(pm);
            return;
          }
        }
        // maxNum 3 allows three images; 0 or a negative value becomes 9.
        final int count = maxNum <= 0 ? 9 : maxNum;
        // Passing true to choose keeps a selection to one media type, which is why the result
        // handler can inspect only the first item to decide between image and video.
        Matisse.from(getActivity())
            .choose(MimeType.ofAll(), true)
            .theme(R.style.Matisse_EChat)
            .capture(false)
            .countable(false)
            .addFilter(new GifSizeFilter(320, 320, 5242880))
            .gridExpectedSize(
                getActivity().getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
            .thumbnailScale(0.85f)
            .restrictOrientation(
                EChatCore.getInstance().getOrientation())
            .originalEnable(true)
            .autoHideToolbarOnSingleTap(true)
            .imageEngine(
                new GeneralImageEngine())
            .maxFileSize(UploadParamStore.getInstance().getFileSizeLimit())
            .setOnMaxFileSizeListener(new OnMaxFileSizeListener() {
              @Override
              public void triggerLimit() {
                try {
                  String tip = getActivity().getString(R.string.echat_exceed_size_limit, (int)
                      ConvertUtils
                          .byte2MemorySize(UploadParamStore.getInstance().getFileSizeLimit(),
                              1048576));
                  if (!TextUtils.isEmpty(tip)) {
                    ToastUtils.showShort(tip);
                  }
                } catch (Exception e) {
                  LogUtils.eTag("EChat_Handle", e);
                }
              }
            })
            .maxSelectablePerMediaType(count, 1)
            .forResult(EChatConstants.REQUEST_CODE_FROM_MATISSE);
      }
    } else if ("camera".equals(type)) {
      // Below Android 10, storage is requested together with camera and microphone; from Android
      // 10 only camera and microphone. Unlike the gallery path, any denial offers app settings.
      // After a grant the lock stays held until onActivityResult.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        PermissionUtils
            .permission("STORAGE", "CAMERA", "MICROPHONE")
            .rationale(new PermissionUtils.OnRationaleListener() {
              @Override
              public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                DialogHelper.showRationaleDialog(shouldRequest, getActivity());
                UploadMediaHandler.this.resetBusy();
              }
            })
            .callback(new PermissionUtils.SimpleCallback() {
              @Override
              public void onGranted() {
                launchCamera(UploadMediaHandler.this);
              }

              @Override
              public void onDenied() {
                DialogHelper.showOpenAppSettingDialog(getActivity());
                UploadMediaHandler.this.resetBusy();
              }
            })
            .request();
      } else {
        PermissionUtils
            .permission("CAMERA", "MICROPHONE")
            .rationale(new PermissionUtils.OnRationaleListener() {
              @Override
              public void rationale(UtilsTransActivity activity,
                  PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                DialogHelper.showRationaleDialog(shouldRequest, getActivity());
                UploadMediaHandler.this.resetBusy();
              }
            })
            .callback(new PermissionUtils.SimpleCallback() {
              @Override
              public void onGranted() {
                launchCamera(UploadMediaHandler.this);
              }

              @Override
              public void onDenied() {
                DialogHelper.showOpenAppSettingDialog(getActivity());
                UploadMediaHandler.this.resetBusy();
              }
            })
            .request();
      }
    }
  }

  /**
   * Dispatches on the request code that started each picker or camera.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == EChatConstants.REQUEST_CODE_FROM_SYSTEM_GALARY) {
      //华为相册
      handleHuaweiResult(requestCode, resultCode, data);
    } else if (requestCode == EChatConstants.REQUEST_CODE_FROM_MATISSE) {
      //调用自研加相册
      handleMatisseResult(requestCode, resultCode, data);
    } else if (requestCode == EChatConstants.REQUEST_CODE_FROM_WX_CAMERA) {
      //EChat 自研拍摄视频控件
      handleWxCameraResult(requestCode, resultCode, data);
    }
    // Runs after every result, including cancellations and unrelated request codes. Compression
    // and message creation started above continue afterwards, so a new request may start while
    // earlier items are still being processed.
    resetBusy();
  }

  /**
   * CameraActivity reports what it captured through the result code: 101 for an image, 102 for a
   * video. Any other code, such as a cancel, does nothing.
   */
  public final void handleWxCameraResult(int requestCode, int resultCode, Intent data) {
    if (data != null) {
      final int result = resultCode;
      if (result == 101) {//图片
        String result_path = CameraActivity.getImagePath(data);
        // An empty path sends nothing. Camera images are sent without compression, as a Uri when
        // the path is a content string and as a file path otherwise.
        if (!TextUtils.isEmpty(result_path)) {
          if (EChatCoreUtils.isContent(result_path)) {
            Uri temp = Uri.parse(result_path);
            sendImageFromUri(temp);
          } else {
            sendImageFromPath(result_path);
          }
        }
      } else if (result == 102) {//视频
        // For video, the image path holds the thumbnail and the video path holds the clip.
        String result_path = CameraActivity.getImagePath(data);
        String result_uri = CameraActivity.getVideoPath(data);
        // If either string is a content reference, the video is treated as a Uri; otherwise as a
        // file path. An illegal file only shows the check's message.
        if (EChatCoreUtils.isContent(result_path) || EChatCoreUtils.isContent(result_uri)) {
          Uri uri = Uri.parse(result_uri);
          int i = EChatUtils2.checkFileTypeByUri(getActivity(), uri);
          if (EChatUtils2.FileCheckResult.isLegal(i)) {
            sendVideoFromUri(uri, result_path);
          } else {
            ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
          }
        } else {
          int i = EChatUtils2.checkFileTypeByPath(result_uri);
          if (EChatUtils2.FileCheckResult.isLegal(i)) {
            sendVideoFromPath(result_uri, result_path);
          } else {
            ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
          }
        }
      }
    } else {
      LogUtils.dTag("EChat_Handle", "UploadMedia: no data in wx camera");
    }
  }

  public final void handleHuaweiResult(int requestCode, int resultCode, Intent data) {
    //华为相册返回
    if (resultCode == Activity.RESULT_OK && data != null) {
      final Uri uri = data.getData();
      if (DebugConfig.isControlDebug()) {
        LogUtils.iTag("EChat_Handle", "[DEBUG] UploadMedia:", data, uri);
      }
      if (uri.toString().contains("video")) {
        //视频
        final int i = EChatUtils2.checkFileTypeByUri(getActivity(), uri);
        if (EChatUtils2.FileCheckResult.isLegal(i)) {
          sendVideoFromUri(uri, EChatCoreUtils.createThumbnailFromVideo(getActivity(), uri));
        } else {
          ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
        }
      } else {
        //图片
        final int i = EChatUtils2.checkFileTypeByUri(getActivity(), uri);
        if (EChatUtils2.FileCheckResult.isLegal(i)) {
          // A single image still goes through compression, as a one-element list.
          compressImages(Arrays.asList(uri));
        } else {
          ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
        }
      }
    } else {
      LogUtils.dTag("EChat_Handle", "UploadMedia: no data in huawei channel");
    }
  }

  public final void handleMatisseResult(int requestCode, int resultCode, Intent data) {
    //调用自研加相册
    if (resultCode == Activity.RESULT_OK && data != null) {
      List<Uri> uris = Matisse.obtainResult(data);
      final Set<MimeType> videoMimeTypes = MimeType.ofVideo();
      final boolean isVideo;
      {
        // Only the first selected item is checked against each video MIME type; an exception is
        // logged and the selection is treated as images.
        boolean tmp = false;
        try {
          if (uris != null && !uris.isEmpty()) {
            for (MimeType mimeType : videoMimeTypes) {
              boolean type = mimeType.checkType(getActivity().getContentResolver(), uris.get(0));
              if (type) {
                tmp = true;
                break;
              }
            }
          }
        } catch (Exception e) {
          LogUtils.eTag("EChat_Handle", e);
        }
        isVideo = tmp;
      }
      if (isVideo) {
        //视频
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          String path = Matisse.obtainPathResult(data).get(0);
          final int i = EChatUtils2.checkFileTypeByPath(path);
          if (EChatUtils2.FileCheckResult.isLegal(i)) {
            //创建缩略图后发送消息
            String thumbnail_path = EChatCoreUtils.createThumbnailFromVideo(path);
            sendVideoFromPath(path, thumbnail_path);
          } else {
            ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
          }
        } else {
          Uri uri = Matisse.obtainResult(data).get(0);
          final int i = EChatUtils2.checkFileTypeByUri(getActivity(), uri);
          if (EChatUtils2.FileCheckResult.isLegal(i)) {
            //创建缩略图后发送消息
            String thumbnail = EChatCoreUtils.createThumbnailFromVideo(getActivity(), uri);
            sendVideoFromUri(uri, thumbnail);
          } else {
            ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
          }
        }
      } else {
        //拍摄图片、选择图片
        final boolean isOriginal = Matisse.obtainOriginalState(data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          List<String> result_paths = Matisse.obtainPathResult(data);
          if (result_paths != null && result_paths.size() > 0) {
            for (Iterator<String> iterator = result_paths.iterator(); iterator.hasNext(); ) {
              String s = iterator.next();
              final int i = EChatUtils2.checkFileTypeByPath(s);
              if (EChatUtils2.FileCheckResult.isLegal(i)) {
                if (isOriginal) {
                  //如果是原图按钮状态，则直接上传
                  if (EChatCoreUtils.isContent(s)) {
                    sendImageFromUri(Uri.parse(s));
                  } else {
                    sendImageFromPath(s);
                  }
                }
              } else {
                if (isOriginal) {
                  ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
                } else {
                  iterator.remove();
                }
              }
            }
            //如果不是原图按钮状态，则压缩后上传图片
            if (!isOriginal) {
              compressImages(result_paths);
            }
          }
        } else {
          List<Uri> result_uris = Matisse.obtainResult(data);
          if (result_uris != null && result_uris.size() > 0) {
            for (Iterator<Uri> iterator = result_uris.iterator(); iterator.hasNext(); ) {
              Uri uri = iterator.next();
              final int i = EChatUtils2.checkFileTypeByUri(getActivity(), uri);
              if (EChatUtils2.FileCheckResult.isLegal(i)) {
                if (isOriginal) {
                  sendImageFromUri(uri);
                }
              } else {
                if (isOriginal) {
                  ToastUtils.showShort(EChatUtils2.FileCheckResult.getMessage(i));
                } else {
                  iterator.remove();
                }
              }
            }
            if (!isOriginal) {
              compressImages(result_uris);
            }
          }
        }
      }
    } else {
      LogUtils.dTag("EChat_Handle", "UploadMedia: no data in Matisse channel");
    }
  }

  @Deprecated
  public final void copyUriToStorage(final Uri uri) {
    ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
      @Override
      public Boolean doInBackground() throws Throwable {
        String root;
        if (!TextUtils.isEmpty(PathUtils.getExternalAppCachePath())) {
          root = PathUtils.getExternalAppCachePath();
        } else {
          root = PathUtils.getInternalAppCachePath();
        }
        root += File.separator + "test";
        String fileName = EChatCoreUtils
            .buildTimestampFileName("Test", EChatCoreUtils.queryUriFileName(getActivity(), uri));
        return FileIOUtils
            .writeFileFromIS(new File(root, fileName), getActivity().getContentResolver().openInputStream(uri));
      }

      @Override
      public void onSuccess(Boolean result) {
        if (result) {
          ToastUtils.showShort("copy到内部存储成功");
        }
      }

      @Override
      public void onFail(Throwable t) {
        LogUtils.eTag("EChat_Handle", t);
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * isDestroyed exists only from API 17, so older versions check only isFinishing.
   */
  public boolean isActivityGone(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return activity.isDestroyed() || activity.isFinishing();
    }
    return activity.isFinishing();
  }

  /**
   * File name and video name both come from the Uri's queried display name, and the Uri string is
   * stored as the video path. otherProcess is true outside the chat process, which makes
   * startUploadService add extra parameters.
   */
  public final void sendVideoFromUri(final Uri uri, final String thumbnail) {
    final long companyId = ((ChatStats) getActivity()).getCompanyId();
    final VideoLocalMsg localMsg = new VideoLocalMsg();
    {
      localMsg.setLocalThumbnailName(new File(thumbnail).getName());
      localMsg.setLocalThumbnailPath(thumbnail);
      localMsg.setFileName(EChatCoreUtils.queryUriFileName(getActivity(), uri));
      localMsg.setLocalVideoName(EChatCoreUtils.queryUriFileName(getActivity(), uri));
      localMsg.setLocalVideoPath(uri.toString());
      localMsg.setMsgType(1);
      localMsg.setSendStatus(2);
      localMsg.setVisitorId(EChatCore.getInstance().getVisitorId());
      localMsg.setCompanyId(new Long(companyId).intValue());
      localMsg.setOrder(hasAuthToken);
      localMsg.setOtherProcess(!EChatCoreUtils.isChatProcess());
    }
    createVideoMessage(localMsg, companyId);
  }

  /**
   * Same as sendVideoFromUri, but the names come from the file path.
   */
  public final void sendVideoFromPath(final String path, final String thumbnail) {
    final long companyId = ((ChatStats) getActivity()).getCompanyId();
    final VideoLocalMsg localMsg = new VideoLocalMsg();
    {
      localMsg.setLocalThumbnailName(new File(thumbnail).getName());
      localMsg.setLocalThumbnailPath(thumbnail);
      localMsg.setFileName(new File(path).getName());
      localMsg.setLocalVideoName(new File(path).getName());
      localMsg.setLocalVideoPath(path);
      localMsg.setMsgType(1);
      localMsg.setSendStatus(2);
      localMsg.setVisitorId(EChatCore.getInstance().getVisitorId());
      localMsg.setCompanyId(new Long(companyId).intValue());
      localMsg.setOrder(hasAuthToken);
      localMsg.setOtherProcess(!EChatCoreUtils.isChatProcess());
    }
    createVideoMessage(localMsg, companyId);
  }

  /**
   * The list may hold String paths or Uris. The progress dialog is shown before the IO task starts
   * and dismissed when compression ends, fails or is cancelled, which can be before the messages
   * created inside the loop are finished.
   */
  public final <T> void compressImages(final List<T> ts) {
    LogUtils.iTag("EChat_Handle", "compress image start");
    showProgressDialog(getActivity(), "正在处理", false);
    ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {

      @Override
      public String doInBackground() throws Throwable {
        String cachePath = EChatCoreUtils.getUploadFilePath();

        // Luban's ignoreBy(2048) leaves images under 2048 KB uncompressed. Output items are Uris
        // or Files; each one becomes its own image message task.
        List<Object> files = Luban.with(getActivity())
            .load(ts)
            .setTargetDir(cachePath)
            .ignoreBy(2048)
            .get();
        for (Object o : files) {
          if (o instanceof Uri) {
            processUri(UploadMediaHandler.this, (Uri) o);
          } else if (o instanceof File) {
            processPath(UploadMediaHandler.this, ((File) o).getAbsolutePath());
          } else {
            // Any other output type is only logged and sends nothing.
            LogUtils.iTag("EChat_Handle", StringBuilderUtil.newStringBuilder("compress image result class:")
                .append(o.getClass())
                .toString());
          }
        }
        return null;
      }

      @Override
      public void onSuccess(String result) {
        LogUtils.iTag("EChat_Handle", "compress image over");
        dismissProgressDialog(getActivity());
      }

      @Override
      public void onFail(Throwable t) {
        LogUtils.eTag("EChat_Handle", t);
        dismissProgressDialog(getActivity());
      }

      @Override
      public void onCancel() {
        dismissProgressDialog(getActivity());
      }
    });
  }

  /**
   * Path-based images get a file name taken from the path; sendImageFromUri sets none.
   */
  public final void sendImageFromPath(final String path) {
    final ImageLocalMsg localMsg = new ImageLocalMsg();
    localMsg.setLocalFile(path);
    localMsg.setFileName(new File(path).getName());
    localMsg.setOrder(hasAuthToken);
    localMsg.setOtherProcess(!EChatCoreUtils.isChatProcess());
    createImageMessage(localMsg);
  }

  /**
   * Static forwarders that let the anonymous compression task reach the instance methods.
   */
  public static void processPath(UploadMediaHandler handler, String path) {
    handler.sendImageFromPath(path);
  }

  public static void processUri(UploadMediaHandler handler, Uri uri) {
    handler.sendImageFromUri(uri);
  }

  public final void sendImageFromUri(final Uri uri) {
    final ImageLocalMsg localMsg = new ImageLocalMsg();
    localMsg.setLocalFile(uri.toString());
    localMsg.setOrder(hasAuthToken);
    localMsg.setOtherProcess(!EChatCoreUtils.isChatProcess());
    createImageMessage(localMsg);
  }

  /**
   * Looks up the activities that handle ACTION_PICK on external images and takes the gallery3d
   * one; if none matches, the class name stays null.
   */
  public final void launchSystemGallery(PackageManager pm) {
    Intent huawei_it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    huawei_it.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    List<ResolveInfo> mList = pm.queryIntentActivities(huawei_it, 0);
    ResolveInfo resolveInfo = null;
    for (ResolveInfo info : mList) {
      if ("com.android.gallery3d".equals(info.activityInfo.packageName)) {
        resolveInfo = info;
        break;
      }
    }
    String className = resolveInfo == null ? null : resolveInfo.activityInfo.name;
    huawei_it.setComponent(new ComponentName("com.android.gallery3d", className));
    huawei_it.setPackage("com.android.gallery3d");
    huawei_it.putExtra("android.intent.extra.LOCAL_ONLY", true);
    huawei_it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    huawei_it.setType("video/*;image/*");
    // The result returns under REQUEST_CODE_FROM_SYSTEM_GALARY and is read by handleHuaweiResult.
    getActivity().startActivityForResult(huawei_it, EChatConstants.REQUEST_CODE_FROM_SYSTEM_GALARY);
  }

  public final void startUploadService(ChatMessage msg) {
    Intent intent = new Intent(getActivity(), EChatUploadService.class);
    // Inside the chat process the service is started with no extras. In any other process the
    // message id and the token saved by handleCall go along with it.
    if (!EChatCoreUtils.isChatProcess()) {
      //子进程需要更多的参数
      intent.putExtra("extra_echat_id", msg.getEchatId());
      intent.putExtra("extra_token", EChatCore.getInstance().getWorkOrderToken().token);
      intent.putExtra("extra_nonce", EChatCore.getInstance().getWorkOrderToken().nonce);
    }
    getActivity().startService(intent);
  }

  public void showProgressRes(Activity activity, int res) {
    showProgressDialog(activity, activity.getString(res), false);
  }

  public void showProgressMessage(Activity activity, String message) {
    showProgressDialog(activity, message, false);
  }

  /**
   * Runs on the UI thread, directly or posted. An existing dialog is reused with a new message and
   * cancelable setting, and nothing is shown once the activity is finishing or destroyed.
   */
  public void showProgressDialog(final Activity activity, final String message, final boolean cancelable) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        if (!isActivityGone(activity)) {
          if (progressDialog == null) {
            progressDialog = new ProgressDialog((Context) activity);
          }
          progressDialog.setCancelable(cancelable);
          progressDialog.setMessage(message);
          progressDialog.show();
        }
      }
    };
    if (ThreadUtils.isMainThread()) {
      runnable.run();
    } else {
      ThreadUtils.runOnUiThread(runnable);
    }
  }

  public void dismissProgressDialog(final Activity activity) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        // The field is cleared only when the dialog was showing and the activity is still alive;
        // otherwise the old dialog is kept for reuse.
        ProgressDialog temp = progressDialog;
        if (temp != null && temp.isShowing() && !isActivityGone(activity)) {
          temp.dismiss();
          temp.cancel();
          progressDialog = null;
        }
      }
    };
    if (ThreadUtils.isMainThread()) {
      runnable.run();
    } else {
      ThreadUtils.runOnUiThread(runnable);
    }
  }

  /**
   * Sends {functionName: "errorCallback", value: {errorFunctionName: "uploadMedia", type: code}}
   * to the page's callEchatJs on the UI thread. The codes used here are 0 for bad requests and 1
   * for SDK failures.
   */
  public final void sendErrorCallback(int code) {
    try {
      final JSONObject obj = new JSONObject();

      final JSONObject value = new JSONObject();
      value.putOpt("errorFunctionName", UPLOAD_MEDIA_FUNCTION);
      value.putOpt("type", code);

      obj.putOpt("functionName", "errorCallback");
      obj.putOpt("value", value);

      ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          agentWeb.getJsAccessEntrace()
              .quickCallJs("callEchatJs", obj.toString());
        }
      });
    } catch (JSONException e) {
      LogUtils.eTag("EChat_Handle", e);
    }
  }

  /**
   * Static forwarders used by the anonymous callbacks to reach instance state.
   */
  public static void reportError(UploadMediaHandler self, int errorType) {
    self.sendErrorCallback(errorType);
  }

  public static void forwardMessage(UploadMediaHandler self, ChatMessage result) {
    self.startUploadService(result);
  }

  public static void launchCamera(UploadMediaHandler self) {
    self.startCameraActivity();
  }

  public static void releaseLock(UploadMediaHandler self) {
    self.resetBusy();
  }

  public static boolean getHasAuthToken(UploadMediaHandler self) {
    return self.hasAuthToken;
  }

  public final void startCameraActivity() {
    Intent intent = new Intent(getActivity(), CameraActivity.class);
    final long limit = UploadParamStore.getInstance().getFileSizeLimit();
    // A limit of 0 falls back to 5 * 1024 * 1024 = 5242880 bytes; otherwise the configured limit
    // is passed as is. The result comes back under REQUEST_CODE_FROM_WX_CAMERA.
    intent.putExtra("extra_size", limit == 0 ? (5 * 1024 * 1024) : limit);
    getActivity().startActivityForResult(intent, EChatConstants.REQUEST_CODE_FROM_WX_CAMERA);
  }
}
