/*
 * Reflection helpers that read, write and invoke members of an object's runtime class, calling
 * setAccessible first so private members work too. Failed lookups surface as the checked
 * reflection exceptions each method declares.
 */
package com.teltano.bxlib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflexUtils {

    /**
     * 获取类里面的属性值
     */
    public static Object getField(Object object, String fieldName) throws NoSuchFieldException,
            IllegalAccessException {

        Class<?> aClass = object.getClass();
        // Only fields declared on the runtime class itself are found, not inherited ones. Access
        // is opened with setAccessible so that private fields can be read as well.
        Field declaredField = aClass.getDeclaredField(fieldName);
        declaredField.setAccessible(true);

        return declaredField.get(object);
    }

    /**
     * 获取类里面的属性值
     *
     * @param object 获取属性的对象
     * @param clazz  需要属性的类型
     */
    public static Object getField(Object object, Class<?> clazz)
            throws IllegalAccessException, NoSuchFieldException {

        Class<?> aClass = object.getClass();
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field field : declaredFields) {

            if (field.getType().getName().equals(clazz.getName())) {

                field.setAccessible(true);
                return field.get(object);
            }
        }
        throw new NoSuchFieldException("can't find the field");
    }

    /**
     * 为类里面的属性赋值
     *
     * @param object    需要赋值的对象
     * @param fieldName 属性的名称
     * @param paramer   属性的值
     */
    public static void setParameter(Object object, String fieldName, Object paramer)
            throws NoSuchFieldException, IllegalAccessException {

        Class<?> aClass = object.getClass();
        Field declaredField = aClass.getDeclaredField(fieldName);
        declaredField.setAccessible(true);
        declaredField.set(object, paramer);
    }


    /**
     * 为类里面的属性赋值
     *
     * @param object  需要赋值的对象
     * @param paramer 需要赋的值
     */
    public static void setParameter(Object object, Object paramer)
            throws IllegalAccessException, NoSuchFieldException {

        // Matches on the superclass of paramer's runtime class, not the class itself. For a
        // paramer of class B extends A, only a field declared with type A is set, and only the
        // first one found.
        String name = paramer.getClass().getSuperclass().getName();
        Class<?> aClass = object.getClass();
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field field : declaredFields) {

            if (name.equals(field.getType().getName())) {

                field.setAccessible(true);
                field.set(object, paramer);
                return;
            }
        }
        throw new NoSuchFieldException("can't find the field");
    }

    /**
     * 执行类里面的一个方法
     */
    public static Object runMethod(Object object, String method, Object... paramers)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        // Parameter types come from the arguments' runtime classes, so a method with a primitive
        // or supertype parameter is not found; an Integer argument does not match an int
        // parameter. A null argument throws NullPointerException here.
        Class<?>[] classes = new Class<?>[paramers.length];
        for (int i = 0; i < classes.length; i++)
            classes[i] = paramers[i].getClass();

        Class<?> aClass = object.getClass();
        Method declaredMethod = aClass.getDeclaredMethod(method, classes);
        declaredMethod.setAccessible(true);
        return declaredMethod.invoke(object, paramers);
    }

    /**
     * 执行类里面的一个无参数的方法
     */
    public static Object runMethod(Object object, String method)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        Class<?> aClass = object.getClass();
        // A call with only a name binds to this overload rather than the varargs one, because Java
        // prefers the non-varargs method.
        Method declaredMethod = aClass.getDeclaredMethod(method);
        declaredMethod.setAccessible(true);
        return declaredMethod.invoke(object);
    }
}
