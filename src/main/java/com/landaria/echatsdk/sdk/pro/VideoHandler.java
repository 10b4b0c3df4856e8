/*
 * Serves the web page's video bridge call. handleCall parses a VideoMessage; in inline mode it
 * plays the video in the in-app full-screen player, and in player-loader mode it hands it to the
 * SDK's PlayerLoader, falling back to VideoPlayerActivity. Inline playback first records a
 * FileData entry for the video's identity key on an IO thread, then starts playback on the UI
 * thread whether that write succeeds or fails. A long press in the player reaches onPreDownload,
 * which offers a save dialog. Below Android 10, storage permission is requested before saveVideo
 * copies a cached file or downloads the video and passes it to saveFile2Movies.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.echat.jzvd.JZDataSource;
import com.echat.jzvd.JZVideoPlayer;
import com.echat.jzvd.JZVideoPlayerStandard;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.base.dialog.ListFragmentDialog;
import com.landaria.echatsdk.core.utils.DialogHelper;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.EncryptUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.PermissionUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.core.utils.UtilsTransActivity;
import com.landaria.echatsdk.datalib.entity.FileData;
import com.landaria.echatsdk.download.DownloadImpl;
import com.landaria.echatsdk.model.VideoMessage;
import com.landaria.echatsdk.ui.video.VideoPlayerActivity;
import com.landaria.echatsdk.utils.pub.media.CustomVideoPlayerStandard;
import com.landaria.echatsdk.utils.pub.media.JZCustomMediaSystem;
import com.landaria.echatsdk.utils.pub.media.JZMediaIjkplayer;

import java.io.File;
import java.io.FileDescriptor;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoHandler extends JsCallHandler implements CustomVideoPlayerStandard.OnLongClickDownloadCallback {
	public static final int MODE_INLINE = 1;
	public static final int MODE_PLAYER_LOADER = 2;
	/**
	 * Fixed at construction, and the two-argument constructor sets inline mode. Any other value
	 * makes handleCall do nothing after parsing.
	 */
	public final int mode;
	public static final String TYPE_VIDEO = "video";

	public VideoHandler(Activity context, AgentWeb agentWeb) {
		super(context, agentWeb);
		mode = MODE_INLINE;
	}

	public VideoHandler(Activity context, AgentWeb agentWeb, int mode) {
		super(context, agentWeb);
		this.mode = mode;
	}

	@Override
	public String handleCall(String data) {

		try {
			VideoMessage videoMessage = VideoMessage.parseObject(data);
			// The call is rejected only when both the remote url and the local path are empty;
			// either one alone is enough to continue.
			if (TextUtils.isEmpty(videoMessage.getUrl()) && TextUtils.isEmpty(videoMessage.getLocalVideoPath())) {
				reportErrorWithReason(0, "The url is null!");
				ToastUtils.showShort(R.string.echat_play_video_fail);
			} else {
				if (mode == MODE_INLINE) {
					playVideo(videoMessage);
				} else if (mode == MODE_PLAYER_LOADER) {
					if (EChatSDK.getInstance().getPlayerLoader() != null) {
						// In this mode the download url is passed as received, even if empty,
						// whereas playVideo falls back to the playback url.
						EChatSDK.getInstance().getPlayerLoader().playerVideo(getActivity(), videoMessage.getTitle(), videoMessage.getUrl(), videoMessage.getLocalVideoPath(), videoMessage.getFileName(), videoMessage.getDownloadUrl());
					} else {
						// The fallback activity gets only the remote url, so a message with only a
						// local path reaches it with an empty url.
						VideoPlayerActivity.launch(getActivity(), videoMessage.getUrl());
					}
				}
			}
		} catch (Exception e) {
			LogUtils.eTag("EChat_Handle", e);
		}
		// Every path returns null, including after a caught exception, so the bridge never
		// receives a result value.
		return null;
	}

	@Override
	public int getBridgeType() {
		return 4;
	}

	@Override
	public String getErrorFunctionName() {
		return TYPE_VIDEO;
	}

	@Override
	public void onPreDownload(String videoId, String videoFileName, String url) {
		LogUtils.iTag("EChat_Handle", String.format("长按播放界面触发 %s,\n%s,\n%s", videoId, videoFileName, url));

		// The dialog needs a support fragment manager, so any other activity type gets no save
		// option.
		if (getActivity() instanceof FragmentActivity) {
			// The video id given by the player is used as the identity key for the save.
			ListFragmentDialog dialog = new ListFragmentDialog(new SaveOptionListener(this, videoId, videoFileName, url));
			dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), "");
		}
	}

	/**
	 * 应用内播放视频，若设置了 PlayerLoader 则交由其播放。
	 *
	 * @param message VideoMessage
	 */
	public final void playVideo(final VideoMessage message) {
		// Without an activity, nothing is played and no FileData entry is written.
		if (getActivity() == null) {
			return;
		}
		final String url = message.getUrl();
		final String title = message.getTitle();
		final String downloadUrl;
		// The download url falls back to the playback url. The identity key falls back to the MD5
		// string of that download url, so the same link always maps to the same cache entry.
		if (TextUtils.isEmpty(message.getDownloadUrl())) {
			downloadUrl = message.getUrl();
		} else {
			downloadUrl = message.getDownloadUrl();
		}
		final String identityKey;
		if (TextUtils.isEmpty(message.getIdentityKey())) {
			identityKey = EncryptUtils.encryptMD5ToString(downloadUrl);
		} else {
			identityKey = message.getIdentityKey();
		}
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (EChatSDK.getInstance().getPlayerLoader() != null) {
					try {
						EChatSDK.getInstance().getPlayerLoader().playerVideo(getActivity(), message.getTitle(), message.getUrl(), message.getLocalVideoPath(), message.getFileName(), downloadUrl);
					} catch (Exception e) {
						LogUtils.eTag("EChat_Handle", e);
					}
				} else {
					LogUtils.iTag("EChat_Handle", "playVideo: url:" + url + ",title:" + title);
					// The custom system interface is set first. If an IjkMediaPlayer can be built
					// and released, the ijk interface replaces it; otherwise support stays false.
					JZVideoPlayer.setMediaInterface(new JZCustomMediaSystem());
					boolean support = true;
					try {
						new IjkMediaPlayer().release();
						JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
					} catch (Throwable e) {
						support = false;
					}
					try {

						JZDataSource jzDataSource;
						if (TextUtils.isEmpty(message.getLocalVideoPath())) {
							jzDataSource = new JZDataSource(url);
							if (!TextUtils.isEmpty(message.getFileName())) {
								// Only remote urls that have a file name carry the identity key,
								// file name and download url in the data source objects. Local
								// paths and nameless remote urls carry none.
								jzDataSource.objects = new Object[]{identityKey, message.getFileName(), downloadUrl};
							}
						} else {
							String localVideoPath = message.getLocalVideoPath();
							// A content URI is opened as a file descriptor only when ijk is
							// available; otherwise the URI string is passed as if it were a path.
							if (EChatCoreUtils.isContent(localVideoPath)) {
								if (support) {
									FileDescriptor fileDescriptor = EChatCoreUtils.getUri2Fd(getActivity(), Uri.parse(localVideoPath));
									jzDataSource = new JZDataSource(fileDescriptor);
								} else {
									jzDataSource = new JZDataSource(localVideoPath);
								}
							} else {
								jzDataSource = new JZDataSource(localVideoPath);
							}
						}
						// This static orientation is set before the player starts, so full screen
						// uses the SDK's configured orientation.
						JZVideoPlayer.NORMAL_ORIENTATION = EChatCore.getInstance().getOrientation();
						JZVideoPlayer jJzVideoPlayerPlay = JZVideoPlayerStandard
								.startFullscreen(getActivity(),
										CustomVideoPlayerStandard.class, jzDataSource);
						// Registers this handler so that a long press in the player reaches
						// onPreDownload.
						if (jJzVideoPlayerPlay instanceof CustomVideoPlayerStandard) {
							((CustomVideoPlayerStandard) jJzVideoPlayerPlay).setDownloadCallback(VideoHandler.this);
						}
					} catch (Throwable e) {
						LogUtils.eTag("EChat_Handle", e);
						ToastUtils.showShort(R.string.echat_play_video_fail);
					}
				}
			}
		};
		ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
			@Override
			public Object doInBackground() throws Throwable {
				// Reuses the entry for this identity key or creates one, then stores type 3 and
				// the download url before inserting it.
				FileData fileData = EChatCore.getInstance().getFileDataCache().getByIdentityKey(identityKey);
				if (fileData == null) {
					fileData = new FileData();
				}
				fileData.setIdentityKey(identityKey);
				fileData.setType(3);
				fileData.setUrl(downloadUrl);
				EChatCore.getInstance().getFileDataCache().insertFile(fileData);
				return null;
			}

			@Override
			public void onSuccess(Object result) {
				// Playback runs on the UI thread after both success and failure, so a cache write
				// error never stops playback.
				ThreadUtils.runOnUiThread(runnable);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onFail(Throwable t) {
				ThreadUtils.runOnUiThread(runnable);
				LogUtils.eTag("EChat_Handle", t);
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Holds the values needed to save one video. Only item position 1 starts a save, and every
	 * other position is ignored.
	 */
	static class SaveOptionListener implements ListFragmentDialog.OnItemClickListener {

		private final VideoHandler videoHandler;
		private final String identityKey;
		private final String fileName;
		private final String url;

		public SaveOptionListener(VideoHandler videoHandler, String identityKey, String fileName, String url) {
			this.videoHandler = videoHandler;
			this.identityKey = identityKey;
			this.fileName = fileName;
			this.url = url;
		}

		@Override
		public void onClick(int position) {

			if (position == 1) {
				// Below Android 10, the storage permission is requested first, and its rationale
				// and result go to the two helper classes that keep this listener. From Android 10
				// on, saving starts at once.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					String permission = "STORAGE";

					PermissionUtils.permission(permission)
							.rationale(new StorageRationaleListener(this)).callback(new StoragePermissionCallback(this)).request();
				} else {
					saveVideoFromDialog(videoHandler, identityKey, fileName, url);
				}
			}
		}

	}

	static class StorageRationaleListener implements PermissionUtils.OnRationaleListener {
		private final SaveOptionListener saveOption;


		public StorageRationaleListener(SaveOptionListener saveOption) {
			this.saveOption = saveOption;
		}

		@Override
		public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
			DialogHelper.showRationaleDialog(shouldRequest, saveOption.videoHandler.getActivity());
		}
	}

	/**
	 * Saves once permission is granted. On denial, it shows the dialog that opens the app's
	 * settings.
	 */
	static class StoragePermissionCallback implements PermissionUtils.SimpleCallback {

		private final SaveOptionListener saveOption;


		public StoragePermissionCallback(SaveOptionListener saveOption) {
			this.saveOption = saveOption;
		}

		@Override
		public void onGranted() {
			saveVideoFromDialog(saveOption.videoHandler, saveOption.identityKey, saveOption.fileName, saveOption.url);
		}

		@Override
		public void onDenied() {
			DialogHelper.showOpenAppSettingDialog(saveOption.videoHandler.getActivity());
		}
	}

	public static void saveVideoFromDialog(final VideoHandler videoHandler, final String identityKey, final String fileName, final String url) {
		videoHandler.saveVideo(identityKey, fileName, url);
	}

	/**
	 * Runs on an IO thread and returns the result of saveFile2Movies, which onSuccess turns into a
	 * toast. A cached file at the stored path is copied directly. Otherwise the video is
	 * downloaded into the app's video folder, the entry's path is stored, and the downloaded file
	 * is copied.
	 */
	public final void saveVideo(final String identityKey, final String fileName, final String url) {
		ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {

			@Override
			public Boolean doInBackground() throws Throwable {
				FileData fileData = EChatCore.getInstance().getFileDataCache().getByIdentityKey(identityKey);
				// An entry whose path is empty, missing on disk or a directory falls through to a
				// fresh download.
				if (fileData != null) {
					String filePath = fileData.getFilePath();
					if (!TextUtils.isEmpty(filePath)) {
						File file = new File(filePath);
						if (file.exists() && !file.isDirectory()) {
							LogUtils.wTag("DEBUG", "直接开始复制视频到公共文件夹");
							return EChatCoreUtils.saveFile2Movies(getActivity(), filePath, null, fileName);
						}
					}
				}
				// A new entry is inserted before the download starts, so the identity key stays
				// recorded even if the download then fails.
				if (fileData == null) {
					fileData = new FileData();
					fileData.setUrl(url);
					fileData.setType(3);
					fileData.setIdentityKey(identityKey);
					EChatCore.getInstance().getFileDataCache().insertFile(fileData);
					LogUtils.wTag("DEBUG", "保存视频文件数据到数据库");
				}
				File file = DownloadImpl.getInstance(getActivity())
						.url(url)
						.target(new File(EChatCoreUtils.getVideoDstFilePath()), fileName)
						.setEnableIndicator(false)
						.get();
				LogUtils.wTag("DEBUG", "下载到app专有文件夹");
				// The entry, new or reused, is written again with the downloaded file's absolute
				// path, so the next save can copy it directly.
				fileData.setFilePath(file.getAbsolutePath());
				EChatCore.getInstance().getFileDataCache().insertFile(fileData);
				return EChatCoreUtils.saveFile2Movies(getActivity(), file.getAbsolutePath(), null, fileName);
			}

			@Override
			public void onSuccess(Boolean result) {
				if (result) {
					ToastUtils.showShort(R.string.echat_save_success);
				} else {
					ToastUtils.showShort(R.string.echat_save_fail);
				}
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onFail(Throwable t) {
				LogUtils.eTag("EChat_Handle", t);
				ToastUtils.showShort(R.string.echat_save_fail);
			}
		});
	}

}
