/*
 * Declares the friend-relationship actions: remarks; the newer add, agree and delete calls;
 * listing friends; concern, blacklist and block toggles; friend groups; the older request, confirm
 * and delete flows; and relation refresh. Each @Action value is the key ActionProxy matches
 * against an Intent's action. Some methods take request classes and others take action classes
 * such as SetRemarksAction, but each argument arrives the same way, as the Serializable extra
 * under its action key.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.action.ConfirmAddAction;
import com.valdator.mchatmessenger.xmpp.action.DeleteFriendAction;
import com.valdator.mchatmessenger.xmpp.action.RefreshFriendAction;
import com.valdator.mchatmessenger.xmpp.action.SetRemarksAction;
import com.valdator.mchatmessenger.xmpp.request.AddFriendRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendGroupRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendHandleRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendOptionsRequest;

public interface FriendsManager {

    /**
     * 设置备注名
     */

    @Action(ActionValue.SET_REMARKS)
    void setRemarks(SetRemarksAction action);

    /**
     * The three new* methods share FriendOptionsRequest; only the action key tells which operation
     * a request is for.
     */
    @Action(ActionValue.NEW_ADD_FRIEND)
    void newAddFriend(FriendOptionsRequest request);

    @Action(ActionValue.NEW_AGREE_FRIEND)
    void newAgreeFriend(FriendOptionsRequest request);

    @Action(ActionValue.NEW_DELETE_FRIEND)
    void newDeleteFriend(FriendOptionsRequest request);

    /**
     * The only method here without a parameter, so ActionProxy calls it without reading any extra.
     */
    @Action(ActionValue.GET_FRIENDS)
    void getFriends();

    @Action(ActionValue.ADD_CONCERN)
    void addConcern(FriendHandleRequest request);

    @Action(ActionValue.CANCEL_CONCERN)
    void cancelConcern(FriendHandleRequest request);

    @Action(ActionValue.ADD_BLACK)
    void addBlack(FriendHandleRequest request);

    @Action(ActionValue.CANCEL_BLACK)
    void cancelBlack(FriendHandleRequest req);

    @Action(ActionValue.QUERY_BLOCK)
    void queryBlock(FriendHandleRequest req);

    @Action(ActionValue.FRIEND_GROUP)
    void friendGroupAbout(FriendGroupRequest req);
    /**
     * 请求加好友
     *
     * @param request 加好友请求
     */
    @Action(ActionValue.REQUEST_FRIEND)
    void addFriend(AddFriendRequest request);

    /**
     * 请求删除好友
     *
     * @param action 设置目标名称
     */
    @Action(ActionValue.REQUEST_DELETE_FRIEND)
    void deleteFriend(DeleteFriendAction action);

    /**
     * 确认添加好友
     *
     * @param action 设置目标名称
     */
    @Action(ActionValue.CONFIRM_ADD)
    void confirmAdd(ConfirmAddAction action);

    @Action(ActionValue.DELETE_FRIEND_BOTH)
    void deleteFriendBoth(FriendHandleRequest req);


    /**
     * 好友关系刷新
     */
    @Action(ActionValue.REFRESH_FRIEND_RELATION)
    void refreshFriendRelation(RefreshFriendAction action);

    /**
     * Keyed block, which differs from add_black, so block and addBlack are separate entries even
     * though both take a FriendHandleRequest.
     */
    @Action(ActionValue.BLOCK)
    void block(FriendHandleRequest req);

    @Action(ActionValue.UNBLOCK)
    void unblock(FriendHandleRequest req);
}
