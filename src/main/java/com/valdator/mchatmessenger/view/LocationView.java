/*
 * Single callback delivering a successful location as latitude and longitude.
 */
package com.valdator.mchatmessenger.view;

public interface LocationView {
    void onLocationSuccess(double lat, double lng);
}
