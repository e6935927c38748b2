/*
 * Runnable that, when run, applies i.c to the captured item and passes the result, together with
 * the captured extra value, to a on source's a_3 field.
 */
package com.huawei.hms.update.a;

public class k implements Runnable {

    final i c;

    final com.huawei.hms.update.a.a.b a;

    final com.huawei.hms.update.a.a.c b;

    k(i source, com.huawei.hms.update.a.a.b item, com.huawei.hms.update.a.a.c extra) {
        this.c = source;
        this.a = item;
        this.b = extra;
    }

    @Override
    public void run() {
        this.c.a_3.a(i.c(this.a), this.b);
    }
}
