/*
 * Stores a value and drops it once the given fragment's view is destroyed; after that, get returns
 * null and keeps returning null even if the fragment builds a new view.
 */
package com.valdator.mchatmessenger.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Holds a value for a fragment's view lifetime: the value is dropped when the fragment's view is
 * destroyed, so bindings and adapters do not outlive their views.
 */
public class AutoClearedValue<T> {
    private T value;

    public AutoClearedValue(Fragment fragment, T value) {
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        // Callbacks go through the parent manager, and false means fragments nested in child
        // managers are not reported here.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // The parent manager reports every fragment it holds, so only this fragment's view
                // counts.
                if (f == fragment) {
                    AutoClearedValue.this.value = null;
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        this.value = value;
    }

    public T get() {
        return value;
    }
}
