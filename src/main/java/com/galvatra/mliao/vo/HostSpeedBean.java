/*
 * Records one host and port with a measured speed and a valid count. It orders these records so
 * that an ascending sort lists higher validCount first and, on equal counts, the lower speed value
 * first. Host and port play no part, so records for different hosts can tie at 0.
 */
package com.galvatra.mliao.vo;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HostSpeedBean implements Comparable{
    public static ChangeQuickRedirect changeQuickRedirect;
    float speed;
    int validCount;
    String host;
    int port;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }


    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }


    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8522, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // o must be a HostSpeedBean. For example, A(count 3, speed 20).compareTo(B(count 3, speed
        // 50)) reaches the final -1, so A sorts first; A(count 5) against B(count 3) also returns
        // -1.
        HostSpeedBean bean=(HostSpeedBean)o;
        if (bean.getValidCount() >= validCount){
            if (bean.getValidCount() == validCount){
                if (bean.getSpeed() >= getSpeed()){
                    if (bean.getSpeed() == getSpeed()){
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else {
                return 1;
            }

        }
        return -1;
    }
}
