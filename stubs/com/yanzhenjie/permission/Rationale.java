/* Stand-in for AndPermission (com.yanzhenjie.permission): explains a request before the user is
 * sent to grant it. */
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    /** Tell the user why; then call executor.execute() to go on or executor.cancel() to give up. */
    void showRationale(Context context, T data, RequestExecutor executor);
}
