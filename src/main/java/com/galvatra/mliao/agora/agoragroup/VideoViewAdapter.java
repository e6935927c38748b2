/*
 * Shows one tile per call participant in a RecyclerView grid: either a live Agora video surface or
 * an overlay with avatar, name and a calling or waiting text. init() must run before any view is
 * created, because it derives the tile size from screen width and usable height, and
 * onCreateViewHolder stamps that size on each cell. Binding strips old SurfaceViews from the
 * recycled cell, picks a branch from isLocalUser, status and open_camera, and attaches a new
 * renderer to the shared RtcEngine. Each method first asks PatchProxy whether a registered patch
 * replaces it and, if so, returns the patch's result.
 */
package com.galvatra.mliao.agora.agoragroup;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected final Context mContext;
    /**
     * The caller's list is kept by reference; positions index straight into it, so changes to it
     * must be announced to the adapter.
     */
    protected final ArrayList<UserStatusData> mUsers;
    private RtcEngine mRtcEngine;
    protected final LayoutInflater mInflater;

    /**
     * Tile size in pixels, set only by init(); both stay 0 until it runs.
     */
    protected int mItemWidth;
    protected int mItemHeight;

    public VideoViewAdapter(Activity activity, ArrayList<UserStatusData> users, RtcEngine mRtcEngine) {
        mInflater = activity.getLayoutInflater();
        mContext = activity.getApplicationContext();
        mUsers = users;
        this.mRtcEngine = mRtcEngine;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example with a 1080x1920 screen and a 72 px status bar: usable height is 1848, so up to
        // four users give 540x508 tiles (1848x0.275=508.2, truncated) and five or more give
        // 360x338.
        if (mUsers.size() <= 4) {
            mItemWidth = div(getScreenWidth(), 2);
            mItemHeight = mul(getHeight(), 0.275);
        } else {
            mItemWidth = div(getScreenWidth(), 3);
            mItemHeight = mul(getHeight(), 0.183);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 141, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        ViewGroup view = (ViewGroup) mInflater.inflate(R.layout.agora_group_item, parent, false);
        // Size is written once per created holder and bind never changes it, so a later init()
        // only affects cells inflated afterwards.
        view.getLayoutParams().width = mItemWidth;
        view.getLayoutParams().height = mItemHeight;
        return new VideoUserStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 142, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VideoUserStatusHolder myHolder = (VideoUserStatusHolder) holder;
        UserStatusData user = mUsers.get(position);

        bindDate(myHolder, user);
    }

    /**
     * Three looks: a video surface when the camera is on (local always, remote only with status
     * 1), the overlay with the calling text when it is off, and the overlay with the waiting text
     * for a remote user whose status is not 1.
     */
    private void bindDate(VideoUserStatusHolder holder, UserStatusData data) {
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 143, new Class[]{VideoUserStatusHolder.class, UserStatusData.class}, Void.TYPE).isSupported) {
            return;
        }

        // Surfaces from an earlier bind of this recycled cell go first, so each bind leaves at
        // most the one surface it adds.
        removeSurfaces(holder.agora_group_container);
        if (data.isLocalUser()) {
            //本地视频
            holder.agora_group_layout.setVisibility(View.GONE);
            holder.agora_group_container.setVisibility(View.VISIBLE);
            // An empty or "0" open_camera counts as camera off; any other value counts as on.
            if (TextUtils.isEmpty(data.open_camera) || "0".equals(data.open_camera)) {
                holder.agora_group_layout.setVisibility(View.VISIBLE);
                holder.agora_group_name.setText(data.mUserName);
                holder.agora_group_info.setText(LanguageUtils.getString(R.string.agoraGroupActivity_call_ing));
                loadHead(holder.agora_group_head, data.jid);
            } else {
                BLog.e(" 设置本地视频"," uid ="+data.uid);
                SurfaceView surfaceV  = RtcEngine.CreateRendererView(mContext);
                // Uid 0 in the canvas stands for the local user; hidden mode fills the tile and
                // crops the video.
                mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, 0));
                surfaceV.setZOrderOnTop(true);
                surfaceV.setZOrderMediaOverlay(true);
                holder.agora_group_container.addView(surfaceV, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                mRtcEngine.muteLocalVideoStream(false);
                mRtcEngine.enableVideo();
            }
        } else {
            if (data.status == 1) {
                if (TextUtils.isEmpty(data.open_camera) || "0".equals(data.open_camera)) {
                    holder.agora_group_layout.setVisibility(View.VISIBLE);
                    holder.agora_group_name.setText(data.mUserName);
                    holder.agora_group_info.setText(LanguageUtils.getString(R.string.agoraGroupActivity_call_ing));
                    loadHead(holder.agora_group_head, data.jid);
                } else {
                    holder.agora_group_layout.setVisibility(View.GONE);
                    BLog.e(" 设置远程视频"," uid ="+data.uid);
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(mContext);
                    // The engine takes an int uid, so the string goes through toUnsigned; values
                    // above Integer.MAX_VALUE arrive in negative 32-bit form.
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, toUnsigned(data.uid)));
                    surfaceView.setZOrderOnTop(true);
                    surfaceView.setZOrderMediaOverlay(true);
                    // Inserted at index 0, beneath other children of the container, whereas the
                    // local surface is appended.
                    holder.agora_group_container.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mRtcEngine.muteRemoteVideoStream(toUnsigned(data.uid), false);
                    mRtcEngine.enableVideo();
                }
            } else {
                holder.agora_group_layout.setVisibility(View.VISIBLE);
                holder.agora_group_name.setText(data.mUserName);
                holder.agora_group_info.setText(LanguageUtils.getString(R.string.agoraGroupActivity_call_wait));
                loadHead(holder.agora_group_head, data.jid);
            }
        }
    }

    /**
     * Walks backwards because each removeViewAt shifts later children down; a forward loop would
     * skip the child after each removed surface. Other children stay.
     */
    private void removeSurfaces(ViewGroup container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof SurfaceView) {
                container.removeViewAt(i);
            }
        }
    }

    private void loadHead(ImageView view, String s) {
        if (PatchProxy.proxy(new Object[]{view, s}, this, changeQuickRedirect, false, 144, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar comes from the stored user row for this jid; with no row the ImageView keeps
        // its current image.
        UserModel userModel = UserSql.queryUser(s);
        if (userModel != null) {
            ImgBindingAdapter.loadUserHead(view, userModel);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false, 145, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            // Any non-empty payload still runs the full bindDate, so payload contents never change
            // the result.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                VideoUserStatusHolder myHolder = (VideoUserStatusHolder) holder;

                bindDate(myHolder, mUsers.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 146, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : mUsers.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when users are inserted or removed before
        // it.
        return position;
    }

    public int mul(int v1, double v2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(v1), new Double(v2)}, this, changeQuickRedirect, false, 147, new Class[]{Integer.TYPE, Double.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // new BigDecimal(double) takes the exact binary value and intValue() truncates toward
        // zero: mul(1848, 0.275) is 508.2 and returns 508.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).intValue();
    }

    public static int div(int v1, int v2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(v1), new Integer(v2)}, null, changeQuickRedirect, true, 148, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A v2 of 0 makes divide throw ArithmeticException; init only passes 2 or 3. DOWN drops
        // the remainder, so 1081/2 gives 540.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // scale 0 avoids an exception for non-terminating quotients
        return b1.divide(b2, 0, RoundingMode.DOWN).intValue();
    }

    public int getStatusBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 149, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result = 0;
        // Looks up the platform's status bar dimension by name; if it is absent the id is 0 and
        // the method returns 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getScreenWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 150, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public int getScreenHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 151, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public int getHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 152, new Class[0], Integer.TYPE);
        // Usable height is screen height minus status bar; init scales this, not the raw screen
        // height.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getScreenHeight() - getStatusBarHeight();
    }

    public int toUnsigned(String unsignedInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unsignedInt}, this, changeQuickRedirect, false, 153, new Class[]{String.class}, Integer.TYPE);
        // Parses the decimal string as a long and keeps its low 32 bits: "3000000000" becomes
        // -1294967296, values up to 2147483647 pass unchanged, and a null or non-numeric string
        // throws NumberFormatException.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : new Long(unsignedInt).intValue();
    }

}
