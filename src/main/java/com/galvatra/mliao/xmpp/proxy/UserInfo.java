/*
 * Declares user-profile operations: setting profile info, three searches and setting a user id.
 * Each is tagged with its @Action name, and XmppAction extends this interface, so all of them
 * belong to that combined surface. Both "search" and "search_v2" take the same UserInfoRequest.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.SetUserIdRequest;
import com.galvatra.mliao.xmpp.request.SetUserInfoRequest;
import com.galvatra.mliao.xmpp.request.UserInfoRequest;
import com.galvatra.mliao.xmpp.request.UsersRequest;

public interface UserInfo {

    @Action("setUserInfo")
    void setUserInfo(SetUserInfoRequest userInfo);

    @Action("search")
    void searchUserInfo(UserInfoRequest userInfo);

    @Action("search_v2")
    void searchUserInfo_v2(UserInfoRequest userInfo);

    @Action("set_user_id")
    void setUserId(SetUserIdRequest setUserId);

    @Action("searchs")
    void searchUsers(UsersRequest users);
}
