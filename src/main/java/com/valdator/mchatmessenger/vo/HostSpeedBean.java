/*
 * Holds a host and port with a measured speed figure and a valid count, and defines an ordering
 * for sorting candidates.
 */
package com.valdator.mchatmessenger.vo;

public class HostSpeedBean implements Comparable {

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

    /**
     * o must be a HostSpeedBean. Higher validCount sorts first; on a tie, the smaller speed sorts
     * first. Example: (3, 20), (3, 50), (1, 5) sort in that order.
     */
    @Override
    public int compareTo(Object o) {
        HostSpeedBean bean = (HostSpeedBean) o;
        if (bean.getValidCount() >= this.validCount) {
            if (bean.getValidCount() == this.validCount) {
                if (bean.getSpeed() >= this.getSpeed()) {
                    if (bean.getSpeed() == this.getSpeed()) return 0;
                    else return -1;
                } else {
                    return 1;
                }
            }
            return 1;
        }
        return -1;
    }
}
