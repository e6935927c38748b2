/*
 * Method annotation kept at runtime; ActionProxy reads its value by reflection to choose which
 * method to call.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 添加动作标记到意图上
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Action {
    String value();
}
