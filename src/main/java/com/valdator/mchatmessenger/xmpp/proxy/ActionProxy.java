/*
 * Routes an Intent to an XmppAction method by reflection, mapping each public method's @Action
 * value to that method once, then invoking the match for each Intent.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 代理 action 调用
 */
public class ActionProxy {

    public static final String TAG = "ActionProxy";

    /**
     * 保留 xmpp 实例
     */
    private XmppAction mControl;

    /**
     * 保存方法和注解的映射
     */
    private HashMap<String, Method> mMethodMap;

    public ActionProxy(XmppAction control) {
        mControl = control;

        mMethodMap = new HashMap<>();
        for (Method method : XmppAction.class.getMethods()) {
            Action methodAnno = method.getAnnotation(Action.class);
            if (methodAnno != null) {
                // A repeated value would make dispatch ambiguous, so construction fails.
                if (mMethodMap.containsKey(methodAnno.value())) {
                    throw new RuntimeException("XmppAction 方法的注解 action重复，请检查");
                }
                mMethodMap.put(methodAnno.value(), method);
            }
        }
    }

    /**
     * 分发 action
     */
    public void assignsAction(Intent intent) {
        // A null or unknown action finds no entry and is only logged.
        String action = intent.getAction();
        Method method = mMethodMap.get(action);
        if (method == null) {
            Log.e(TAG, "XmppAction 中没有方法注解这个action");
            return;
        }

        // A one-parameter method gets the extra under the action key, or null if it is absent, and
        // methods with more parameters are skipped. Any reflection or invocation failure, such as
        // a wrong extra type, is printed and swallowed.
        try {
            // 有参数，取出请求对象后调用
            if (method.getParameterTypes().length == 1) {
                // action 与请求类创建的 key 一致
                method.invoke(mControl, intent.getSerializableExtra(action));
                // 无参数，直接调用
            } else if (method.getParameterTypes().length == 0) {
                method.invoke(mControl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
