package com.dalvavex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drives a camera screen: supplies the preview view, hears when the camera opens and closes, and
 * takes each preview frame. The camera fragment calls these on the main thread.
 */
public interface IPresenter {

    /**
     * 返回预览界面（TextureView）
     */
    View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void init(Context context);

    void onCameraOpened();

    void onCameraClosed();

    void updatePreview(Bitmap bitmap);

    void release();
}
