package com.valdator.mchatmessenger.event;

/**
 * 修改密码需要接收验证码短信
 *
 */
public class VerifyCodeEvent {
}
