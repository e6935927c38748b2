/*
 * Bundles the app's permission groups and request codes and turns each request into a call on the
 * shared PermissionsManager, adapting the caller's PermissionResult into a
 * PermissionsResultAction. For camera requests, a grant is only passed on after the camera itself
 * is opened and checked, so a grant can still end in onDenied. Every method first asks
 * PatchProxy.proxy with changeQuickRedirect, and when that reports isSupported the method returns
 * the proxied result (or nothing) instead of running its own body. On API 23 and up, the callbacks
 * only fire once the activity forwards its permission result to
 * PermissionsManager.notifyPermissionsChange.
 */
package com.galvatra.mliao.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galvatra.mliao.permission.PermissionResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class PermissionUtils {

    /**
     * These codes become the key of the pending callback in PermissionsManager, and that map's put
     * replaces the old entry, so two requests in flight with the same code leave only the later
     * callback.
     */
    public static final int REQUEST_WEBRTC      = 1001; //音视频权限
    public static final int REQUEST_WRITE       = 1002; //写外部存储权限
    public static final int REQUEST_PHONE_CONTACTS = 1003; //读取通讯录权限
    public static final int REQUEST_CAMERA      = 1004; //拍照权限
    public static final int REQUEST_CHAT_AUDIO  = 1005; //聊天语音权限
    public static final int REQUEST_ALBUM       = 1006; //选择相册权限
    public static final int REQUEST_LOCATION    = 1007; //定位权限
    public static final int REQUEST_CALL_PHONE  = 1008; //拨打电话
    public static final int REQUEST_INSTALL     = 1009; //安装apk

    /**
     * The static redirect handed to every PatchProxy.proxy call in this class; each anonymous
     * callback below declares its own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All requests go through this one manager, so pending callbacks from every caller share its
     * single map keyed by request code.
     */
    private static PermissionsManager INSTANCE = PermissionsManager.getInstance();

    /**
     * Audio/video calls need both camera and microphone, and onGranted only fires when every entry
     * in the group is granted.
     */
    private static final String[] WEBRTC = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] WRITE = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] READ_PHONE_CONTACTS = new String[] {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Photo capture also asks for external storage write, so denying storage alone fails a camera
     * request.
     */
    private static final String[] CAMERA = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] CHAT_AUDIO = new String[] {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] ALBUM = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Install requests pair storage write with REQUEST_INSTALL_PACKAGES, both in one system
     * request.
     */
    public static final String[] INSTALL = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    public static final String[] LOCATION = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] CALL_PHONE = new String[] {
            Manifest.permission.CALL_PHONE
    };

    /**
     * 申请拍照权限
     * @param result 权限回调
     */
    public static void reqCamera(@NonNull Activity activity, int requestCode, @NonNull PermissionResult result) {
        // When the proxy reports isSupported, no permission request is made at all.
        if (!PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), result}, null, changeQuickRedirect, true, 7687, new Class[]{Activity.class, Integer.TYPE, PermissionResult.class}, Void.TYPE).isSupported) {
            requestPermissions(activity, CAMERA, requestCode, new PermissionResult() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7697, new Class[0], Void.TYPE).isSupported) {
                        // Both probes open and release the camera in turn. Because
                        // isHasCameraPermission falls back to true when its reflection fails, the
                        // outcome mostly rests on isCameraCanUse: for example, a camera held by
                        // another app makes open throw and the caller gets onDenied despite the
                        // grant.
                        if (isCameraCanUse() && isHasCameraPermission())
                            result.onGranted();
                        else
                            result.onDenied();
                    }
                }

                @Override
                public void onDenied() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7698, new Class[0], Void.TYPE).isSupported) {
                        result.onDenied();
                    }
                }
            });
        }
    }

    /**
     * Same flow as reqCamera, but the hardware probe only opens the camera and skips the
     * parameters round-trip.
     */
    public static void reqCameraEx(@NonNull Activity activity, int requestCode, @NonNull PermissionResult result) {
        if (!PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), result}, null, changeQuickRedirect, true, 7688, new Class[]{Activity.class, Integer.TYPE, PermissionResult.class}, Void.TYPE).isSupported)
        requestPermissions(activity, CAMERA, requestCode, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7699, new Class[0], Void.TYPE).isSupported) {
                    if (isCameraCanUseEx() && isHasCameraPermission())
                        result.onGranted();
                    else
                        result.onDenied();
                }
            }

            @Override
            public void onDenied() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7700, new Class[0], Void.TYPE).isSupported) {
                    result.onDenied();
                }
            }
        });
    }

    /**
     * 申请录音权限
     * @param result 权限回到
     */
    public static void reqRecord(@NonNull Activity activity, int requestCode, @NonNull final PermissionResult result) {
        // Unlike the camera requests, a grant here is passed straight through;
        // isHasRecordPermission is not consulted.
        if (!PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), result}, null, changeQuickRedirect, true, 7689, new Class[]{Activity.class, Integer.TYPE, PermissionResult.class}, Void.TYPE).isSupported)
        requestPermissions(activity, CHAT_AUDIO, requestCode, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7701, new Class[0], Void.TYPE).isSupported) {
                    result.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7702, new Class[0], Void.TYPE).isSupported) {
                    result.onDenied();
                }
            }
        });
    }

    /**
     * 申请音视频权限
     * @param result 权限回到
     */
    public static void reqWebRtc(@NonNull Activity activity, int requestCode, @NonNull final PermissionResult result) {
        if (!PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), result}, null, changeQuickRedirect, true, 7690, new Class[]{Activity.class, Integer.TYPE, PermissionResult.class}, Void.TYPE).isSupported)
        requestPermissions(activity, WEBRTC, requestCode, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7703, new Class[0], Void.TYPE).isSupported) {
                    result.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7704, new Class[0], Void.TYPE).isSupported) {
                    result.onDenied();
                }
            }
        });
    }

    /**
     * result may be null; getAction wraps it so the manager always receives a non-null action that
     * ignores a missing callback.
     */
    public static void requestPermissions(@NonNull Activity activity,
                                          @NonNull String[] permissions,
                                          int requestCode,
                                          @Nullable PermissionResult result) {
        if (!PatchProxy.proxy(new Object[]{activity, permissions, new Integer(requestCode), result}, null, changeQuickRedirect, true, 7691, new Class[]{Activity.class, String[].class, Integer.TYPE, PermissionResult.class}, Void.TYPE).isSupported)
        INSTANCE.requestPermissionsIfNecessaryForResult(activity, permissions, requestCode, getAction(result));
    }

    /**
     * Adapts the caller's callback to the manager's interface; the anonymous class captures
     * result, so each request gets its own adapter.
     */
    private static PermissionsResultAction getAction(PermissionResult result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 7692, new Class[]{PermissionResult.class}, PermissionsResultAction.class);
        if (proxyResult.isSupported) {
            return (PermissionsResultAction) proxyResult.result;
        }
        return new PermissionsResultAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7705, new Class[0], Void.TYPE).isSupported) {
                    // A null result turns the grant into a no-op rather than a
                    // NullPointerException.
                    if (result != null) result.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7706, new Class[0], Void.TYPE).isSupported) {
                    if (result != null) result.onDenied();
                }
            }
        };
    }

    /**
     * 相机是否能用
     * @return 相机是否能用
     */
    private static boolean isCameraCanUse() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7693, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // canUse starts true and only an exception clears it. Camera.open() returns null when
        // there is no back-facing camera, and the following getParameters call then throws, so
        // that case also reports false.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            // Writing the parameters back forces a real round-trip to the device, catching a
            // camera that opens but cannot be configured.
            mCamera.setParameters(mParameters);
        }catch(Exception e){
            canUse = false;
        }
        // The camera is released whether or not the probe succeeded, so later open calls in this
        // class and elsewhere can acquire it.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * 相机是否能用
     * @return 相机是否能用
     */
    private static boolean isCameraCanUseEx() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7694, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only open is tried here, so a null from Camera.open() (no back-facing camera) leaves
        // canUse true.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        }catch(Exception e){
            canUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * 相机权限是否打开
     * @return true 打开 false 拒绝
     */
    public static boolean isHasCameraPermission() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7695, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reads the private Camera field mHasPermission by reflection; a null camera, a missing
        // field or an open failure all land in the catch.
        Camera camera = null;
        try {
            camera = Camera.open();
            Field fieldPassword = camera.getClass().getDeclaredField("mHasPermission");
            fieldPassword.setAccessible(true);
            return (Boolean) fieldPassword.get(camera);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        // Any failure in the reflective check is treated as permission present.
        return true;
    }

    /**
     * 录音权限是否打开
     * @param context ApplicationContext
     * @return true 打开 false 拒绝
     */
    public static boolean isHasRecordPermission(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7696, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        AudioRecord audioRecord;
        boolean isGranted = true;
        // Probes with a 44100 Hz stereo 16-bit PCM microphone recorder sized to the minimum buffer
        // the platform reports for that format.
        int audioSource = MediaRecorder.AudioSource.MIC;
        int sampleRateInHz = 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        try {
            // startRecording throws IllegalStateException on a recorder that failed to initialise;
            // it is only logged, and the state check below makes the decision.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Only a recorder actually in RECORDSTATE_RECORDING counts as granted, and only then is it
        // stopped. It is released in both cases.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            isGranted = false;
            audioRecord.release();
        } else {
            audioRecord.stop();
            audioRecord.release();
        }
        // true only when recording actually started; a recorder that could not start, for example
        // because another app holds the microphone, gives false.
        return isGranted;
    }
}
