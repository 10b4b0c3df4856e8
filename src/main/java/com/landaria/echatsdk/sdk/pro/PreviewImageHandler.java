/*
 * Handles the web page's previewImage bridge call by parsing its JSON argument into an
 * ImageMessage. If the SDK has a browser loader, the message goes to it. Otherwise showImages
 * builds and shows an image browser from an IO-thread task. showImages builds one ImageModel per
 * image and picks a display source from the original URL, a local file, a file path stored in
 * FileDataCache, or the small image. It also records identity keys it has not seen in
 * FileDataCache. The previewing flag marks a browser as being built.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.model.ImageMessage;
import com.landaria.echatsdk.core.utils.FileUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.FileData;
import com.landaria.echatsdk.imagebrowserlibrary.ImageBrowser;
import com.landaria.echatsdk.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.landaria.echatsdk.imagebrowserlibrary.model.ImageBrowserConfig;
import com.landaria.echatsdk.imagebrowserlibrary.model.ImageModel;
import com.landaria.echatsdk.utils.pub.imagebrowser.IBImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewImageHandler extends JsCallHandler {

    /**
     * True from the start of a build until show() has been called; also reset when the IO task is
     * cancelled or fails, so an exception thrown part way through showImages does not leave it
     * set.
     */
    public volatile boolean previewing = false;

    public PreviewImageHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public int getBridgeType() {
        return 2;
    }

    @Override
    public String handleCall(String data) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", StringUtil2.concat("[DEBUG] PreviewImage: ", data));
        }
        try {
            // Any parse or loader exception is caught below and only logged; the page always gets
            // null back from this call.
            ImageMessage imageMessage = ImageMessage.parseObject(data, ImageMessage.class);
            if (EChatSDK.getInstance().getBrowserLoader() != null) {
                EChatSDK.getInstance().getBrowserLoader().preview(getActivity2(), imageMessage);
            } else {

                // showImages runs in an IO-thread task, where its FileDataCache lookups and
                // inserts reach the repository; onSuccess has nothing to do.
                ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

                    @Override
                    public Object doInBackground() throws Throwable {
                        showImages(imageMessage);
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onCancel() {
                        previewing = false;
                    }

                    @Override
                    public void onFail(Throwable t) {
                        LogUtils.eTag("EChat_Handle", t);
                        previewing = false;
                    }
                });

            }
        } catch (Exception e) {
            LogUtils.eTag("EChat_Handle", e);
        }
        return null;
    }

    public final Activity getActivity2() {
        return getActivity();
    }

    public final ImageBrowserConfig.ScreenOrientationType getScreenOrientationType() {
        // Maps the core orientation setting to the browser's: 1 gives portrait, 4 or -1 allow all
        // orientations, and any other value falls through to landscape.
        switch (EChatCore.getInstance().getOrientation()) {
            case 1:
                return ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
            case 4:
            case -1:
                return ImageBrowserConfig.ScreenOrientationType.Screenorientation_All;
        }
        return ImageBrowserConfig.ScreenOrientationType.Screenorientation_Landscape;
    }

    /**
     * synchronized, so builds run one after another; a null message or an empty URL list returns
     * before previewing is touched.
     */
    public final synchronized void showImages(ImageMessage imageMessage) {
        if (imageMessage == null) {
            return;
        }
        if (imageMessage.getUrls() == null || imageMessage.getUrls().size() == 0) {
            return;
        }

        if (previewing) {
            return;
        }

        previewing = true;

        // current is treated as 1-based and turned into a 0-based position clamped at zero, so 3
        // becomes 2 while 1 and 0 both become 0.
        imageMessage.setCurrent(imageMessage.getCurrent() - 1 >= 0 ? imageMessage.getCurrent() - 1 : 0);
        List<ImageModel> imageModelList = new ArrayList<>();

        FileDataCache fileDataCache = EChatCore.getInstance().getFileDataCache();
        for (ImageMessage.Image image : imageMessage.getUrls()) {
            ImageModel imageModel = new ImageModel();
            imageModel.setCurrentUrl(image.getSmallImg());
            imageModel.setOriginUrl(image.getSourceImg());
            imageModel.setFileName(image.getFileName());
            imageModel.setIdentityKey(image.getIdentityKey());
            // Source priority for each image: the original flag first, then an existing local
            // file, then a stored FileData path, and otherwise the small image. setOriginImage
            // records that something other than the small image was chosen.
            boolean existLocalFile = !TextUtils.isEmpty(image.getLocalFile()) && FileUtils.isFileExists(image.getLocalFile());
            if (image.getIsOrignal() == 1) { // 优先显示原图
                imageModel.setCurrentUrl(image.getSourceImg());
                imageModel.setOriginImage(true);
            } else if (existLocalFile) { // 优先显示本地文件，如果存在的话
                imageModel.setCurrentUrl(image.getLocalFile());
                imageModel.setOriginImage(true);
            } else if (!TextUtils.isEmpty(image.getIdentityKey())) {
                // A known identity key switches to its stored path only if that file still exists
                // on disk. An unknown key gets a type 1 FileData with the source URL inserted,
                // which marks the cache dirty.
                FileData fileData = fileDataCache.getByIdentityKey(image.getIdentityKey());
                if (fileData != null) {
                    if (!TextUtils.isEmpty(fileData.getFilePath()) && new File(fileData.getFilePath()).exists()) {
                        imageModel.setCurrentUrl(fileData.getFilePath());
                        imageModel.setOriginImage(true);
                    }
                } else {
                    FileData fileData2 = new FileData();
                    fileData2.setIdentityKey(image.getIdentityKey());
                    fileData2.setUrl(image.getSourceImg());
                    fileData2.setType(1);
                    fileDataCache.insertFile(fileData2);
                }
            }
            // Uses the source image when there is no small image and no earlier rule picked
            // another source.
            if (TextUtils.isEmpty(image.getSmallImg()) && !imageModel.isOriginImage()) { // 如果小图为空, 直接显示原图, 大图
                imageModel.setCurrentUrl(image.getSourceImg());
                imageModel.setOriginImage(true);
            }
            imageModelList.add(imageModel);
        }

        ImageBrowser.with(getActivity2())
                .setIndicatorHide(true)// 设置是否隐藏指示器
                .setUseEChatShadeView(true)// 使用阴影
                .setCurrentPosition(imageMessage.getCurrent())// 当前位置
                .setImageEngine(new IBImageEngine())// 设置图片加载引擎
                .setImageModelList(imageModelList)// 设置数据ImageModels或者图片URL
                .setScreenOrientationType(getScreenOrientationType())
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        LogUtils.iTag("EChat_Handle", "onPageSelected:" + position);
                    }
                })// 设置页面监听器
                .setFullScreenMode(true)// 设置全屏
                .show();

        // Cleared only after show() returns, so the flag covers the whole build.
        previewing = false;
    }

    public static final String FUNCTION_NAME = "previewImage";
}
