/*
 * Emulates the program on a device under Robolectric so tests can wait on it. A receiver
 * registered in the constructor collects every BaseResponse broadcast under
 * ResponseTransferBroadcast. await and awaitThat poll in rounds of step plus a 50 ms sleep. Each
 * step delivers queued start intents for XmppService, creating the service first if needed,
 * handles its stop intents, and idles the main looper. The program therefore advances only while a
 * test is waiting. A matched response is removed so it is handed out once.
 */
package com.valdator.mchatmessenger.xmpp.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The program as it runs on a device, for tests against the stand-in servers: its XmppService gets
 * the intents XmppManager starts it with, the main looper runs, and the responses the program
 * broadcasts are collected.
 */
final class Program {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * await removes a matched response while iterating, and copy-on-write iteration works on a
     * snapshot, so that removal cannot throw.
     */
    private final List<BaseResponse> responses = new CopyOnWriteArrayList<>();
    /**
     * Null while no service runs. startService, stopService and step keep this in sync.
     */
    private ServiceController<XmppService> service;

    Program() {
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                responses.add((BaseResponse) intent.getSerializableExtra("BaseResponse"));
            }
        }, new IntentFilter("ResponseTransferBroadcast"));
    }

    /** Creates the chat service, as the first intent for it would. */
    Program startService() {
        // Only onCreate runs here. onStartCommand runs later in step, with the intent XmppManager
        // sent.
        service = Robolectric.buildService(XmppService.class).create();
        return this;
    }

    /** Destroys the chat service, as the system would. */
    void stopService() {
        service.destroy();
        // Clearing the field lets close skip a second destroy and lets step create a new service.
        service = null;
    }

    /** Ends the program's chat service, if it runs, so that no login outlives the test. */
    void close() {
        if (service != null) {
            stopService();
        }
    }

    /** Runs the program until it broadcasts a matching response (at most about 40 s). */
    @SuppressWarnings("unchecked")
    <T extends BaseResponse> T await(Class<T> type, Predicate<T> match) throws InterruptedException {
        // 800 rounds × 50 ms sleep gives about 40 s, plus the time the steps take.
        for (int i = 0; i < 800; i++) {
            for (BaseResponse response : responses) {
                if (type.isInstance(response) && match.test((T) response)) {
                    // Removal makes a later await with the same predicate wait for a new
                    // broadcast.
                    responses.remove(response);
                    return (T) response;
                }
            }
            step();
            Thread.sleep(50);
        }
        // The message lists the leftover responses, to show what the program broadcast instead.
        throw new AssertionError("the program broadcast no matching " + type.getSimpleName() + "; it broadcast "
                + responses);
    }

    /** Runs the program until the condition holds (at most about 40 s). */
    void awaitThat(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            step();
            Thread.sleep(50);
        }
        throw new AssertionError("never: " + what);
    }

    /**
     * Hands started intents to the chat service, stops it when the program stops it, and runs what
     * waits on the main looper.
     */
    private void step() {
        ShadowApplication shadowApp = shadowOf(app);
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            if (isChatService(intent)) {
                // The first start intent creates the service, as the system would.
                if (service == null) {
                    startService();
                }
                // startCommand is given flags 0 and startId 0.
                service.withIntent(intent).startCommand(0, 0);
            }
        }
        while ((intent = shadowApp.getNextStoppedService()) != null) {
            if (isChatService(intent)) {
                // close only destroys a running service, so repeated stop intents do nothing.
                close();
            }
        }
        // Idling runs everything posted to the main looper, including broadcasts to the receiver
        // above.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isChatService(Intent intent) {
        // Intents without a component, or for other classes, are taken off the queue but ignored.
        return intent.getComponent() != null
                && XmppService.class.getName().equals(intent.getComponent().getClassName());
    }
}
