/*
 * Declares the user-profile actions, each tagged through @Action with its name: looking up one or
 * several users, setting profile fields and the user id, and flagging the registration profile as
 * complete.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.RegisterProfileRequest;
import com.valdator.mchatmessenger.xmpp.request.SetUserIdRequest;
import com.valdator.mchatmessenger.xmpp.request.SetUserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.UserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.UsersRequest;

/**
 * 用户信息
 */

public interface UserInfo {

    /**
     * 查找该用户信息
     */
    @Action("search")
    void searchUserInfo(UserInfoRequest request);
    /**
     * Takes the same UserInfoRequest as searchUserInfo; only the action name differs.
     */
    @Action("search_v2")
    void searchUserInfo_v2(UserInfoRequest request);

    /**
     * 查找多个用户信息
     */
    @Action("searchs")
    void searchUsers(UsersRequest request);

    /**
     * 设置用户信息(头像，昵称)
     */
    @Action("setUserInfo")
    void setUserInfo(SetUserInfoRequest request);

    /**
     * 第三方注册 设置用户ID
     */
    @Action("set_user_id")
    void setUserId(SetUserIdRequest request);

    /**
     * 设置注册资料是否已经填写完成
     */
    @Action("set_register_profile_complete")
    void setRegisterProfileComplete(RegisterProfileRequest request);


}
