/* Stand-in for Google Places (both the Places SDK and the old play-services places API): the
 * Places service cannot be reached, so places are looked up on the device instead, from the last
 * known location and the platform Geocoder. */
package com.google.android.libraries.places.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DevicePlaces {
    private static final int MAX_RESULTS = 5;

    /** A place found on the device. */
    public static final class Found {
        public final String name;
        public final String address;
        public final LatLng latLng;

        Found(String name, String address, LatLng latLng) {
            this.name = name;
            this.address = address;
            this.latLng = latLng;
        }
    }

    private DevicePlaces() {
    }

    /** Places at the device's last known location, nearest first. Blocks; call off the main thread. */
    public static List<Found> around(Context context) throws ApiException {
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either location permission is enough here, whereas the real findCurrentPlace requires
        // ACCESS_FINE_LOCATION.
        if (!fine && !coarse) {
            throw new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Location permission not granted"));
        }
        Location location = lastKnownLocation(context);
        if (location == null) {
            throw new ApiException(new Status(CommonStatusCodes.ERROR, "The current location is not known"));
        }
        try {
            return toPlaces(geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS),
                    new LatLng(location.getLatitude(), location.getLongitude()));
        } catch (IOException | IllegalArgumentException e) {
            throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
        }
    }

    /** The place best matching a typed query, or null. Blocks; call off the main thread. */
    public static Found search(Context context, String query) throws ApiException {
        try {
            List<Found> found = toPlaces(geocoder(context).getFromLocationName(query, 1), null);
            return found.isEmpty() ? null : found.get(0);
        } catch (IOException | IllegalArgumentException e) {
            throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
        }
    }

    private static Geocoder geocoder(Context context) throws ApiException {
        if (!Geocoder.isPresent()) {
            throw new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No geocoder on this device"));
        }
        return new Geocoder(context);
    }

    @SuppressWarnings("MissingPermission")
    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException ignored) {
                // This provider needs the permission that was not granted.
            }
        }
        return best;
    }

    private static List<Found> toPlaces(List<Address> addresses, LatLng fallback) {
        List<Found> places = new ArrayList<>();
        if (addresses == null) {
            return places;
        }
        for (Address address : addresses) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (line.length() > 0) {
                    line.append(", ");
                }
                line.append(address.getAddressLine(i));
            }
            String name = address.getFeatureName() != null ? address.getFeatureName()
                    : address.getThoroughfare() != null ? address.getThoroughfare() : line.toString();
            LatLng latLng = address.hasLatitude() && address.hasLongitude()
                    ? new LatLng(address.getLatitude(), address.getLongitude()) : fallback;
            if (latLng != null) {
                places.add(new Found(name, line.toString(), latLng));
            }
        }
        return places;
    }
}
