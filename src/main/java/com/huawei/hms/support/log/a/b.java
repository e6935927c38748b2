/*
 * Runnable that captures an owner, a Context and a string at construction, and when run passes the
 * context and string to a on the owner's a field.
 */
package com.huawei.hms.support.log.a;

import android.content.Context;

public class b implements Runnable {

    final a.a_2 c;

    final Context a_3;

    final String b;

    b(a.a_2 owner, Context context, String value) {
        this.c = owner;
        this.a_3 = context;
        this.b = value;
    }

    @Override
    public void run() {
        this.c.a.a(this.a_3, this.b);
    }
}
