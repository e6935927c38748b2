package com.valdator.mchatmessenger.event;

/**
 * 删除隐私空间
 *
 */
public class DeletePrivacySpaceEvent {
}
