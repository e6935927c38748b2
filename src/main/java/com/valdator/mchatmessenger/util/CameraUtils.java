/*
 * Drives one android.hardware.Camera held in static fields, so every caller shares the same open
 * camera, its id, its display orientation and its chosen preview frame rate. Opening picks the
 * device, fixes a preview frame rate, sets the recording hint, and chooses preview and picture
 * sizes through calculatePerfectSize for a 1024x576 target. It then applies mOrientation.
 * calculateCameraPreviewOrientation only stores that orientation, so it has to run before opening
 * for the value to take effect. releaseCamera must run before another open, which switchCamera
 * does itself. The open, release, preview, capture and size-setting methods are static
 * synchronized, so those calls from different threads run one at a time.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @ClassName: CameraUtils
 * @Description: 相机工具类
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    /**
     * Used by switchCamera when reopening. The open methods multiply their rate by 1000 because
     * the Camera API expresses fps ranges in thousandths, so 30 becomes 30000.
     */
    public static final int DESIRED_PREVIEW_FPS = 30;
    /**
     * Target size passed to calculatePerfectSize for both preview and picture; when the device
     * lacks 1024x576, the size that method picks is used instead.
     */
    public static final int DEFAULT_WIDTH = 1024;
    public static final int DEFAULT_HEIGHT = 576;
    /**
     * The single shared camera. Null means closed, and the open methods and releaseCamera test it
     * to decide whether to open, refuse or release.
     */
    private static Camera mCamera;
    /**
     * Starts as the front-facing constant. calculateCameraPreviewOrientation passes this value to
     * Camera.getCameraInfo.
     */
    private static int mCameraID = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Display rotation in degrees from calculateCameraPreviewOrientation. It is 0 until that runs
     * and is applied only when a camera is opened.
     */
    private static int mOrientation;
    private static boolean isPriviewing, isTakePic;
    /**
     * Chosen preview rate in thousandths of a frame per second (for example 30000 for 30 fps), as
     * returned by chooseFixedPreviewFps.
     */
    private static int mCameraPreviewFps; // 相机预览帧率

    /**
     * 打开前置相机（没有前置则打开后置）
     */
    public static synchronized void openFrontalCamera(int desiredPreviewFps) {
        // If a camera is already open, keep it instead of throwing as openCamera does.
        if (mCamera != null) return;
        // Lookup and configuration share one try whose catch ignores every exception. If
        // Camera.open fails, mCamera stays null and later calls see no camera.
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cnt = Camera.getNumberOfCameras();
            // Takes the first front-facing camera in index order; the loop stops at the first
            // match.
            for (int n = 0; n < cnt; ++n) {
                Camera.getCameraInfo(n, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mCamera = Camera.open(n);
                    mCameraID = cameraInfo.facing;
                    break;
                }
            }

            // 手机只有一个后置
            if (mCamera == null) {
                // Camera.open() with no argument opens the first back-facing camera.
                mCamera = Camera.open();
                mCameraID = Camera.CameraInfo.CAMERA_FACING_BACK;
            }

            // Camera.open() returns null when there is no back camera; the exception thrown here
            // lands in the catch below.
            if (mCamera == null) {
                throw new RuntimeException("Unable to open camera");
            }
            Log.e(TAG, "openFrontalCamera success--");
            Camera.Parameters param = mCamera.getParameters();

            // desiredPreviewFps is in frames per second and the API works in thousandths, so 30
            // becomes 30000. The chosen range is written into param and committed by setParameters
            // below.
            mCameraPreviewFps = chooseFixedPreviewFps(param, desiredPreviewFps * 1000);

            // 提示相机用于录制
            param.setRecordingHint(true);
            mCamera.setParameters(param);
            // setPreviewSize and setPictureSize read fresh parameters from the camera and write
            // them back. The frame rate and recording hint must be committed first; otherwise
            // those calls would write back parameters without them.
            setPreviewSize(mCamera, DEFAULT_WIDTH, DEFAULT_HEIGHT);
            setPictureSize(mCamera, DEFAULT_WIDTH, DEFAULT_HEIGHT);
            mCamera.setDisplayOrientation(mOrientation);
        } catch (Exception e) {
            // 打开失败时忽略
        }

    }

    /**
     * 打开相机
     *
     * @param cameraId 摄像头id
     * @param desiredPreviewFps 希望的帧率
     */
    public static synchronized void openCamera(int cameraId, int desiredPreviewFps) {
        // Unlike openFrontalCamera, a second open without releaseCamera is an error here;
        // switchCamera releases first for this reason.
        if (mCamera != null) {
            throw new RuntimeException("camera already initialized!");
        }
        // cameraId is a device index from 0 to Camera.getNumberOfCameras() - 1. An invalid index
        // or a camera in use makes Camera.open throw, and the exception reaches the caller.
        mCamera = Camera.open(cameraId);

        if (mCamera == null) {
            throw new RuntimeException("Unable to open camera");
        }
        mCameraID = cameraId;

        Camera.Parameters parameters = mCamera.getParameters();

        // Same thousandths conversion as in openFrontalCamera. Parameters are committed before the
        // sizes are chosen because the size methods re-read them from the camera.
        mCameraPreviewFps = chooseFixedPreviewFps(parameters, desiredPreviewFps * 1000);

        // 提示相机用于录制
        parameters.setRecordingHint(true);
        mCamera.setParameters(parameters);

        setPreviewSize(mCamera, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setPictureSize(mCamera, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        // Applies the orientation last computed by calculateCameraPreviewOrientation, or 0 if it
        // has not run.
        mCamera.setDisplayOrientation(mOrientation);
    }

    /**
     * 设置预览的画面
     */
    public static synchronized void startPreviewDisplay(SurfaceHolder holder) {
        // With no open camera this does nothing, so it must follow an open method.
        if (mCamera == null) {
            return;
        }
        try {
            // The surface is attached before startPreview. Exceptions, such as the IOException
            // setPreviewDisplay can throw, are only printed.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 转换摄像头
     *
     * @param cameraID 摄像头id
     * @param holder
     */
    public static synchronized void switchCamera(int cameraID, SurfaceHolder holder) {
        // Same id: nothing to do, and the current preview keeps running.
        if (mCameraID == cameraID) return;
        mCameraID = cameraID;
        // Release must come before openCamera, which throws while mCamera is still set.
        releaseCamera();
        // 打开相机
        openCamera(mCameraID, DESIRED_PREVIEW_FPS);
        // 显示在屏幕上
        startPreviewDisplay(holder);
    }

    /**
     * Stops the preview and clears the preview callback before release, then sets mCamera to null
     * so a later open is allowed. With no camera open it does nothing.
     */
    public static synchronized void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 开始视频预览
     */
    public static synchronized void startPreview() {
        if (isPriviewing) {
            return;
        }
        if (mCamera != null) {
            isPriviewing = true;
            mCamera.startPreview();
            isPriviewing = false;
        }
    }

    /**
     * 停止视频预览
     */
    public static synchronized void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * 拍照
     *
     * @param shutter
     * @param raw
     * @param jpeg
     */
    public static synchronized void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (mCamera != null) {
            // isTakePic stays true until a MyCallBack passed as a picture callback clears it in
            // onPictureTaken.
            isTakePic = true;
            Log.e(TAG, "takePicture");
            mCamera.takePicture(null, raw, jpeg);
            Log.e(TAG, "takePicture over");
        }
    }

    /**
     * 设置预览的分辨率
     *
     * @param width
     * @param height
     */
    public static synchronized void setPreviewSize(Camera camera, int width, int height) {

        // 获取手机所支持的分辨率集合
        final Camera.Parameters params = camera.getParameters();
        // calculatePerfectSize sorts this supported list in place before choosing from it.
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        Camera.Size perfectSize = calculatePerfectSize(previewSizes, width, height);
        params.setPreviewSize(perfectSize.width, perfectSize.height);
        Log.e(TAG, "setPreviewSize width--" + perfectSize.width + " height:" + perfectSize.height);
        camera.setParameters(params);
    }

    /**
     * 获取预览分辨大小
     *
     * @return
     */
    public static Camera.Size getPreviewSize() {
        // Returns null when no camera is open, so callers must check before reading width and
        // height.
        if (mCamera != null) {
            return mCamera.getParameters().getPreviewSize();
        }
        return null;
    }

    /**
     * 设置拍照的分辨率
     *
     * @param width
     * @param height
     */
    public static synchronized void setPictureSize(Camera camera, int width, int height) {

        final Camera.Parameters params = camera.getParameters();
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        Camera.Size perfectSize = calculatePerfectSize(pictureSizes, width, height);
        params.setPictureSize(perfectSize.width, perfectSize.height);
        Log.e(TAG, "setPictureSize width--" + perfectSize.width + " height:" + perfectSize.height);
        camera.setParameters(params);
    }

    /**
     * 获取图片的分辨率大小
     *
     * @return
     */
    public static Camera.Size getPictureSize() {
        if (mCamera != null) {
            return mCamera.getParameters().getPictureSize();
        }
        return null;
    }

    /**
     * Screen width in pixels from the application context's display metrics; getCurrentScreenSize
     * uses it as its base target.
     */
    private static int getScreenMessage() {
        return BaseApp.getInstance().getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    /**
     * 通过当前屏幕的分辨率获得比较合适的手机分辨率
     *
     * @param listSize
     * @param factor   当前屏幕宽度的倍数
     * @return
     */
    private static Camera.Size getCurrentScreenSize(List<Camera.Size> listSize, int factor) {
        // Picks the size whose shorter side is closest to screen width times factor. For example,
        // with a width of 1080 and factor 1, sizes 1280x720 and 1920x1080 deviate by 360 and 0, so
        // 1920x1080 wins. Null or empty input returns null.
        if (listSize != null && listSize.size() > 0) {
            int screenW = getScreenMessage();
            // 当前屏幕大小
            int currentIndex = screenW * factor;
            int listSum = listSize.size();
            // 记录每个分辨率最短边与目标大小的偏差
            int[] markIndexs = new int[listSum];
            int index = 0;
            int markIndex = 0;
            for (Camera.Size size : listSize) {
                // 取出最短边进行比较
                int itemSize = size.width < size.height ? size.width : size.height;
                markIndexs[index++] = Math.abs(itemSize - currentIndex);
            }
            int min = 0;
            // 定位markIndexs里最小偏差索引
            for (int i = 0; i < listSum; i++) {
                // The first deviation seeds min, and later ones replace it only when strictly
                // smaller. Ties therefore keep the earliest size, and markIndex stays 0 when the
                // first size is best.
                if (i == 0) {
                    min = markIndexs[i];
                } else {
                    int item = markIndexs[i];
                    if (item < min) {
                        min = item;
                        markIndex = i;
                    }
                }
            }
            return listSize.get(markIndex);
        }
        return null;
    }


    /**
     * 根据所给的width\height 筛选出符合的最合适的尺寸
     *
     * @param resolutionList
     * @param width
     * @param height
     * @return
     */
    public static synchronized Camera.Size calculatePerfectSize(List<Camera.Size> resolutionList, int width,
                                                                int height) {
        // Sorts the caller's list in place by ascending width, so the starting candidate is the
        // narrowest size. The list must be non-empty, since get(0) follows.
        sortList(resolutionList);
        Camera.Size previewSize = resolutionList.get(0);
        boolean hasSize = false;
        // An exact width-and-height match wins at once. A size sharing only the width (or only the
        // height) replaces the candidate when its other side is closer, and sets hasSize, after
        // which sizes matching neither side are ignored. Before any such match, a size replaces
        // the candidate only when both sides are strictly closer. For 1024x576 with sorted sizes
        // 640x360, 800x600 and 1280x720, 800x600 wins (224 vs 384 in width, 24 vs 216 in height),
        // and 1280x720 is not closer in width (256 vs 224).
        for (Camera.Size size : resolutionList) {
            if (size.width == width && size.height == height) {
                previewSize = size;
                hasSize = true;
                break;
            } else if (size.width == width) {
                if (Math.abs(previewSize.height - height) > Math
                        .abs(size.height - height)) {
                    previewSize = size;
                }
                hasSize = true;
            } else if (size.height == height) {
                if (Math.abs(previewSize.width - width) > Math
                        .abs(size.width - width)) {
                    previewSize = size;
                }
                hasSize = true;
            } else {
                if (!hasSize) {
                    if (Math.abs(previewSize.width - width) > Math
                            .abs(size.width - width)
                            && Math.abs(previewSize.height - height) > Math
                            .abs(size.height - height)) {
                        previewSize = size;
                    }
                }
            }
        }
        return previewSize;
    }


    private static void sortList(List<Camera.Size> listSize) {
        // Compares widths only, so sizes of equal width compare equal; because Collections.sort is
        // stable, they keep their original relative order.
        Collections.sort(listSize, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size pre, Camera.Size after) {
                if (pre.width > after.width) {
                    return 1;
                } else if (pre.width < after.width) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * expectedThoudandFps is in thousandths, for example 30000. A supported fixed range equal to
     * it is set on parameters and returned.
     */
    public static int chooseFixedPreviewFps(Camera.Parameters parameters, int expectedThoudandFps) {
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        for (int[] entry : supportedPreviewFpsRanges) {
            if (entry[0] == entry[1] && entry[0] == expectedThoudandFps) {
                parameters.setPreviewFpsRange(entry[0], entry[1]);
                return entry[0];
            }
        }
        // This fallback leaves parameters unchanged and only reports a rate derived from the
        // current range: [30000, 30000] gives 30000, while [15000, 30000] gives 30000 / 2 = 15000.
        int[] tmp = new int[2];
        // 获取当前预览帧率范围
        parameters.getPreviewFpsRange(tmp);
        // 最大和最小值相同时直接使用，否则取最大值的一半
        return tmp[0] == tmp[1] ? tmp[0] : tmp[1] / 2;
    }

    /**
     * 计算相机的预览方向
     *
     * @param activity
     * @return
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        // info是关于相机图像的信息
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraID, cameraInfo);

        // Converts the display rotation constant into degrees for the formulas below.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        int result;
        // Front camera example: sensor orientation 270 at rotation 0 gives (270 + 0) % 360 = 270,
        // then (360 - 270) % 360 = 90. Back camera example: orientation 90 at 90 degrees gives (90
        // - 90 + 360) % 360 = 0; adding 360 keeps the result non-negative before the modulo.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degree) % 360;
            // 前置需要进行一次翻转
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degree + 360) % 360;
        }

        // Only stored here. An already open camera keeps its old display orientation until it is
        // reopened.
        mOrientation = result;
        return result;
    }

    public static int getCameraID() {
        return mCameraID;
    }

    public static int getPreviewOrientation() {
        return mOrientation;
    }

    /**
     * In thousandths of a frame per second, as set by the open methods; 0 before any camera has
     * been opened.
     */
    public static int getCameraPreviewThousandFps() {
        return mCameraPreviewFps;
    }

    /**
     * Picture callback whose only effect is to clear isTakePic once the image arrives; pass it to
     * takePicture as raw or jpeg to reset the flag set there.
     */
    public static class MyCallBack implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.e(TAG, "takePicture call back");
            isTakePic = false;
        }
    }
}
