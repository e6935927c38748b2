package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The login devices job: the account's other login is listed, and deleting it ends that login. */
@RunWith(StandInRunner.class)
public class DevicesJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<XmppService> service;

    @Test
    public void anotherLoginIsListedAndDeletingItEndsThatLogin() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001101", null, "secret1101");
        XmppManager.getInstance().login("86_13900001101", "secret1101", "0");
        awaitThat("the login", () -> backend.isOnline(me));
        XMPPTCPConnection desk = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("pc")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        desk.setDeviceMac("0a:1b:2c:3d:4e:5f");
        desk.setDeviceName("Desk PC");
        desk.connect();
        desk.login("86_13900001101", "secret1101", "2", null, null, "0");

        ActivityController<LoginEquipmentManagementActivity> screen =
                Robolectric.buildActivity(LoginEquipmentManagementActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.equipment_list);
        awaitThat("both logins listed", () -> list.getAdapter().getCount() == 2);
        View row = row(list, "Desk PC");

        row.findViewById(R.id.rel_parent).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_special).performClick();
        awaitThat("the desk login ended", () -> !desk.isConnected());
        awaitThat("the list without it", () -> list.getAdapter().getCount() == 1);
        assertTrue(backend.isOnline(me));
        assertEquals(null, row(list, "Desk PC"));
        screen.pause().stop().destroy();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private static View row(ListView list, String deviceName) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (deviceName.equals(((TextView) row.findViewById(R.id.equipment_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Runs the program, handing the chat service its intents, until the condition holds. */
    private void awaitThat(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (XmppService.class.getName().equals(intent.getComponent().getClassName())) {
                    if (service == null) {
                        service = Robolectric.buildService(XmppService.class).create();
                    }
                    service.withIntent(intent).startCommand(0, 0);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("never: " + what);
    }
}
