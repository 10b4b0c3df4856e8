/*
 * Ties the camera to the fragment lifecycle: onResume starts a background HandlerThread, picks a
 * camera and opens it once the TextureView's surface exists, and onPause closes it and quits the
 * thread. Opening runs on the camera thread, where onOpened builds a one-surface preview session;
 * the start is then posted to the main thread, which sets cameraOpened and tells the presenter.
 * From then on every texture update is scaled and passed on. A one-permit semaphore keeps
 * closeCamera from running while an open is still pending.
 */
package com.dalvavex.sdk.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvavex.sdk.CameraType;
import com.dalvavex.sdk.IPresenter;
import com.dalvavex.sdk.live.execption.LiveExecption;
import com.dalvavex.sdk.live.presenter.LivePresenter;
import com.jyface.so.Log;

import java.util.Collections;
import java.util.concurrent.Semaphore;

/**
 * Camera2 preview on the presenter's TextureView. Each preview frame goes to the presenter as a
 * small bitmap. When the camera can't be opened (none on the device, no permission, an error)
 * the user is told and the live check stops with ERROR_CAMERA, which callers read as a failed
 * check.
 */
public class Camera2Fragment extends Fragment {

    private static final String TAG = "Camera2";
    /* Width of the frames handed to the presenter; the height keeps the view's aspect */
    private static final int FRAME_WIDTH = 480;

    /**
     * Set only through newInstance and used from onCreate on, so the fragment must be made by that
     * method.
     */
    private IPresenter presenter;
    /**
     * Read by findCamera in onResume, so setCameraType takes effect at the next resume.
     */
    private CameraType cameraType = CameraType.FONT;

    private TextureView textureView;
    private HandlerThread cameraThread;
    /**
     * Exists only between onResume and onPause; openCamera returns when it is null, so a late
     * surface callback opens nothing.
     */
    private Handler cameraHandler;
    /**
     * Written on the camera thread and read from the main thread.
     */
    private volatile CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * Touched only on the main thread; it gates frame delivery and the onCameraClosed call.
     */
    private boolean cameraOpened;
    /* Held from the open request until the device reports back, so closing waits for it */
    private final Semaphore cameraOpenLock = new Semaphore(1);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Camera2Fragment newInstance(IPresenter presenter) {
        Camera2Fragment fragment = new Camera2Fragment();
        fragment.presenter = presenter;
        return fragment;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.init(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = presenter.getView(inflater, container, savedInstanceState);
        // The presenter's view must be a TextureView, or this cast throws ClassCastException.
        textureView = (TextureView) view;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraThread = new HandlerThread("CameraBackground");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());

        // With no matching camera the listener is never set, so no open is tried.
        final String cameraId = findCamera();
        if (cameraId == null) {
            cameraFailed("未找到可用的摄像头");
            return;
        }
        // The listener covers a surface that is not ready yet; the isAvailable check below covers
        // one that already exists, for which onSurfaceTextureAvailable does not come again.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera(cameraId);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // The width test avoids division by zero; a 1080 × 1920 view gives 480 × 853, as
                // 921600 / 1080 rounds down.
                if (cameraOpened && textureView.getWidth() > 0) {
                    int height = FRAME_WIDTH * textureView.getHeight() / textureView.getWidth();
                    presenter.updatePreview(textureView.getBitmap(FRAME_WIDTH, height));
                }
            }
        });
        if (textureView.isAvailable()) {
            openCamera(cameraId);
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        cameraThread.quitSafely();
        cameraThread = null;
        cameraHandler = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Returns the id of the camera facing the way cameraType asks, or null when there is none.
     */
    private String findCamera() {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first id whose lens faces the requested way is chosen; an access error is logged
            // and treated as no camera.
            for (String id : manager.getCameraIdList()) {
                Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == cameraType.getLensFacing()) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "camera list: " + e.getMessage());
        }
        return null;
    }

    private void openCamera(String cameraId) {
        if (cameraDevice != null || cameraHandler == null) {
            return;
        }
        // The permission is only checked, not requested; without it the check fails through
        // cameraFailed.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraFailed("无相机权限无法使用此功能");
            return;
        }
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        // The permit is taken before openCamera and given back once the device answers or the call
        // throws, so closeCamera blocks until the open settles.
        cameraOpenLock.acquireUninterruptibly();
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                // onError or onDisconnected can follow onOpened; pending makes sure the permit is
                // released once, not twice.
                private boolean pending = true;

                private void openDone() {
                    if (pending) {
                        pending = false;
                        cameraOpenLock.release();
                    }
                }

                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                    openDone();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A disconnect closes the device silently; only onError tells the user and
                    // stops the check.
                    camera.close();
                    cameraDevice = null;
                    openDone();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    openDone();
                    cameraFailed("相机打开失败");
                }
            }, cameraHandler);
        } catch (CameraAccessException | SecurityException e) {
            // No callback will come, so the permit is returned here.
            cameraOpenLock.release();
            cameraFailed("相机打开失败");
        }
    }

    private void startPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The camera writes 640 × 480 buffers; frames for the presenter are scaled from the
            // view by getBitmap anyway.
            texture.setDefaultBufferSize(640, 480);
            Surface surface = new Surface(texture);
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // closeCamera may have cleared the device before the session was configured;
                    // then the session is not used.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        session.setRepeatingRequest(builder.build(), null, cameraHandler);
                    } catch (CameraAccessException e) {
                        cameraFailed("相机预览失败");
                        return;
                    }
                    // cameraOpened and the presenter callback belong on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cameraOpened = true;
                            presenter.onCameraOpened();
                        }
                    });
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    cameraFailed("相机预览失败");
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            cameraFailed("相机预览失败");
        }
    }

    private void closeCamera() {
        // Waits for any pending open; the session is closed before its device.
        cameraOpenLock.acquireUninterruptibly();
        try {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        } finally {
            cameraOpenLock.release();
        }
        // onCameraClosed is sent only when the posted start has set cameraOpened.
        if (cameraOpened) {
            cameraOpened = false;
            presenter.onCameraClosed();
        }
    }

    /**
     * May be called from the camera thread, so the toast and the stop are posted to the main
     * thread.
     */
    private void cameraFailed(final String message) {
        Log.e(TAG, message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when the fragment is detached or the activity is finishing; otherwise
                // presenter must be a LivePresenter, whose adapter gets ERROR_CAMERA at position
                // 0.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    ((LivePresenter) presenter).adapter.stopByError(0, new LiveExecption(LiveExecption.ERROR_CAMERA));
                }
            }
        });
    }
}
