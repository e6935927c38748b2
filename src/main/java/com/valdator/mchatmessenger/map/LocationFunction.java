/*
 * Contract for starting and stopping a location fix and reading its coordinates.
 */
package com.valdator.mchatmessenger.map;

public interface LocationFunction {

    void startLocation();

    void stopLocation();

    double getLocationLatitude();

    double getLocationLongitude();
}
