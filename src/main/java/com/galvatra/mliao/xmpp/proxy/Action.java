/*
 * Marks a method with the action string that ActionProxy uses as its lookup key.
 */
package com.galvatra.mliao.xmpp.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets getAnnotation see the mark; the METHOD target limits it to methods.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
/**
 * 标识方法该接口是需要执行的操作
 *
 */
public @interface Action {
    /**
     * 返回action
     *
     * @return action
     */
    String value();
}
