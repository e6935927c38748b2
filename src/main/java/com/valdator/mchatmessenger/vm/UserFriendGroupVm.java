/*
 * Sends custom friend-group operations over XMPP, each as an operation name plus a payload passed
 * to XmppManager.getFriendGroupAbout. A payload is an empty string, a map holding a name, jid or
 * group id, or the FriendGroupModel itself. The methods return at once and read no reply.
 * userGroupLiveData is exposed for observers, but nothing in this class sets it.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.model.FriendGroupModel;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserFriendGroupVm extends ViewModel {
    private MutableLiveData<List<FriendGroupModel>> userGroupLiveData =
            new MutableLiveData<>();

    public MutableLiveData<List<FriendGroupModel>> getUserGroupLiveData() {
        return userGroupLiveData;
    }

    public void getFriendGroupList(){
        // Listing takes no arguments, so the payload is an empty string.
        XmppManager.getInstance().getFriendGroupAbout("get_diy_groups","");
    }

    public void createFriendGroup(String groupName){
        Map<String,Object> map = new HashMap<>();
        map.put("name",groupName);
        XmppManager.getInstance().getFriendGroupAbout("create_diy_group",map);
    }

    public void updateFriendGroup(FriendGroupModel friendGroupModel){
        // The whole model is the payload here, unlike the map-based calls.
        XmppManager.getInstance().getFriendGroupAbout("update_diy_group",friendGroupModel);
    }

    public void deleteFriendGroup(FriendGroupModel friendGroupModel){
        XmppManager.getInstance().getFriendGroupAbout("delete_diy_group",friendGroupModel);
    }

    public void cancelFriendGroup(String friendJid){
        Map<String,Object> map = new HashMap<>();
        map.put("jid",friendJid);
        // Only the friend's jid is sent; no group id is needed to take the friend out.
        XmppManager.getInstance().getFriendGroupAbout("cancel_diy_group",map);
    }

    public void moveFriendGroup(String friendJid,FriendGroupModel friendGroupModel){
        Map<String,Object> map = new HashMap<>();
        map.put("jid",friendJid);
        // friendGroupModel must not be null; only its rgid is sent, together with the friend's
        // jid.
        map.put("rgid",friendGroupModel.getRgid());
        XmppManager.getInstance().getFriendGroupAbout("add_to_diy_group",map);
    }

}
