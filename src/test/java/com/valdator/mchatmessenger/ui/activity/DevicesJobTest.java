package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The login devices job: the account's other login is listed, and deleting it ends that login. */
@RunWith(StandInRunner.class)
public class DevicesJobTest {

    private final Device device = new Device();

    @Test
    public void anotherLoginIsListedAndDeletingItEndsThatLogin() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001101", null, "secret1101");
        XmppManager.getInstance().login("86_13900001101", "secret1101", "0");
        device.awaitThat("the login", () -> backend.isOnline(me));
        Peer desk = new Peer(me, "86_13900001101", "secret1101", "pc", "Desk PC", "0a:1b:2c:3d:4e:5f");

        ActivityController<LoginEquipmentManagementActivity> screen =
                Robolectric.buildActivity(LoginEquipmentManagementActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.equipment_list);
        device.awaitThat("both logins listed", () -> list.getAdapter().getCount() == 2);
        View row = row(list, "Desk PC");

        row.findViewById(R.id.rel_parent).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_special).performClick();
        device.awaitThat("the desk login ended", () -> !desk.connection.isConnected());
        device.awaitThat("the list without it", () -> list.getAdapter().getCount() == 1);
        assertTrue(backend.isOnline(me));
        assertEquals(null, row(list, "Desk PC"));
        screen.pause().stop().destroy();
        desk.close();
    }

    @After
    public void tearDown() {
        device.quit();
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
}
