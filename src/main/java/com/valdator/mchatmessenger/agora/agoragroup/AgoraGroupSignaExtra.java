/*
 * Holds the uid, gid, members and open_camera fields of a group-call request; toJson turns it into
 * Gson JSON for XmppManager.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AgoraGroupSignaExtra {
    public  String uid;
    public String gid;
    public ArrayList<String> members;
    public String open_camera;
    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
