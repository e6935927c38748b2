/*
 * Keeps a value reachable only until its owner's lifecycle reports ON_DESTROY; get returns it
 * before that and null afterwards.
 */
package com.valdator.mchatmessenger.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a value for an activity's lifetime: the value is dropped when the activity is destroyed.
 */
public class AutoActivityClearedValue<T> {
    private T value;

    public AutoActivityClearedValue(LifecycleOwner activity, T value) {
        this.value = value;
        // The observer is added during construction, and LifecycleRegistry requires addObserver to
        // be called on the main thread.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AutoActivityClearedValue.this.value = null;
                    // Removing the observer after the one destroy event leaves nothing registered
                    // on a lifecycle that has finished.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public T get() {
        return value;
    }
}
