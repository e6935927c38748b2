/*
 * Sets up dependency injection for the app. init builds the component, injects the app, and then
 * registers an activity lifecycle callback. Each created activity is injected if it asks for
 * injection. Every FragmentActivity also gets a recursive fragment callback that injects
 * Injectable fragments when they are created. init must run before the first activity is created,
 * because an activity created earlier never reaches handleActivity.
 */
package com.valdator.mchatmessenger.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valdator.mchatmessenger.di.component.DaggerAppComponent;
import com.valdator.mchatmessenger.ui.BaseApp;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;

/**
 * Builds the application component and injects activities and fragments as they are created:
 * activities that are {@link Injectable} or host injectors ({@link HasAndroidInjector}), and
 * fragments that are {@link Injectable}.
 */
public class AppInjector {

    /**
     * Static-only helper, so it cannot be instantiated.
     */
    private AppInjector() {
    }

    public static void init(BaseApp app) {
        // The app is injected before the callbacks are registered, so its injected members are
        // already set before any activity is handled.
        DaggerAppComponent.builder().application(app).build().inject(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private static void handleActivity(Activity activity) {
        // An activity that is both Injectable and an injector host is still injected only once. An
        // activity that is neither is skipped without error.
        if (activity instanceof Injectable || activity instanceof HasAndroidInjector) {
            AndroidInjection.inject(activity);
        }
        // The final true makes the callback recursive, so fragments in child fragment managers are
        // seen as well.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                            // Only Injectable fragments are handled, so other fragments never
                            // reach injectFragment and never cause its exception.
                            if (f instanceof Injectable) {
                                injectFragment(f);
                            }
                        }
                    }, true);
        }
    }

    /**
     * Injects the fragment from the nearest injector host: a parent fragment, else its activity,
     * else the application.
     */
    private static void injectFragment(Fragment fragment) {
        // Walks outward from the direct parent, so the closest host wins. For example, for
        // fragment C inside B inside A, where A and B are both hosts, B injects C.
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasAndroidInjector) {
                ((HasAndroidInjector) parent).androidInjector().inject(fragment);
                return;
            }
        }
        // With no host among the parents, the activity is tried next and then its application. A
        // fragment with no activity falls through to the exception.
        Activity activity = fragment.getActivity();
        if (activity instanceof HasAndroidInjector) {
            ((HasAndroidInjector) activity).androidInjector().inject(fragment);
        } else if (activity != null && activity.getApplication() instanceof HasAndroidInjector) {
            ((HasAndroidInjector) activity.getApplication()).androidInjector().inject(fragment);
        } else {
            // Thrown from inside the fragment-created callback, so it surfaces while the fragment
            // is being created.
            throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
        }
    }
}
