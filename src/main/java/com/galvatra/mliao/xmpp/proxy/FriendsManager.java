package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.action.ConfirmAddAction;
import com.galvatra.mliao.xmpp.action.DeleteFriendAction;
import com.galvatra.mliao.xmpp.action.RefreshFriendAction;
import com.galvatra.mliao.xmpp.action.SetRemarksAction;
import com.galvatra.mliao.xmpp.request.AddFriendRequest;
import com.galvatra.mliao.xmpp.request.FriendHandleRequest;

/**
 * addFriend is bound to REQUEST_FRIEND and deleteFriend to REQUEST_DELETE_FRIEND, not to
 * ADD_FRIEND or DELETE_FRIEND. Parameter types mix action and request classes. The Intent extra
 * must be an instance of the declared type, or the reflective call fails and the error is only
 * printed. getFriends takes no parameter, so ActionProxy calls it without arguments and ignores
 * any extra.
 */
public interface FriendsManager {
    /**
     * 设置信息备注
     * action {@link ActionValue#SET_REMARKS}
     */
    @Action(ActionValue.SET_REMARKS)
    public void setRemarks(SetRemarksAction action);
    /**
     * 刷新好友关系
     * action {@link ActionValue#REFRESH_FRIEND_RELATION}
     */
    @Action(ActionValue.REFRESH_FRIEND_RELATION)
    public void refreshFriendRelation(RefreshFriendAction action);
    /**
     * 确认添加好友
     * action {@link ActionValue#CONFIRM_ADD}
     */
    @Action(ActionValue.CONFIRM_ADD)
    public void confirmAdd(ConfirmAddAction action);
    /**
     * 请求添加好友
     * action {@link ActionValue#REQUEST_FRIEND}
     */
    @Action(ActionValue.REQUEST_FRIEND)
    public void addFriend(AddFriendRequest action);
    /**
     * 删除好友
     * action {@link ActionValue#REQUEST_DELETE_FRIEND}
     */
    @Action(ActionValue.REQUEST_DELETE_FRIEND)
    public void deleteFriend(DeleteFriendAction action);
    /**
     * 加黑名单
     * action {@link ActionValue#ADD_BLACK}
     */
    @Action(ActionValue.ADD_BLACK)
    public void addBlack(FriendHandleRequest action);
    /**
     * 取消黑名单
     * action {@link ActionValue#CANCEL_BLACK}
     */
    @Action(ActionValue.CANCEL_BLACK)
    public void cancelBlack(FriendHandleRequest action);
    /**
     * 关注
     * action {@link ActionValue#ADD_CONCERN}
     */
    @Action(ActionValue.ADD_CONCERN)
    public void addConcern(FriendHandleRequest action);
    /**
     * 取消关注
     * action {@link ActionValue#CANCEL_CONCERN}
     */
    @Action(ActionValue.CANCEL_CONCERN)
    public void cancelConcern(FriendHandleRequest action);
    /**
     * 阻止
     * action {@link ActionValue#BLOCK}
     */
    @Action(ActionValue.BLOCK)
    public void block(FriendHandleRequest action);
    /**
     * 取消阻止
     * action {@link ActionValue#UNBLOCK}
     */
    @Action(ActionValue.UNBLOCK)
    public void unblock(FriendHandleRequest action);
    /**
     * 查询阻止
     * action {@link ActionValue#QUERY_BLOCK}
     */
    @Action(ActionValue.QUERY_BLOCK)
    public void queryBlock(FriendHandleRequest action);
    /**
     * 获取好友列表全部
     * action {@link ActionValue#GET_FRIENDS}
     */
    @Action(ActionValue.GET_FRIENDS)
    public void getFriends();
}
