/* Stand-in for AndPermission (com.yanzhenjie.permission): what to do when a request is granted or
 * denied. */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
