package com.valdator.mchatmessenger.event;

/**
 * 取消主页会话置顶
 *
 */
public class NewsTopEvent {
}
