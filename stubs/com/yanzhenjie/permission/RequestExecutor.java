/* Stand-in for AndPermission (com.yanzhenjie.permission): goes on with, or gives up, a request
 * after its rationale. */
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
