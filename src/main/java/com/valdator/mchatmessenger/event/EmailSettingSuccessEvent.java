package com.valdator.mchatmessenger.event;

/**
 * 绑定 邮箱成功
 *
 */
public class EmailSettingSuccessEvent {
}
