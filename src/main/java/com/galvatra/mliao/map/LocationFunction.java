/*
 * Location source contract: start and stop updates, then read latitude and longitude.
 */
package com.galvatra.mliao.map;

public interface LocationFunction {
    void startLocation();

    void stopLocation();

    double getLocationLatitude();

    double getLocationLongitude();
}
