package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import backend.Backend;

import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.repository.CollectRep;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The collect job: a chat message collected, shown in the collection list, and deleted. */
@RunWith(StandInRunner.class)
public class CollectJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<XmppService> service;

    @Test
    public void collectedTextShowsInTheListUntilDeleted() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001001", null, "secret1001");
        String friend = backend.addAccount("86_13900001002", null, "secret1002");
        XmppManager.getInstance().login("86_13900001001", "secret1001", "0");
        awaitThat("the login", () -> backend.isOnline(me));
        // the program keeps the profiles of the jids it shows; the list shows the sender's by each item
        XmppManager.getInstance().searchUsers(Collections.singletonList(me));
        awaitThat("the profile", () -> UserSql.queryUser(me) != null);
        MessageModel message = SendMsgUtils.sendText(me, friend, "0", "0", "worth keeping");
        message.setTrackId("collect-1");
        message.setSendState(MessageModel.SEND_SUCCESS);
        message.save();

        // the chat screen's long-press collect goes through CollectRep
        CollectRep rep = new CollectRep();
        LiveData<Boolean> added = rep.collect(message.getId());
        added.observeForever(value -> { });
        awaitThat("the collect reply", () -> Boolean.TRUE.equals(added.getValue()));

        Intent intent = new Intent(app, AllCollectActivity.class).putExtra("mUserJid", me);
        ActivityController<AllCollectActivity> list = Robolectric.buildActivity(AllCollectActivity.class, intent).setup();
        View screen = list.get().getWindow().getDecorView();
        awaitThat("the item in the list", () -> shows(screen, "worth keeping"));

        LiveData<Boolean> removed = rep.cancelCollect(message.getId());
        removed.observeForever(value -> { });
        awaitThat("the delete reply", () -> Boolean.TRUE.equals(removed.getValue()));
        awaitThat("the item gone from the list", () -> !shows(screen, "worth keeping"));
        assertTrue(CollectSql.queryAllCollectList(me).isEmpty());

        // the server no longer has it either: the list's query_myself on a new start brings nothing back
        list.destroy();
        ActivityController<AllCollectActivity> again = Robolectric.buildActivity(AllCollectActivity.class, intent).setup();
        int[] passes = {0};
        awaitThat("its query_myself answered", () -> ++passes[0] > 20);
        assertTrue(CollectSql.queryAllCollectList(me).isEmpty());
        again.destroy();
        rep.onCleared();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
