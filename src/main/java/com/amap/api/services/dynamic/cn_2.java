/*
 * Abstract class loader whose parent is the context's loader, holding a string-to-class map, an
 * optional DexFile and a config; a() reports whether a DexFile is set, and b() empties the map and
 * closes the file.
 */
package com.amap.api.services.dynamic;

import android.content.Context;

import dalvik.system.DexFile;

import java.util.HashMap;
import java.util.Map;

public abstract class cn_2 extends ClassLoader
{
    protected final Map<String, Class<?>> b;
    protected DexFile c;
    protected String f;
    protected final Context a_3;
    protected bn e;
    volatile boolean d;

    public cn_2(Context context, bn config, boolean flag) {
        super(context.getClassLoader());
        this.b = new HashMap<>();

        this.c = null;

        this.d = true;

        this.a_3 = context;
        this.e = config;
    }

    public boolean a()
    {
        return this.c != null;
    }

    protected void b() {
        try
        {
            synchronized (this.b) {
                this.b.clear();
            }
            if (this.c != null)
                this.c.close();
        }
        catch (Throwable throwable) {
            cv.a(throwable, "BaseClassLoader", "releaseDexFile()");
        }
    }
}
