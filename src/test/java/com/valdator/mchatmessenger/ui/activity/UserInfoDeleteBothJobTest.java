package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import backend.Backend;

import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Deleting a friend on both sides, a senior VIP's right (granted here by the test). */
@RunWith(StandInRunner.class)
public class UserInfoDeleteBothJobTest {

    @Test
    public void aFriendDeletedOnBothSidesLeavesBothRosters() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13919000041", null, "secret1941");
        String amy = backend.addAccount("86_13919000042", "amy_1942", "secret1942");
        backend.addFriends(me, amy);
        for (String right : new String[]{"1", "2", "3", "4", "5", "6"}) {
            backend.grantRight(me, right);
        }
        Device device = new Device().loggedIn("86_13919000041", "secret1941");
        // as an earlier run leaves a senior VIP: the screen lock was set up then
        RuntimeEnvironment.getApplication().getSharedPreferences("vip_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_set_lock" + me, true).commit();
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("amy_1942");
        device.awaitScreen(UserInfoActivity.class);

        device.tap("More");
        device.tap("Delete friend on both sides");
        device.tap("Delete");
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the friend gone from the list", () -> !device.shows("amy_1942"));
        assertFalse(FriendSql.isFriend(me, amy));
        assertFalse(backend.hasFriend(me, amy));
        assertFalse(backend.hasFriend(amy, me));
    }
}
