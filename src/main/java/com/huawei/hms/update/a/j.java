/*
 * Runnable that, when run, applies i.c to the captured item and passes the result to a on source's
 * a_3 field.
 */
package com.huawei.hms.update.a;

public class j implements Runnable {

    final i b;

    final com.huawei.hms.update.a.a.b a;

    j(i source, com.huawei.hms.update.a.a.b item) {
        this.b = source;
        this.a = item;
    }

    @Override
    public void run() {
        this.b.a_3.a(i.c(this.a));
    }
}
