/*
 * A RecyclerView that lays out call participants in a grid: initViewContainer creates the
 * VideoViewAdapter once, attaches it, calls its init and picks the number of columns from the user
 * count.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;

public  class GridVideoViewContainer extends RecyclerView {


    /** customized adapter for grid layout */
    public VideoViewAdapter videoViewAdapter;

    public GridVideoViewContainer(Context context) {
        super(context);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates the adapter with stable ids only on the first call and returns true; later calls
     * return false and keep the first list and engine.
     */
    private boolean initAdapter(Activity activity,ArrayList<UserStatusData> mUsers,RtcEngine mRtcEngine) {
        if (videoViewAdapter == null) {
            videoViewAdapter = new VideoViewAdapter(activity,mUsers,mRtcEngine);
            videoViewAdapter.setHasStableIds(true);
            return true;
        }

        return false;
    }

    public void initViewContainer(Activity activity,ArrayList<UserStatusData> mUsers,RtcEngine mRtcEngine) {
        initAdapter(activity,mUsers,mRtcEngine);
        this.setAdapter(videoViewAdapter);
        videoViewAdapter.init();
        // More than four users gives three columns, otherwise two: five users get three columns,
        // four users get two.
        if (mUsers.size() > 4) {
            this.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));
        } else {
            this.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 2));
        }
    }

}
