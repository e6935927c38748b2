/*
 * Holds user-facing result messages as strings rather than numeric codes. Most are fetched through
 * LanguageUtils when ResultCode is first initialized, so they keep whatever that lookup returned
 * at that moment. The rest are fixed Chinese literals that LanguageUtils never touches.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.LanguageUtils;

/**
 * Interface fields are implicitly public static final. A literal such as SEND_FAIL is a
 * compile-time constant that is inlined and does not initialize the interface. Reading any
 * LanguageUtils field, by contrast, runs all the field initializers in order, once.
 */
public interface ResultCode {
    /**
     * 网络链接异常
     */
    String NETWORK_ERR = LanguageUtils.getString(R.string.resultCode_NETWORK_ERR);
    /**
     * 登录成功
     */
    String LOGIN_SUCCESS = LanguageUtils.getString(R.string.resultCode_LOGIN_SUCCESS);

    /**
     * 异地登录
     */
    String REPLACE_LOGIN = LanguageUtils.getString(R.string.resultCode_REPLACE_LOGIN);
    /**
     * 注册成功
     */
    String REGISTER_SUCCESS = LanguageUtils.getString(R.string.resultCode_REGISTER_SUCCESS);
    /**
     * 注册失败
     */
    String REGISTER_FAIL = LanguageUtils.getString(R.string.resultCode_REGISTER_FAIL);
    /**
     * 重复注册
     */
    String REGISTER_FAIL_REPEAT = LanguageUtils.getString(R.string.resultCode_REGISTER_FAIL_REPEAT);
    /**
     * 修改密码成功
     */
    String MODIFY_PASSWORD_SUCCESS = LanguageUtils.getString(R.string.resultCode_MODIFY_PASSWORD_SUCCESS);
    /**
     * 修改密码失败
     */
    String MODIFY_PASSWORD_FAIL = "修改密码失败";
    /**
     * 查无用户
     */
    String SEARCH_NO_USER = LanguageUtils.getString(R.string.resultCode_SEARCH_NO_USER);
    /**
     * 修改信息失败
     */
    String SET_USER_INFO_FAIL = LanguageUtils.getString(R.string.resultCode_SET_USER_INFO_FAIL);
    /**
     * 修改信息成功
     */
    String SET_USER_INFO_SUCCESS = "修改信息成功";
    /**
     * 添加好友请求成功
     */
    String ADD_FRIEND_SUCCESS = LanguageUtils.getString(R.string.resultCode_ADD_FRIEND_SUCCESS);
    /**
     * 　添加好友失败
     */
    String ADD_FRIEND_FAIL = LanguageUtils.getString(R.string.resultCode_ADD_FRIEND_FAIL);
    /**
     * 确认同意添加失败
     */
    String CONFIRM_ADD_FAIL = LanguageUtils.getString(R.string.resultCode_CONFIRM_ADD_FAIL);
    /**
     * 删除好友成功
     */
    String DELETE_FRIEND_SUCCESS = LanguageUtils.getString(R.string.resultCode_DELETE_FRIEND_SUCCESS);
    /**
     * 删除好友失败
     */
    String DELETE_FRIEND_FAIL = LanguageUtils.getString(R.string.resultCode_DELETE_FRIEND_FAIL);
    /**
     * 关注成功
     */
    String CONCERN_SUCCESS = "关注成功";
    /**
     * 取消关注成功
     */
    String CANCEL_CONCERN_SUCCESS = "取消关注成功";
    /**
     * 接收到新消息
     */
    String REC_SUCCESS = "接收到新消息";
    /**
     * 发送消息成功
     */
    String SEND_SUCCESS = "发送消息成功";
    /**
     * 发送消息失败
     */
    String SEND_FAIL = "发送消息失败";
    /**
     * 二维码失效
     */
    String SCAN_CODE_FAILURE = "二维码失效";
    /**
     * 扫码登录成功
     */
    String SCAN_CODE_SUCCESS = "扫码登录成功";
    /**
     * 获取取登录设备列表
     */
    String GET_DEVICES = "获取取登录设备列表";
    /**
     * 创建失败
     */
    String CREATE_FAILURE = LanguageUtils.getString(R.string.resultCode_CREATE_FAILURE);

    /**
     * 设置群名成功
     */
    String SET_GROUP_NAME_SUCCESS = LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS);
    /**
     * 设置群名失败
     */
    String SET_GROUP_NAME_FAIL = LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_FAIL);

    /**
     * Because it is a literal, COLLECT_FAIL is inlined into callers and can serve as a switch case
     * label, unlike the fields derived from LanguageUtils.
     */
    String COLLECT_FAIL = "收藏失败";

    /**
     * IS_REGISTER and IS_BIND hold display text, not the "isRegister" and "isBind" action strings
     * of ActionValue. A class implementing both interfaces must qualify these names, since
     * unqualified use is ambiguous and does not compile.
     */
    String IS_REGISTER = LanguageUtils.getString(R.string.resultCode_IS_REGISTER);
    String IS_BIND = LanguageUtils.getString(R.string.resultCode_IS_BIND);

    /**
     * 添加群聊成员成功
     */
    String ADD_SUCCESS = LanguageUtils.getString(R.string.resultCode_ADD_SUCCESS);

    /**
     * 群成员被移出群聊
     */
    String KICK = LanguageUtils.getString(R.string.resultCode_KICK);
}
