/*
 * A RecyclerView that lays out one video view per call participant in a grid. initViewContainer
 * builds the VideoViewAdapter through initAdapter on first use, attaches it, calls its init, and
 * then picks the column count from the number of users. Both methods first offer the call to
 * PatchProxy and skip their own body when it reports the call as supported, returning its result
 * instead.
 */
package com.galvatra.mliao.agora.agoragroup;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;

public class GridVideoViewContainer extends RecyclerView {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the proxy reports a
     * call as supported, the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once by initAdapter and kept for the life of the view, so later initViewContainer
     * calls reuse it.
     */
    public VideoViewAdapter videoViewAdapter;

    public GridVideoViewContainer(Context context) {
        super(context);
    }

    public GridVideoViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridVideoViewContainer(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true only when this call created the adapter. Once an adapter exists, later users
     * and engine arguments are ignored, and the old list stays bound.
     */
    private boolean initAdapter(Activity activity, ArrayList<UserStatusData> users, RtcEngine engine) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, users, engine}, this, changeQuickRedirect, false, 136, new Class[]{Activity.class, ArrayList.class, RtcEngine.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean adapterInit = false;
        if (this.videoViewAdapter == null) {
            this.videoViewAdapter = new VideoViewAdapter(activity, users, engine);
            // Stable ids are turned on here, before setAdapter attaches the adapter; RecyclerView
            // does not allow this change once observers are registered.
            this.videoViewAdapter.setHasStableIds(true);
            adapterInit = true;
        }
        return adapterInit;
    }

    public void initViewContainer(Activity activity, ArrayList<UserStatusData> users, RtcEngine engine) {
        if (!PatchProxy.proxy(new Object[]{activity, users, engine}, this, changeQuickRedirect, false, 137, new Class[]{Activity.class, ArrayList.class, RtcEngine.class}, Void.TYPE).isSupported) {
            // initAdapter must run first so videoViewAdapter is non-null for setAdapter and init;
            // users must be non-null because its size is read below.
            initAdapter(activity, users, engine);
            setAdapter(this.videoViewAdapter);
            this.videoViewAdapter.init();
            // More than four users gives three columns, so five users use 3 columns and four users
            // use 2.
            if (users.size() > 4) {
                setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));
            } else {
                setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 2));
            }
        }
    }
}
