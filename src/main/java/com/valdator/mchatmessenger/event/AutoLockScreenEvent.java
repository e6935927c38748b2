package com.valdator.mchatmessenger.event;

/**
 * 自动锁屏的时候，发送此事件
 *
 */
public class AutoLockScreenEvent {
}
