/*
 * Carries the gid, uid, camera flag and member jids sent with each call request; Gson leaves null
 * fields out of the JSON.
 */
package com.galvatra.mliao.agora.agoragroup;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AgoraGroupSignaExtra {

    public String gid;
    public String uid;
    public String open_camera;
    public ArrayList<String> members;

    public String toJson(){
        Gson gson =new Gson();
        return gson.toJson(this);
    }
}
