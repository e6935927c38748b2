package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.UploadIntrusionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.view.IntrusionRecordView;
import com.valdator.mchatmessenger.vm.IntrusionRecordsVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Account security: binding an email with its mailed captcha, the remind switch, the failure records. */
@RunWith(StandInRunner.class)
public class AccountSecurityJobTest {

    /**
     * One Application supplies string resources, preferences and the shadow that queues started
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * awaitThat creates it at the first XmppService intent. It stays null in a test that never
     * starts the service, which tearDown checks.
     */
    private ServiceController<XmppService> service;

    @Test
    public void emailBindsWithItsCaptchaAndFailureRecordsAreListedThenCleared() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000801", null, "secret801");
        // the login screen looks at the device's front camera; a wrong password there leaves a
        // failure record on the device
        ActivityController<LoginPhonePswActivity> login = Robolectric.buildActivity(LoginPhonePswActivity.class,
                LoginPhonePswActivity.getStartIntent(app, "+86", "13900000801")).setup();
        // Called directly so the failure record is left on the device without typing a wrong
        // password.
        login.get().uploadIntrusionRecord();
        // The login screen goes through its full lifecycle and is gone before the account logs in
        // another way.
        login.pause().stop().destroy();
        XmppManager.getInstance().login("86_13900000801", "secret801", "0");
        awaitThat("the login", () -> backend.isOnline(me));

        // (a) the email screen asks for the captcha with the remind token it fetches
        ActivityController<EmailSettingActivity> email = Robolectric.buildActivity(EmailSettingActivity.class).setup();
        EmailSettingActivity emailScreen = email.get();
        // The token is fetched asynchronously after setup. The captcha request below needs it
        // stored first.
        awaitThat("the remind token", () -> remindToken() != null);
        ((EditText) emailScreen.findViewById(R.id.et_email)).setText("me801@mail.example");
        emailScreen.findViewById(R.id.tv_get_captcha).performClick();
        awaitThat("the captcha sent", () -> ShadowToast.showedToast(app.getString(R.string.verifyCodeActivity_send_succ)));
        // Reads the code the backend mailed for this jid and address.
        String code = backend.mailCode(me, "me801@mail.example");
        EditText codeField = emailScreen.findViewById(R.id.et_email_verification_code);
        // Picks a code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        emailScreen.findViewById(R.id.confirm).performClick();
        awaitThat("the wrong code refused", () -> ShadowToast.showedToast(app.getString(R.string.toast_utils_code_err)));
        // A refused code keeps the screen open for another try.
        assertFalse(emailScreen.isFinishing());
        codeField.setText(code);
        emailScreen.findViewById(R.id.confirm).performClick();
        // A bound email ends the screen, so finishing is the success signal.
        awaitThat("the email bound", emailScreen::isFinishing);
        email.pause().stop().destroy();

        // (b) the guard screen shows the email set; its switch turns the reminder on, kept by the server
        ActivityController<InvasionGuardActivity> guard = Robolectric.buildActivity(InvasionGuardActivity.class).setup();
        TextView status = guard.get().findViewById(R.id.tv_email_set_status);
        // The "set, can modify" text shows that the server reports the email just bound.
        awaitThat("the remind state", () -> app.getString(R.string.af_has_set_can_modifiable)
                .equals(status.getText().toString()));
        SwitchButton remind = guard.get().findViewById(R.id.sb_receive_email_remind);
        // The reminder starts off for a new account, so the click turns it on.
        assertFalse(remind.isChecked());
        remind.performClick();
        awaitThat("the change saved", () -> ShadowToast.showedToast(app.getString(R.string.create_gesture_confirm_correct)));
        guard.pause().stop().destroy();
        // A freshly built screen reads the state again, so a checked switch proves the server kept
        // the change.
        ActivityController<InvasionGuardActivity> again = Robolectric.buildActivity(InvasionGuardActivity.class).setup();
        SwitchButton remindAgain = again.get().findViewById(R.id.sb_receive_email_remind);
        awaitThat("the reminder on after reopening", remindAgain::isChecked);
        again.pause().stop().destroy();

