/*
 * Supplies the result strings that request handlers and their listeners share as constants.
 * Interface fields are implicitly static and final, so each value is fixed when the interface is
 * first initialized. Those up to SET_USER_INFO_SUCCESS are literal text. The rest are looked up
 * once through LanguageUtils.getString from string resources and hold whatever that call returns
 * at that moment. A later change of language does not update them, and several constants are built
 * from the same resource, so they hold equal text.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;

public interface ResultCode {

    /**
     * Literal values in this group are the same under every language setting, unlike the
     * resource-backed ones that follow.
     */
    public static final String CANCEL_CONCERN_SUCCESS = "取消关注成功";

    public static final String CONCERN_SUCCESS = "关注成功";

    public static final String GET_DEVICES = "获取取登录设备列表";

    public static final String SEND_SUCCESS = "发送消息成功";

    public static final String SEND_FAIL = "发送消息失败";

    public static final String MODIFY_PASSWORD_FAIL = "修改密码失败";

    public static final String REC_SUCCESS = "接收到新消息";

    public static final String SCAN_CODE_FAILURE = "二维码失效";

    public static final String SCAN_CODE_SUCCESS = "扫码登录成功";

    public static final String COLLECT_FAIL = "收藏失败";

    public static final String SET_USER_INFO_SUCCESS = "修改信息成功";

    /**
     * Evaluated during interface initialization, so an exception thrown inside
     * LanguageUtils.getString here surfaces as an initialization error on first access to any
     * constant of this type.
     */
    public static final String NETWORK_ERR = LanguageUtils.getString(R.string.resultCode_NETWORK_ERR);
    /**
     * 登陆成功常量
     */
    public static final String LOGIN_SUCCESS = LanguageUtils.getString(R.string.resultCode_LOGIN_SUCCESS);
    /**
     * 替换登陆常量
     */
    public static final String REPLACE_LOGIN = LanguageUtils.getString(R.string.resultCode_REPLACE_LOGIN);
    /**
     * 注册成功常量
     */
    public static final String REGISTER_SUCCESS = LanguageUtils.getString(R.string.resultCode_REGISTER_SUCCESS);
    public static final String REGISTER_FAIL = LanguageUtils.getString(R.string.resultCode_REGISTER_FAIL);
    /**
     * 用户名已存在
     */
    public static final String REGISTER_FAIL_REPEAT = LanguageUtils.getString(R.string.resultCode_REGISTER_FAIL_REPEAT);
    /**
     * These two take resources outside the resultCode_ naming used by the neighbouring constants.
     */
    public static final String REGISTER_NO_PERMISSION=LanguageUtils.getString(R.string.register_no_permission);
    public static final String REGISTER_FAIL_TOO_OFTEN = LanguageUtils.getString(R.string.register_too_often);

    /**
     * 修改密码结果常量
     */
    public static final String MODIFY_PASSWORD_SUCCESS = LanguageUtils.getString(R.string.resultCode_MODIFY_PASSWORD_SUCCESS);


    /**
     * 查询无此用户
     */
    public static final String SEARCH_NO_USER = LanguageUtils.getString(R.string.resultCode_SEARCH_NO_USER);

    /**
     * 修改信息失败
     */
    public static final String SET_USER_INFO_FAIL = LanguageUtils.getString(R.string.resultCode_SET_USER_INFO_FAIL);

    /**
     * 加好友是否成功
     */
    public static final String ADD_FRIEND_SUCCESS = LanguageUtils.getString(R.string.resultCode_ADD_FRIEND_SUCCESS);
    public static final String ADD_FRIEND_FAIL = LanguageUtils.getString(R.string.resultCode_ADD_FRIEND_FAIL);
    /**
     * 确认加好友是否成功
     */
    public static final String CONFIRM_ADD_FAIL = LanguageUtils.getString(R.string.resultCode_CONFIRM_ADD_FAIL);
    /**
     * 删除好友是否成功
     */
    public static final String DELETE_FRIEND_SUCCESS = LanguageUtils.getString(R.string.resultCode_DELETE_FRIEND_SUCCESS);
    public static final String DELETE_FRIEND_FAIL = LanguageUtils.getString(R.string.resultCode_DELETE_FRIEND_FAIL);


    /**
     * 创建失败
     */
    public static final String CREATE_FAILURE = LanguageUtils.getString(R.string.resultCode_CREATE_FAILURE);

    public static final String SET_GROUP_NAME_SUCCESS = LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS);

    public static final String SET_GROUP_NAME_FAIL = LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_FAIL);

    /**
     * Built from the same resource as SET_GROUP_SUCCESS, so an equals comparison cannot tell the
     * two results apart; SET_GROUP_PHOTO_FAIL and SET_GROUP_FAIL pair up the same way.
     */
    public static final String SET_GROUP_PHOTO_SUCCESS = LanguageUtils.getString(R.string.toastUtils_set_suc);

    public static final String SET_GROUP_PHOTO_FAIL = LanguageUtils.getString(R.string.toastUtils_set_fail);

    /**
     * Uses the group-name success resource, so it equals SET_GROUP_NAME_SUCCESS.
     */
    public static final String SET_GROUP_ADMIN_SUCCESS = LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS);

    public static final String SET_GROUP_FAIL = LanguageUtils.getString(R.string.toastUtils_set_fail);

    public static final String SET_GROUP_SUCCESS = LanguageUtils.getString(R.string.toastUtils_set_suc);

    public static final String IS_REGISTER = LanguageUtils.getString(R.string.resultCode_IS_REGISTER);
    public static final String IS_BIND = LanguageUtils.getString(R.string.resultCode_IS_BIND);
    public static final String ADD_SUCCESS = LanguageUtils.getString(R.string.resultCode_ADD_SUCCESS);

    public static final String KICK = LanguageUtils.getString(R.string.resultCode_KICK);
}
