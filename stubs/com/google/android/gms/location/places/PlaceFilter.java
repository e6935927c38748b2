/* Stand-in for the old Google Places API of play-services (com.google.android.gms.location.places,
 * not served): restricts which places a request returns. Places looked up on the device have no
 * types to filter by, so every place passes; a null filter means the same. */
package com.google.android.gms.location.places;

public final class PlaceFilter {
    private PlaceFilter() {
    }
}
