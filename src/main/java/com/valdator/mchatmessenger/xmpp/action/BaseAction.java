package com.valdator.mchatmessenger.xmpp.action;

import java.io.Serializable;

/**
 * An action handed to XmppService in an intent extra, under the intent's action name.
 */
public class BaseAction implements Serializable {
}
