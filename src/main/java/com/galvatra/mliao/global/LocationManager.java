/*
 * Wraps one AMap location client behind a lazily created singleton and writes each successful fix
 * to BaseApp. startLocation builds and configures the client on its first call and only restarts
 * it after that. stopLocation pauses the client; destroyLocation unregisters the listener,
 * destroys the client and clears the field, so the next startLocation builds a new one. Fixes
 * arrive through mLocationListener, which stores those with error code 0 and logs the rest.
 */
package com.galvatra.mliao.global;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LocationManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LocationManager instance;
    private Context applicationContext;
    private AMapLocationClient mLocationClient;

    public static final String TAG = "LocationManager";

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LocationManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3063, new Class[0], LocationManager.class);
        if (proxy.isSupported) {
            return (LocationManager) proxy.result;
        }
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * 开始定位
     */
    public void startLocation(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3064, new Class[]{Context.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        // A client already exists, so it is restarted with its earlier options and the passed
        // context is not used.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
            return;
        }

        // Keeping the application context rather than the caller's keeps the long-lived client
        // from holding on to an activity. The options set below ask for a fix every 15000 ms (15
        // s) with a 20000 ms (20 s) network timeout.
        applicationContext = context.getApplicationContext();

        // 高德定位
        mLocationClient = new AMapLocationClient(applicationContext);
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(15000);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        // 设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        // 设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3065, new Class[0], void.class);
        if (proxy.isSupported) {
            return;
        }
        // Before the first start, or after destroyLocation, the field is null and nothing happens;
        // otherwise the client is kept so startLocation can resume it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3066, new Class[0], void.class);
        if (proxy.isSupported) {
            return;
        }
        // The listener is removed before onDestroy so no further callbacks arrive, and clearing
        // the field makes the next startLocation rebuild and reconfigure the client.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * The same listener object is registered in startLocation and removed in destroyLocation,
     * which is why both refer to this field.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{aMapLocation}, this, changeQuickRedirect, false, 3067, new Class[]{AMapLocation.class}, void.class);
            if (proxy.isSupported) {
                return;
            }
            // Null fixes are ignored; error code 0 means success and replaces the location stored
            // in BaseApp, and any other code is only logged with its error info.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    BaseApp.getInstance().setLocation(aMapLocation);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

}
