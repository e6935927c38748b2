/*
 * Lays out a grid of call participants in a RecyclerView, showing each one either as a live video
 * surface from the RTC engine or as an avatar card with name and status text. init sizes every
 * cell from the screen and the list length. It has to run before any holder is created, because
 * onCreateViewHolder copies mItemWidth and mItemHeight into each inflated item. Both bind paths go
 * through bindDate. It first strips old SurfaceViews from the recycled container, then picks local
 * video, remote video or the placeholder card from isLocalUser, status and open_camera. The user
 * list is the caller's own list, not a copy, so the caller's edits show once the adapter is
 * notified.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.teltano.bxlib.log.BLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final LayoutInflater mInflater;
    protected final Context mContext;
    /**
     * Held by reference; getItemCount and every bind read it directly, so its size and order
     * decide the grid.
     */
    protected final ArrayList<UserStatusData> mUsers;

    /**
     * Cell size in pixels, zero until init runs.
     */
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Engine that renders the video; the adapter only attaches surfaces to it and unmutes streams
     * on it.
     */
    private RtcEngine mRtcEngine;

    public VideoViewAdapter(Activity activity, ArrayList<UserStatusData> users, RtcEngine mRtcEngine) {
        mInflater = activity.getLayoutInflater();
        mContext = activity.getApplicationContext();
        mUsers = users;
        this.mRtcEngine = mRtcEngine;
    }

    /**
     * Up to four users gives two columns at 27.5% of the usable height, and more gives three
     * columns at 18.3%; on a 1080-pixel wide screen a cell is 540 or 360 pixels wide. Sizes only
     * change when this runs again, not when the list grows.
     */
    public void init() {
        if (mUsers.size() <= 4) {
            mItemWidth = VideoViewAdapter.div(getScreenWidth(), 2);
            mItemHeight = mul(getHeight(), 0.275);
        } else {
            mItemWidth = VideoViewAdapter.div(getScreenWidth(), 3);
            mItemHeight = mul(getHeight(), 0.183);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width and height are overwritten right after inflation, so every cell takes the grid
        // size from init whatever the layout file says.
        ViewGroup view = (ViewGroup) mInflater.inflate(com.valdator.mchatmessenger.R.layout.agora_group_item, parent, false);
        view.getLayoutParams().width = mItemWidth;
        view.getLayoutParams().height = mItemHeight;
        return new VideoUserStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoUserStatusHolder myHolder = (VideoUserStatusHolder) holder;
        UserStatusData user = mUsers.get(position);
        bindDate(myHolder, user);
    }

    private void bindDate(VideoUserStatusHolder myHolder, UserStatusData user) {
        // Holders are recycled, so a surface left over from an earlier user has to go before
        // another is added, or two videos would stack in one cell.
        removeSurfaces(myHolder.agora_group_container);
        // 本地数据
        if (user.isLocalUser()) {
            myHolder.agora_group_layout.setVisibility(View.GONE);
            myHolder.agora_group_container.setVisibility(View.VISIBLE);
            // An empty or "0" open_camera means no video, so the card shows avatar, name and
            // calling text instead.
            if (TextUtils.isEmpty(user.open_camera) || "0".equals(user.open_camera)) {
                myHolder.agora_group_layout.setVisibility(View.VISIBLE);
                myHolder.agora_group_name.setText(user.mUserName);
                myHolder.agora_group_info.setText(LanguageUtils.getString(R.string.agoraGroupActivity_call_ing));
                loadHead(myHolder.agora_group_head, user.jid);
            } else {
                // 设置视频
                BLog.e(" 设置本地视频", " uid =" + user.uid);
                SurfaceView surface = RtcEngine.CreateRendererView(mContext);
                // Uid 0 binds the canvas to the local camera, and hidden mode scales the video to
                // fill the cell, cropping the overflow.
                mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
                // Both flags raise the surface above the window's normal content so the video is
                // not drawn behind other views.
                surface.setZOrderOnTop(true);
                surface.setZOrderMediaOverlay(true);
                myHolder.agora_group_container.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The stream is unmuted and video enabled on every bind, so rebinding also
                // restores a stream that was muted before.
                mRtcEngine.muteLocalVideoStream(false);
                mRtcEngine.enableVideo();
            }
        } else {
            // 远程数据
            if (user.status == 1) {
                if (TextUtils.isEmpty(user.open_camera) || "0".equals(user.open_camera) ) {
                    myHolder.agora_group_layout.setVisibility(View.VISIBLE);
                    myHolder.agora_group_name.setText(user.mUserName);
                    myHolder.agora_group_info.setText(LanguageUtils.getString(R.string.agoraGroupActivity_call_ing));
                    loadHead(myHolder.agora_group_head, user.jid);
                } else {
                    myHolder.agora_group_layout.setVisibility(View.GONE);
                    BLog.e(" 设置远程视频", " uid =" + user.uid);
                    SurfaceView surface = RtcEngine.CreateRendererView(mContext);
                    // The string uid goes through toUnsigned to get the int form the engine takes.
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, toUnsigned(user.uid)));
                    surface.setZOrderOnTop(true);
                    surface.setZOrderMediaOverlay(true);
                    // Inserted at index 0, behind the container's other children, while the local
                    // surface is appended at the end.
                    myHolder.agora_group_container.addView(surface, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    mRtcEngine.muteRemoteVideoStream(toUnsigned(user.uid), false);
                    mRtcEngine.enableVideo();
                }
            } else {
                myHolder.agora_group_layout.setVisibility(View.VISIBLE);
                myHolder.agora_group_name.setText(user.mUserName);
                myHolder.agora_group_info.setText(LanguageUtils.getString(R.string.agoraGroupActivity_call_wait));
                loadHead(myHolder.agora_group_head, user.jid);
            }
        }
    }

    private void removeSurfaces(ViewGroup container) {
        // Walks from the end so that removing a child does not shift the indexes still to be
        // checked.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof SurfaceView) {
                container.removeViewAt(i);
            }
        }
    }

    /**
     * Looks the user up by jid in the local store; when none is found the ImageView keeps whatever
     * image it already had.
     */
    private void loadHead(ImageView agora_group_head, String jid) {
        UserModel user = UserSql.queryUser(jid);
        if (user != null) {
            ImgBindingAdapter.loadUserHead(agora_group_head, user);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Both branches rebind the whole cell; the payload contents are never read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            VideoUserStatusHolder myHolder = (VideoUserStatusHolder) holder;
            UserStatusData user = mUsers.get(position);
            bindDate(myHolder, user);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * 两数相乘，结果取整
     */
    public int mul(int val1, double val2) {
        // BigDecimal of a double keeps its exact binary value and intValue drops the fraction, so
        // 1001 and 0.5 give 500.
        return new BigDecimal(val1).multiply(new BigDecimal(val2)).intValue();
    }

    public static int div(int val1, int val2) {
        // Rounds toward zero, so 1081 / 2 gives 540; a zero divisor throws ArithmeticException.
        return new BigDecimal(val1).divide(new BigDecimal(val2), RoundingMode.DOWN).intValue();
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Result stays 0 when the system dimension is not found.
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels; // 屏幕宽
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels; // 屏幕高
    }

    public int getHeight() {
        // Usable height for cell sizing: the full display height less the status bar.
        return getScreenHeight() - getStatusBarHeight();
    }

    public int toUnsigned(String uid) {
        // Parses as long and keeps the low 32 bits, so a uid above Integer.MAX_VALUE such as
        // 4294967295 becomes -1. A null or non-numeric string throws NumberFormatException.
        return new Long(uid).intValue();
    }
}
