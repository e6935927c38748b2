/*
 * Observable fields for the email code screen: the entered code, the target address and a
 * countdown that starts at 60.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * Description:邮箱验证
 */

public class EmailVerificationData extends BaseObservable {
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableInt countDown = new ObservableInt(60);
    public final ObservableField<String> email = new ObservableField<>();
}
