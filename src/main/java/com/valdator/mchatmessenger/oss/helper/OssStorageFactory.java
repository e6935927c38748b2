/*
 * Builds a storage back end by reflection, calling the public constructor of the given
 * AbsOssStorage subclass that takes a Context.
 */
package com.valdator.mchatmessenger.oss.helper;

import android.content.Context;

import com.valdator.mchatmessenger.oss.AbsOssStorage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 文件存储工厂类，可进行文件存储初始化
 */
public final class OssStorageFactory {

    public static <O extends AbsOssStorage> O create(Context context, Class<O> clazz) {
        try {
            Constructor<O> constructor = clazz.getConstructor(Context.class);
            // A class without such a public constructor, or one whose constructor throws, ends in
            // an unchecked RuntimeException that names the class and wraps the cause.
            return constructor.newInstance(context);
        } catch (InstantiationException 
                | IllegalAccessException 
                | InvocationTargetException 
                | NoSuchMethodException e) {

            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }

}
