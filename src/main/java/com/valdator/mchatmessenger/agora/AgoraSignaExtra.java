/*
 * Holds a call request's content in public fields and turns it into JSON through Gson's
 * reflection, so the field names become the JSON keys.
 */
package com.valdator.mchatmessenger.agora;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Content of a one-to-one call request: the call type ("audio" or "video"), the callee accounts,
 * the chat type (0 for a single chat) and the channel name when one is asked about.
 */
public class AgoraSignaExtra {
    public String type;
    public ArrayList<String> target;
    public int chatType;
    public String name;

    /**
     * Null fields are left out.
     */
    public String toJson() {
        // A new Gson is built on each call. chatType is a primitive, so it is always written, as 0
        // when it was never set.
        return new Gson().toJson(this);
    }
}
