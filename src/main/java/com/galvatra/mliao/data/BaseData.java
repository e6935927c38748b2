/*
 * Observable base for bindable data, whose package-private constructor restricts subclasses to
 * this package.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;

public class BaseData extends BaseObservable {
    BaseData() {
    }
}
