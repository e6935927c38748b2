/* Stand-in for the Places SDK for Android (com.google.android.libraries.places): the client that
 * answers place requests (see DevicePlaces for where its answers come from). */
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.internal.DevicePlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "places");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    /**
     * The places at the device's location, equally likely, nearest first. Fails with an
     * ApiException when the location is unknown, not permitted or cannot be looked up.
     */
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<DevicePlaces.Found> found = DevicePlaces.around(context);
            List<PlaceLikelihood> likelihoods = new ArrayList<>();
            for (DevicePlaces.Found place : found) {
                likelihoods.add(new PlaceLikelihood(
                        new Place(request.getPlaceFields(), place.name, place.address, place.latLng),
                        1.0 / found.size()));
            }
            return new FindCurrentPlaceResponse(likelihoods);
        });
    }
}
