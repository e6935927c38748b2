/*
 * Runtime-retained, class-level annotation carrying a layout resource id that base classes read by
 * reflection, defaulting to 0.
 */
package com.galvatra.bxlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局文件注解类
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutId {
    int value() default 0;
}