        // (c) the start of the main screen uploads the record; the records list shows it, then clears it
        UploadIntrusionManager.getInstance().upload();
        // Counts the view model's answers, success or failure alike, so each wait ends either way;
        // the other callbacks are ignored.
        AtomicInteger answers = new AtomicInteger();
        IntrusionRecordsVm records = new IntrusionRecordsVm(new IntrusionRecordView() {
            @Override
            public void refresh() {
                answers.incrementAndGet();
            }

            @Override
            public void loadFail(String msg) {
                answers.incrementAndGet();
            }

            @Override
            public void finishActivity() {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void dismissLoading() {
            }
        }, me);
        // The record may reach the server after upload returns, so the list is refreshed up to 20
        // times while it is empty. Each round takes the count, refreshes, and waits for one more
        // answer.
        for (int i = 0; i < 20 && records.intrusions.isEmpty(); i++) {
            int before = answers.get();
            records.refresh(remindToken());
            awaitThat("the records list", () -> answers.get() > before);
        }
        assertEquals(1, records.intrusions.size());
        // The record's user name is the number without the country part used for the account.
        assertEquals("13900000801", records.intrusions.get(0).getUser_name());
        assertEquals("1", records.intrusions.get(0).getFail_type());
        // A new baseline is taken after the loop. The clear must add one answer, and the following
        // refresh a second, hence before + 1 on the later wait.
        int before = answers.get();
        records.clear(remindToken());
        awaitThat("the records cleared", () -> answers.get() > before);
        records.refresh(remindToken());
        awaitThat("the list after clearing", () -> answers.get() > before + 1);
        assertTrue(records.intrusions.isEmpty());
    }

    @Test
    public void guardScreenOpenedWithoutAKeptTokenShowsTheRemindState() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000802", null, "secret802");
        XmppManager.getInstance().login("86_13900000802", "secret802", "0");
        awaitThat("the login", () -> backend.isOnline(me));
        // A fresh account has no stored token, so the guard screen must fetch one itself.
        assertNull(remindToken());

        // the guard screen fetches the remind token first, then the state with it: no email set
        ActivityController<InvasionGuardActivity> guard = Robolectric.buildActivity(InvasionGuardActivity.class).setup();
        TextView status = guard.get().findViewById(R.id.tv_email_set_status);
        // With no email bound, the status shows the "no setting" text.
        awaitThat("the remind state", () -> app.getString(R.string.no_setting).equals(status.getText().toString()));
        guard.pause().stop().destroy();
    }

    @After
    public void tearDown() {
        // The upload manager is a singleton; destroying it keeps its state out of the next test.
        UploadIntrusionManager.getInstance().destroy();
        if (service != null) {
            service.destroy();
        }
    }

    /** The remind token the screens keep in the account's preferences, or null. */
    private String remindToken() {
        // Preferences are stored per jid, so this reads the logged-in account's store. A missing
        // key gives "".
        String json = SpUtils.get(app, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("remind_token", "");
        // "" means no token yet. Otherwise the stored JSON is read as an ObtainTokenBean and its
        // token returned.
        return json.isEmpty() ? null : JSON.parseObject(json, ObtainTokenBean.class).getToken();
    }

    /** Runs the program, handing the chat service its intents, until the condition holds. */
    private void awaitThat(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds. Each round idles the main looper 100 ms of virtual time and sleeps 50
        // ms of real time, about 20 s in all before the AssertionError.
        for (int i = 0; i < 400; i++) {
            // Checked before pumping, so a condition that already holds returns without running
            // anything.
            if (condition.getAsBoolean()) {
                return;
            }
            Intent intent;
            // Drains every service start recorded since the last round, not just one.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // Only XmppService intents are delivered; any other started service is taken off
                // the queue and dropped.
                if (XmppService.class.getName().equals(intent.getComponent().getClassName())) {
                    // One controller is built once and reused, so later intents reach the same
                    // running service instance.
                    if (service == null) {
                        service = Robolectric.buildService(XmppService.class).create();
                    }
                    // Delivers the intent as the service's start command.
                    service.withIntent(intent).startCommand(0, 0);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("never: " + what);
    }
}
