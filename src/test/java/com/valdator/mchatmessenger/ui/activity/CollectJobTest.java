/*
 * Checks collecting without the main screen. The test logs in through XmppManager, stores a
 * message row itself and calls CollectRep in the way the chat screen's long-press does. Each reply
 * comes back as LiveData, which is observed forever and polled. The collection list and the picker
 * are then built by Robolectric, with the user's jid in the intent, and their contents are
 * checked. One Device per test instance does the waiting and the screen checks, and tearDown quits
 * it after each test.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import backend.Backend;

import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.repository.CollectRep;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The collect job: a chat message collected, shown in the collection list, and deleted. */
@RunWith(StandInRunner.class)
public class CollectJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device();

    @Test
    public void collectedTextShowsInTheListUntilDeleted() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001001", null, "secret1001");
        String friend = backend.addAccount("86_13900001002", null, "secret1002");
        XmppManager.getInstance().login("86_13900001001", "secret1001", "0");
        // The login is only requested here, so the backend's online flag is polled before any
        // further request is sent.
        device.awaitThat("the login", () -> backend.isOnline(me));
        // the program keeps the profiles of the jids it shows; the list shows the sender's by each item
        XmppManager.getInstance().searchUsers(Collections.singletonList(me));
        device.awaitThat("the profile", () -> UserSql.queryUser(me) != null);
        // The row is saved with a track id and a send-success state, so collect gets a stored
        // message that looks already sent; it needs the row's id.
        MessageModel message = SendMsgUtils.sendText(me, friend, "0", "0", "worth keeping");
        message.setTrackId("collect-1");
        message.setSendState(MessageModel.SEND_SUCCESS);
        message.save();

        // the chat screen's long-press collect goes through CollectRep
        CollectRep rep = new CollectRep();
        LiveData<Boolean> added = rep.collect(message.getId());
        // The empty observer keeps the LiveData active while getValue is polled, because getValue
        // alone does not activate it.
        added.observeForever(value -> { });
        device.awaitThat("the collect reply", () -> Boolean.TRUE.equals(added.getValue()));

        Intent intent = new Intent(app, AllCollectActivity.class).putExtra("mUserJid", me);
        ActivityController<AllCollectActivity> list = Robolectric.buildActivity(AllCollectActivity.class, intent).setup();
        device.awaitThat("the item in the list", () -> device.shows(list.get(), "worth keeping"));

        LiveData<Boolean> removed = rep.cancelCollect(message.getId());
        removed.observeForever(value -> { });
        device.awaitThat("the delete reply", () -> Boolean.TRUE.equals(removed.getValue()));
        // After the delete reply the open list must drop the item, and the local collect table for
        // the user must be empty.
        device.awaitThat("the item gone from the list", () -> !device.shows(list.get(), "worth keeping"));
        assertTrue(CollectSql.queryAllCollectList(me).isEmpty());

        // the server no longer has it either: the list's query_myself on a new start brings nothing back
        list.destroy();
        ActivityController<AllCollectActivity> again = Robolectric.buildActivity(AllCollectActivity.class, intent).setup();
        // Two seconds gives the new screen's fetch from the server time to finish; any item it
        // brought back would be stored in CollectSql and fail the check below.
        device.pass(Duration.ofSeconds(2));
        assertTrue(CollectSql.queryAllCollectList(me).isEmpty());
        again.destroy();
        rep.onCleared();
    }

    /** A collected message from a sender whose profile the program has not stored shows in the picker. */
    @Test
    public void collectFromASenderWithoutAStoredProfileShowsInThePicker() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001011", null, "secret1011");
        String sender = backend.addAccount("86_13900001012", "eve1012", "secret1012");
        XmppManager.getInstance().login("86_13900001011", "secret1011", "0");
        device.awaitThat("the login", () -> backend.isOnline(me));
        // Unlike the first test, no profile search is made and no send state is set; only msgType
        // is set to 0 before the save.
        MessageModel message = SendMsgUtils.sendText(me, sender, "0", "0", "from eve");
        message.setMsgType(0);
        message.setTrackId("collect-2");
        message.save();

        CollectRep rep = new CollectRep();
        LiveData<Boolean> added = rep.collect(message.getId());
        added.observeForever(value -> { });
        device.awaitThat("the collect reply", () -> Boolean.TRUE.equals(added.getValue()));

        // The picker gets the user, the chat it would send into and the chat type as extras.
        Intent intent = new Intent(app, SendCollectActivity.class).putExtra("mUserJid", me)
                .putExtra("mChatJid", sender).putExtra("chatType", "0");
        ActivityController<SendCollectActivity> picker = Robolectric.buildActivity(SendCollectActivity.class, intent).setup();
        device.awaitThat("the item in the picker", () -> device.shows(picker.get(), "from eve"));
        picker.destroy();
        rep.onCleared();
    }

    /**
     * This runs after every test, so the device is quit even when an await fails.
     */
    @After
    public void tearDown() {
        device.quit();
    }
}
