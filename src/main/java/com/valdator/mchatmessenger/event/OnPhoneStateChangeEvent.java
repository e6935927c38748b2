package com.valdator.mchatmessenger.event;

/**
 * 电话说明改变
 *
 */
public class OnPhoneStateChangeEvent {
}
