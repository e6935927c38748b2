/*
 * Declares five token fetches, each bound by @Action to an ActionValue string. None of them takes
 * a parameter, so ActionProxy invokes each one without reading an Intent extra.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

public interface IObtainToken{

    /**
     * 获取好友圈token
     */
    @Action(ActionValue.GET_FRIENDS_CIRCLE_TOKE)
    void getFriendsCircleToken();
    /**
     * 获取提醒token
     */
    @Action(ActionValue.GET_REMIND_TOKE)
    void getRemindToken();
    /**
     * 获取云空间token
     */
    @Action(ActionValue.GET_OSS_AUTH_TOKEN)
    void getOssAuthToken();


    /**
     * 获取 AES-GCM token
     */
    @Action(ActionValue.GET_CUSTOM_GCM_TOKE)
    void getAesGcmToken();

    /**
     * 获取语音、图片、视频上传token
     */
    @Action(ActionValue.GET_UPLOAD_FILES_TOKE)
    void getUploadFilesToken();
}
