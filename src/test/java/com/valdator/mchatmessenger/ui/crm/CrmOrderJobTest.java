package com.valdator.mchatmessenger.ui.crm;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** An order from a bound CRM service shows as the Orders row in Chats, which opens the orders list. */
@RunWith(StandInRunner.class)
public class CrmOrderJobTest {

    @Test
    public void anOrderShowsUnderOrdersAndOpens() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13924000021", null, "secret2421");
        backend.bindCrmAccount(me, "shop_orders");
        Device device = new Device().loggedIn("86_13924000021", "secret2421");
        // the service sends the order while the user is away; it comes with the offline messages
        backend.sendOrder(me, "shop_orders", "Order 2421 shipped");
        device.launch();
        device.tap("Agree");
        device.tap("Orders");
        device.awaitScreen(CrmOrderActivity.class);
        device.awaitThat("the order in the list", () -> device.shows("Order 2421 shipped"));
    }
}
