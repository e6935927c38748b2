/*
 * On a(), calls b(val$a, false) on val$c and passes the result, or a thrown be, with val$b to df's
 * matching access method.
 */
package com.amap.api.services.dynamic;

public class df$1 extends ef
{
    dg val$a;
    dh val$b;
    df val$c;

    @Override
    public void a()
    {
        try
        {
            di response = this.val$c.b(this.val$a, false);
            df.access$4900(this.val$c, response, this.val$b);
        }
        catch (be e) {
            df.access$4600(this.val$c, e, this.val$b);
        }
    }
}
