package com.valdator.mchatmessenger.ui.crm;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Contacts → Official accounts: the user's accounts at the service are listed and one opens. */
@RunWith(StandInRunner.class)
public class OfficialAccountsJobTest {

    @Test
    public void theAccountsAreListedAndOneOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000011", null, "secret2411");
        backend.bindCrmAccount(me, "shop_orders");
        backend.bindCrmAccount(me, "member_mall");
        Device device = new Device().loggedIn("86_13924000011", "secret2411");
        device.launch();
        device.tap("Agree");
        device.tap("Contacts");
        device.tap("Official accounts");
        device.awaitScreen(OfficialAccountsActivity.class);

        device.awaitThat("both accounts listed",
                () -> device.shows("Order account(shop_orders)") && device.shows("Service account"));
        device.tap("Order account(shop_orders)");
        device.awaitScreen(CrmOrderActivity.class);
    }
}
