/* Stand-in for the old Google Places API of play-services (com.google.android.gms.location.places,
 * not served): finds the places where the device is, on the device (see DevicePlaces). */
package com.google.android.gms.location.places;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.internal.DevicePlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Looks up places near the device on a background thread and hands the result back on the main
 * thread. This is a final class here, whereas play-services declares PlaceDetectionApi as an
 * interface and computes the places and their likelihoods on Google's servers.
 */
public final class PlaceDetectionApi {

    PlaceDetectionApi() {
    }

    /** The places at the device's location, equally likely; the result comes on the main thread. */
    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
        final Lookup lookup = new Lookup();
        Context context;
        try {
            context = client.getContext();
        } catch (RuntimeException e) {
            context = null;
        }
        final Context appContext = context;
        new Thread(() -> {
            if (appContext == null) {
                lookup.complete(new PlaceLikelihoodBuffer(new Status(CommonStatusCodes.API_NOT_CONNECTED), Collections.emptyList()));
                return;
            }
            try {
                List<DevicePlaces.Found> found = DevicePlaces.around(appContext);
                List<PlaceLikelihood> likelihoods = new ArrayList<>();
                for (DevicePlaces.Found place : found) {
                    // Every place gets the same likelihood here rather than a computed one, so
                    // with 4 places found each gets 1f / 4 = 0.25.
                    likelihoods.add(new PlaceLikelihood(new Place(place.name, place.address, place.latLng), 1f / found.size()));
                }
                lookup.complete(new PlaceLikelihoodBuffer(Status.RESULT_SUCCESS, likelihoods));
            } catch (ApiException e) {
                lookup.complete(new PlaceLikelihoodBuffer(new Status(e.getStatusCode(), e.getMessage()), Collections.emptyList()));
            }
        }, "places-detection").start();
        return lookup;
    }

    private static final class Lookup extends PendingResult<PlaceLikelihoodBuffer> {
        private final CountDownLatch done = new CountDownLatch(1);
        private final Handler main = new Handler(Looper.getMainLooper());
        private PlaceLikelihoodBuffer result;
        private ResultCallback<? super PlaceLikelihoodBuffer> callback;
        private boolean canceled;

        void complete(PlaceLikelihoodBuffer buffer) {
            synchronized (this) {
                result = buffer;
            }
            done.countDown();
            main.post(this::deliver);
        }

        private void deliver() {
            ResultCallback<? super PlaceLikelihoodBuffer> target;
            PlaceLikelihoodBuffer buffer;
            synchronized (this) {
                target = canceled ? null : callback;
                buffer = result;
                callback = null;
            }
            if (target != null && buffer != null) {
                target.onResult(buffer);
            }
        }

        @NonNull
        @Override
        public PlaceLikelihoodBuffer await() {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new PlaceLikelihoodBuffer(Status.RESULT_INTERRUPTED, Collections.emptyList());
            }
            return result;
        }

        @NonNull
        @Override
        public PlaceLikelihoodBuffer await(long time, @NonNull TimeUnit unit) {
            try {
                if (!done.await(time, unit)) {
                    return new PlaceLikelihoodBuffer(Status.RESULT_TIMEOUT, Collections.emptyList());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new PlaceLikelihoodBuffer(Status.RESULT_INTERRUPTED, Collections.emptyList());
            }
            return result;
        }

        @Override
        public synchronized void cancel() {
            canceled = true;
            callback = null;
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(@NonNull ResultCallback<? super PlaceLikelihoodBuffer> resultCallback) {
            boolean ready;
            synchronized (this) {
                callback = resultCallback;
                ready = result != null;
            }
            if (ready) {
                main.post(this::deliver);
            }
        }

        @Override
        public void setResultCallback(@NonNull ResultCallback<? super PlaceLikelihoodBuffer> resultCallback,
                                      long time, @NonNull TimeUnit unit) {
            setResultCallback(resultCallback);
            main.postDelayed(() -> {
                ResultCallback<? super PlaceLikelihoodBuffer> target;
                synchronized (this) {
                    target = result == null && !canceled ? callback : null;
                    if (target != null) {
                        callback = null;
                    }
                }
                if (target != null) {
                    target.onResult(new PlaceLikelihoodBuffer(Status.RESULT_TIMEOUT, Collections.emptyList()));
                }
            }, unit.toMillis(time));
        }
    }
}
