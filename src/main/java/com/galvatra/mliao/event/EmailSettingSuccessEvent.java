package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述：设置电子邮件成功事件<p>
 */
public class EmailSettingSuccessEvent {
}
