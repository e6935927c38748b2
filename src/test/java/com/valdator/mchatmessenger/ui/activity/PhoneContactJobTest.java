package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.valdator.mchatmessenger.model.PhoneContactModel;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Contacts → add friend → phone contacts: a registered number is recognised and opens its profile. */
@RunWith(StandInRunner.class)
public class PhoneContactJobTest {

    @Test
    public void aRegisteredPhoneContactOpensItsProfile() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13919000071", null, "secret1971");
        String dan = backend.addAccount("86_13919000072", "dan_1972", "secret1972");
        Device device = new Device().loggedIn("86_13919000071", "secret1971");
        Device.addContact("Dan Reg", "139 1900 0072");
        Device.addContact("Eve Sms", "13700001973");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap(com.valdator.mchatmessenger.R.id.contacts_friend_add);
        device.tap("Phone contacts");
        device.awaitScreen(PhoneContactActivity.class);

        device.awaitThat("the registered number recognised", () -> {
            PhoneContactModel contact = BaseApp.getDaoSession().getPhoneContactModelDao().load("139 1900 0072");
            return contact != null && dan.equals(contact.getJid());
        });
        device.tap("Dan Reg");
        UserInfoActivity profile = device.awaitScreen(UserInfoActivity.class);
        assertEquals(dan, profile.getIntent().getStringExtra("userJid"));
        device.awaitThat("the profile's name", () -> device.shows("dan_1972"));
    }
}
