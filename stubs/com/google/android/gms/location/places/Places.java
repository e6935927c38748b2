/* Stand-in for the old Google Places API of play-services (com.google.android.gms.location.places,
 * not served): its entry points. */
package com.google.android.gms.location.places;

public final class Places {
    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi();

    private Places() {
    }
}
