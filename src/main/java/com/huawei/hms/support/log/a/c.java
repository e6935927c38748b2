/*
 * Runnable that captures an owner, three strings and an int at construction. When run, it passes
 * the first string, the int, the second string and the third string, in that order, to a on the
 * owner's a field.
 */
package com.huawei.hms.support.log.a;

public class c implements Runnable {

    final a.a_2 e;

    final String a_3;

    final int b;

    final String c;

    final String d;

    c(a.a_2 owner, String first, int level, String second, String third) {
        this.e = owner;
        this.a_3 = first;
        this.b = level;
        this.c = second;
        this.d = third;
    }

    @Override
    public void run() {
        this.e.a.a(this.a_3, this.b, this.c, this.d);
    }
}
