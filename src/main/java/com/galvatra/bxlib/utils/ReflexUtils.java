/*
 * Reflection helpers that read, write and invoke members declared directly on an object's runtime
 * class. Members are looked up by name, or by the first field whose type matches. Only the
 * getDeclared lookups are used, so inherited members are never found. Every lookup failure
 * surfaces as a checked exception.
 */
package com.galvatra.bxlib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类,用于读取、设置对象中声明的变量以及运行对象中声明的方法
 */
public class ReflexUtils {

    /**
     * <p>取得传入对象中指定名称的变量值(不修改访问权限)
     *
     * @param context  目标对象
     * @param variable 变量名称
     * @return 对应变量Object
     */
    public static Object getField(Object context, String variable) throws NoSuchFieldException,
            IllegalAccessException {
        // No setAccessible call here, so a private field raises IllegalAccessException and an
        // inherited field raises NoSuchFieldException.
        Field field = context.getClass().getDeclaredField(variable);
        return field.get(context);
    }

    /**
     * <p>取得传入对象中第一个指定类型的变量值(可用于得到私有变量)
     *
     * @param context  目标对象
     * @param variable 要获取的类型
     * @return 第一个类型相同的变量值
     */
    public static Object getField(Object context, Class<?> variable) throws IllegalAccessException,
            NoSuchFieldException {
        Field[] fields = context.getClass().getDeclaredFields();
        int size = fields.length;
        for (int count = 0; count < size; count++) {
            // Types are compared by exact class name, so a field declared as a supertype or
            // interface of variable does not match. Fields are visited in getDeclaredFields order,
            // which the JDK does not specify.
            if (fields[count].getType().getName().equals(variable.getName())) {
                fields[count].setAccessible(true);
                return fields[count].get(context);
            }
        }
        throw new NoSuchFieldException("can't find the field");
    }

    /**
     * <p>使用反射设置传入对象中指定名称的变量值
     *
     * @param context  目标对象
     * @param variable 变量名称
     * @param var      要设置的值
     */
    public static void setParameter(Object context, String variable, Object var)
            throws NoSuchFieldException,
            IllegalAccessException {
        Class<?> clz = context.getClass();
        Field field = clz.getDeclaredField(variable);
        field.setAccessible(true);
        field.set(context, var);
    }

    /**
     * <p>将mock设置到传入对象中第一个类型为mock父类的变量上
     *
     * @param context 目标对象
     * @param mock    对应变量类型的子类对象
     */
    public static void setParameter(Object context, Object mock)
            throws IllegalAccessException,
            NoSuchFieldException {
        // Matches only fields declared with exactly mock's direct superclass; for example, an
        // instance of a subclass of Foo fills the first field of type Foo. A field typed as an
        // interface the mock implements is not matched.
        String superClassType = mock.getClass().getSuperclass().getName();
        Class<?> clz = context.getClass();
        Field[] fields = clz.getDeclaredFields();
        int size = fields.length;
        for (int count = 0; count < size; count++) {
            if (superClassType.equals(fields[count].getType().getName())) {
                fields[count].setAccessible(true);
                fields[count].set(context, mock);
                return;
            }
        }
        throw new NoSuchFieldException("can't find the field");
    }

    /**
     * <p>使用反射运行传入对象中指定名称的方法,参数类型取自各参数的实际类型
     *
     * @param context  目标对象
     * @param runClass 方法名称
     * @param parame   方法参数
     * @return 方法返回值
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    public static Object runMethod(Object context, String runClass, Object... parame)
            throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        int length = parame.length;
        Class<?>[] single = new Class[length];
        for (int count = 0; count < length; count++) {
            Object signle1 = parame[count];
            // Parameter types come from the arguments' runtime classes. A method declared with a
            // primitive or supertype parameter, such as foo(int) called with an Integer, is
            // therefore not found, and a null argument throws NullPointerException here.
            single[count] = signle1.getClass();
        }
        Method run = context.getClass().getDeclaredMethod(runClass, single);
        // setAccessible lets private methods run; exceptions thrown by the method arrive wrapped
        // in InvocationTargetException.
        run.setAccessible(true);
        return run.invoke(context, parame);
    }

    /**
     * <p>使用反射运行传入对象中指定名称的无参数方法
     *
     * @param context  目标对象
     * @param runClass 方法名称
     * @return 方法返回值
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    public static Object runMethod(Object context, String runClass) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Method run = context.getClass().getDeclaredMethod(runClass);
        run.setAccessible(true);
        return run.invoke(context);
    }

}
