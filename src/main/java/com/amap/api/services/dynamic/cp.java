/*
 * Adapts a cl to dg: i() returns the wrapped instance's a(), while d() and e() supply no maps,
 * returning null.
 */
package com.amap.api.services.dynamic;

import java.util.Map;

public class cp extends dg
{
    private cl a;

    cp(cl source)
    {
        this.a = source;
    }

    @Override
    public Map<String, String> d()
    {
        return null;
    }

    @Override
    public Map<String, String> e()
    {
        return null;
    }

    @Override
    public String i()
    {
        return this.a.a();
    }
}
