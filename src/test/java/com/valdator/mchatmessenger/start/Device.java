package com.valdator.mchatmessenger.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Picture;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The device and its user around the program under Robolectric: it opens the manifest's launcher
 * activity, opens the activities the program starts and closes those it finishes, hands started
 * services their intents, lets time pass on the main looper and grants what the program asks.
 */
final class Device {

    private static final Duration STEP = Duration.ofMillis(100);

    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private ActivityController<? extends Activity> screen;

    /** Opens the launcher activity as the home screen does and follows it until a screen stays. */
    Activity launch() throws InterruptedException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        return settle();
    }

    /**
     * Runs the program until a screen has stayed, neither finishing nor starting another, for three
     * seconds of its time (at most about a minute of program time).
     */
    Activity settle() throws InterruptedException {
        int still = 0;
        for (int i = 0; i < 600 && still < 30; i++) {
            Activity before = screen.get();
            step();
            still = screen.get() == before && !before.isFinishing() ? still + 1 : 0;
        }
        return screen.get();
    }

    /** Runs the program until the condition holds (at most about a minute of program time). */
    void awaitThat(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            step();
        }
        throw new AssertionError("never: " + what);
    }

    /** Ends the program's services, as the system does when it ends the process. */
    void stopServices() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    private void step() throws InterruptedException {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                allow(intent);
            } else {
                open(intent);
            }
        }
        if (screen != null && screen.get().isFinishing() && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        display();
        Thread.sleep(20);
    }

    /** Draws the shown windows as the display's frames do, which also moves their scrolling views. */
    private void display() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown() && window.getWidth() > 0 && window.getHeight() > 0) {
                Picture frame = new Picture();
                window.draw(frame.beginRecording(window.getWidth(), window.getHeight()));
                frame.endRecording();
            }
        }
    }

    /** The user allows what the system's permission dialog asks, and the system answers the activity. */
    private void allow(Intent request) {
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("[start] the user allows " + String.join(", ", permissions));
        shadowOf(app).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(screen.get()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Class<? extends Activity> type = (Class<? extends Activity>) programClass(intent, Activity.class);
        if (type == null) {
            return;
        }
        System.out.println("[start] opening " + type.getSimpleName());
        ActivityController<? extends Activity> previous = screen;
        screen = Robolectric.buildActivity(type, intent);
        if (previous != null) {
            previous.pause();
        }
        screen.setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> type = (Class<? extends Service>) programClass(intent, Service.class);
        if (type == null) {
            return;
        }
        ServiceController<? extends Service> service = services.get(type);
        if (service == null) {
            service = Robolectric.buildService(type).create();
            services.put(type, service);
        }
        service.withIntent(intent).startCommand(0, 0);
    }

    /** The program's class the intent names, or null for another app's (settings, browser). */
    private Class<?> programClass(Intent intent, Class<?> kind) {
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            return null;
        }
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            return kind.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
