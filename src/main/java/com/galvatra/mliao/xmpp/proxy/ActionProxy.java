/*
 * Routes an Intent to a method of an XmppAction by the Intent's action string. The constructor
 * builds the action-to-method table once from the @Action marks on XmppAction's public methods,
 * including those inherited from superinterfaces, and rejects duplicates. assignsAction then looks
 * up the action and invokes the matching method on the stored XmppAction.
 */
package com.galvatra.mliao.xmpp.proxy;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 按 action 调用 XmppAction 中注解的方法，并判断注解的action方法是否重复
 */
public class ActionProxy {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "ActionProxy";
    private HashMap<String, Method> mMethodMap;
    private XmppAction mControl;

    /**
     * 仅仅传递{@link XmppAction}一个参数
     *
     * @param control 类实现XmppAction接口
     */
    public ActionProxy(@NonNull XmppAction control) {
        mControl = control;
        mMethodMap = new HashMap<String, Method>();

        // The interface is scanned, not the control's own class, so annotations placed only on the
        // implementing class are ignored.
        Class<?> clazz = XmppAction.class;
        Method[] methods = clazz.getMethods();
        int size = methods.length;
        for (int i = 0; i < size; i++) {
            Method method = methods[i];
            Action serviceAction = method.getAnnotation(Action.class);
            if (serviceAction != null) {
                // A duplicate value fails construction with a RuntimeException rather than letting
                // one binding replace the other.
                if (mMethodMap.containsKey(serviceAction.value())) {
                    throw new RuntimeException("XmppAction 方法的注解 action重复，请检查");
                }
                mMethodMap.put(serviceAction.value(), method);
            }
        }
    }

    public void assignsAction(Intent intentAction) {
        if (PatchProxy.proxy(new Object[]{intentAction}, this, changeQuickRedirect, false, 9062, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intentAction.getAction();
        Method method = mMethodMap.get(action);
        // An Intent with no action also ends here, since no null key is ever stored.
        if (method == null) {
            Log.e(TAG, "XmppAction 中没有方法注解这个action");
        } else {
            try {
                if (method.getParameterTypes().length == 1) {
                    // A missing extra is passed as null, and an extra of the wrong type throws
                    // IllegalArgumentException, which the catch below handles. Methods with two or
                    // more parameters are never invoked.
                    method.invoke(mControl, intentAction.getSerializableExtra(action));
                } else if (method.getParameterTypes().length == 0) {
                    method.invoke(mControl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
