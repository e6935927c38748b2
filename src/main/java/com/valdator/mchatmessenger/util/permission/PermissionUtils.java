/*
 * Runtime-permission helpers that bundle permission groups and request codes, and route every
 * request through the shared PermissionsManager singleton using a PermissionResult callback. If
 * all the permissions are already held, onGranted runs immediately. Otherwise the callback is
 * stored under its request code until PermissionsManager.notifyPermissionsChange is called with
 * that same code. The camera and recording requests drop WRITE_EXTERNAL_STORAGE on Android 13
 * (TIRAMISU) and later. The camera requests also probe the hardware after a grant and report
 * onDenied if the camera cannot really be opened.
 */
package com.valdator.mchatmessenger.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.valdator.mchatmessenger.permission.PermissionResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    /**
     * PermissionsManager keeps one pending action per code in a SparseArray. A second request with
     * the same code, made before the first one is answered, replaces the first callback.
     */
    public static final int REQUEST_WEBRTC = 1001;

    public static final int REQUEST_WRITE = 1002;

    public static final int REQUEST_PHONE_CONTACTS = 1003;

    public static final int REQUEST_CAMERA = 1004;
    public static final int REQUEST_CHAT_AUDIO = 1005;

    public static final int REQUEST_ALBUM = 1006;

    public static final int REQUEST_LOCATION = 1007;
    public static final int REQUEST_INSTALL = 1009;
    public static final int REQUEST_POST_NOTIFICATION = 1010;
    public static final int REQUEST_PHONE_STATE = 1011;

    /**
     * Every request goes through this one instance, so all pending callbacks live in a single map.
     */
    private static PermissionsManager INSTANCE = PermissionsManager.getInstance();

    // webrtc permissions
    private static final String[] WEBRTC =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };

    public static final String[] WRITE =
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    public static final String[] READ_PHONE_CONTACTS =
            {
                    Manifest.permission.READ_CONTACTS
            };

    private static final String[] CAMERA =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
    //发消息-录音
    private static final String[] CHAT_AUDIO = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //发消息-相册
    public static final String[] ALBUM = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Granular media permissions for Android 13 and later; callers choose between this and ALBUM.
     */
    public static final String[] ALBUM_NEW = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    //安装apk需要的权限
    public static final String[] INSTALL = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
    };
    //定位需要的权限
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    //读取手机状态权限
    public static final String[] PHONE_STATE = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 请求相机权限
     */

    public static void reqCamera(Activity context, int requestCode, PermissionResult result) {
        // The array is copied into an ArrayList because Arrays.asList is fixed-size, and calling
        // remove on it would throw UnsupportedOperationException.
        List<String> permissionList = new ArrayList<>(Arrays.asList(CAMERA));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Android 13 起不再需要存储写权限
            permissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // A grant is passed on only if isCameraCanUse can open and configure the camera and
        // isHasCameraPermission does not report false. Otherwise the caller gets onDenied even
        // though the system granted the permission.
        requestPermissions(context, permissionList.toArray(new String[0]), requestCode, new PermissionResult() {
            @Override
            public void onGranted() {
                if (isCameraCanUse() && isHasCameraPermission()) {
                    result.onGranted();
                } else {
                    result.onDenied();
                }
            }

            @Override
            public void onDenied() {
                result.onDenied();
            }
        });
    }
    /**
     * This builds the list upward instead of removing from CAMERA, and its hardware probe only
     * checks that Camera.open does not throw.
     */
    public static void reqCameraEx(Activity context, int requestCode, PermissionResult result) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        requestPermissions(context, permissionList.toArray(new String[0]), requestCode, new PermissionResult() {
            @Override
            public void onGranted() {
                if (isCameraCanUseEx() && isHasCameraPermission()) {
                    result.onGranted();
                } else {
                    result.onDenied();
                }
            }

            @Override
            public void onDenied() {
                result.onDenied();
            }
        });
    }

    /*
    * post_notifications
    * */
    public static void reqPostNotification(Activity context, int requestCode, PermissionResult result) {
        // The result is passed through unwrapped, because there is no extra hardware check to run
        // after the grant.
        requestPermissions(context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode, result);
    }

    /**
     * 请求录音权限
     */
    public static void reqRecord(Activity context, int requestCode, PermissionResult result) {
        List<String> permissionList = new ArrayList<>(Arrays.asList(CHAT_AUDIO));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Android 13 起不再需要存储写权限
            permissionList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // This only forwards the outcome; unlike the camera requests, no microphone probe runs
        // after the grant.
        requestPermissions(context, permissionList.toArray(new String[0]), requestCode, new PermissionResult() {
            @Override
            public void onGranted() {
                result.onGranted();
            }

            @Override
            public void onDenied() {
                result.onDenied();
            }
        });
    }

    public static void reqWebRtc(Activity context, int requestCode, PermissionResult result) {
        requestPermissions(context, WEBRTC, requestCode, new PermissionResult() {
            @Override
            public void onGranted() {
                result.onGranted();
            }

            @Override
            public void onDenied() {
                result.onDenied();
            }
        });
    }

    public static void requestPermissions(Activity context, String[] permissions, int requestCode, PermissionResult result) {
        // If the activity is null, PermissionsManager returns without calling either callback, so
        // the caller never hears back.
        INSTANCE.requestPermissionsIfNecessaryForResult(context, permissions, requestCode, getAction(result));
    }

    private static PermissionsResultAction getAction(final PermissionResult ret) {
        return new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // A null result is allowed; the outcome is simply dropped.
                if (ret != null) {
                    ret.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (ret != null) {
                    ret.onDenied();
                }
            }
        };
    }

    private static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // Camera.open returns null when there is no back-facing camera. getParameters then
            // throws a NullPointerException, which the catch turns into false.
            mCamera = Camera.open();

            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // The camera is released whether or not the probe succeeded, so it is not left held for
        // the real camera screen.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
    private static boolean isCameraCanUseEx() {
        boolean canUse = false;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            // This is set as soon as open returns without throwing, including when it returns null
            // because there is no back-facing camera.
            canUse = true;
        } catch (Exception ignored) {
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * The camera's private mHasPermission field is read by reflection. If the field is missing or
     * anything throws, including on a null camera, execution falls through to return true. So this
     * reports false only when the field exists and holds false.
     */
    public static boolean isHasCameraPermission() {
        Camera camera = null;
        try {
            camera = Camera.open();
            Field field = camera.getClass().getDeclaredField("mHasPermission");
            field.setAccessible(true);
            boolean value = (Boolean) field.get(camera);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs even after the return inside try, so the camera is always released.
            if (camera != null) {
                camera.release();
            }
        }
        return true;
    }

    /**
     * 检测是否具有录音权限
     */
    public static boolean isHasRecordPermission(Context context) {
        //采样频率
        int mySampleRate = 44100;
        //音频通道(双通道)
        int myAudioChannel = AudioFormat.CHANNEL_IN_STEREO;
        //音频格式：PCM编码
        int myAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

        int bufferSize = AudioRecord.getMinBufferSize(mySampleRate, myAudioChannel, myAudioFormat);
        // A real recording is opened at 44100 Hz, stereo, 16-bit PCM, and started as the probe,
        // instead of asking the permission system.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mySampleRate,//--录制频率，可以为8000hz或者11025hz等，不同的频率会有不同的音质，但是并不是频率越高音质效果越好。
                myAudioChannel,//--录制通道，可以为AudioFormat.CHANNEL_CONFIGURATION_MONO和AudioFormat.CHANNEL_CONFIGURATION_STEREO
                myAudioFormat,//--录制编码格式，可以为AudioFormat.ENCODING_16BIT和8BIT，其中16BIT的仿真性比8BIT好，但是需要消耗更多的电量和存储空间
                bufferSize);
        // startRecording throws IllegalStateException when the AudioRecord failed to initialize.
        // The exception is caught so that the state check below decides the result.
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The state is RECORDSTATE_RECORDING only if capture really started. In every other case
        // the recorder is released and false is returned.
        boolean isRecording = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        if (!isRecording) {
            audioRecord.release();
            return false;
        }
        // Stopping before release frees the microphone once the probe has succeeded.
        audioRecord.stop();
        audioRecord.release();
        return true;
    }
}
