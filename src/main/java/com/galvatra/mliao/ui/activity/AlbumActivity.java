/*
 * Shows the album pictures exchanged between two JIDs as a swipeable ViewPager, opened at the
 * picture whose message id was passed in and entered through a shared-element transition named
 * "img". Data comes once from AlbumSql.query in onCreate and is appended to the list the adapter
 * was built with. exit() chooses between reversing the shared-element transition and a plain
 * zoom-out finish, depending on whether the visible page is still the one that was opened.
 * clickFloating switches to AlbumListActivity, or returns to it when this screen was opened from
 * that grid.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.AlbumModel;
import com.galvatra.mliao.model.sql.AlbumSql;
import com.galvatra.mliao.ui.adapter.AlbumAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_album)
public class AlbumActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager mPager;
    private AlbumAdapter mAdapter;

    private ArrayList<AlbumModel> mData = new ArrayList<>();

    private String mUserJid;
    private String mTargetJid;
    private long mMsgId;
    /**
     * True when opened from AlbumListActivity; clickFloating then just exits instead of opening
     * another grid.
     */
    private boolean mIsList;

    /**
     * Convenience overload that opens the viewer with isList set to false.
     */
    public static void start(View view, Activity activity, String userJid, String targetJid, long msgId) {
        if (PatchProxy.proxy(new Object[]{view, activity, userJid, targetJid, new Long(msgId)}, null, changeQuickRedirect, true, 4805, new Class[]{View.class, Activity.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        start(view, activity, userJid, targetJid, msgId, false);
    }

    public static void start(View view, Activity activity, String userJid, String targetJid, long msgId, boolean isList) {
        if (PatchProxy.proxy(new Object[]{view, activity, userJid, targetJid, new Long(msgId), new Byte(isList ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4806, new Class[]{View.class, Activity.class, String.class, String.class, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("msgId", msgId);
        intent.putExtra("isList", isList);
        // The tapped view becomes the shared element named "img", so the picture animates from it
        // into the pager.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "img");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4807, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        Intent intent = getIntent();
        mUserJid = intent.getStringExtra("userJid");
        mTargetJid = intent.getStringExtra("targetJid");
        mMsgId = intent.getLongExtra("msgId", 0);
        mIsList = intent.getBooleanExtra("isList", false);

        //初始化适配器
        mPager = (ViewPager) findViewById(R.id.album_pager);
        // Tapping a picture closes the viewer through exit(), the same path the back key takes.
        mAdapter = new AlbumAdapter(mData, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4813, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                exit();
            }
        });
        mPager.setAdapter(mAdapter);

        List<AlbumModel> data = AlbumSql.query(mUserJid, mTargetJid);
        // With no stored pictures the pager stays empty and the method returns before searching
        // for msgId.
        if (data == null || data.size() == 0) return;

        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

        int size = mData.size();
        // Linear search for the launch message id, where the first match becomes the current page;
        // e.g. ids [10, 42, 57] with msgId 42 select page 1. If no id matches, the pager stays on
        // page 0.
        for (int i = 0; i < size; i++) {
            if (mData.get(i).getMsgId() == mMsgId) {
                mPager.setCurrentItem(i);
                return;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 4808, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Back is consumed and routed to exit(), so it gets the same transition choice as a tap.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        //设置Activity转场后的动画开始点
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4814, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs 500 ms after onStart; the null check covers the adapter having been cleared
                // by onDestroy before the delay ends.
                if (mAdapter != null) {
                    mAdapter.setScaleType(ImageView.ScaleType.MATRIX);
                }
            }
        }, 500);
    }

    /**
     * Main-looper handler; as a field initializer it is set when the activity is constructed,
     * before onStart posts to it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public void exit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reverse shared-element transition is used only when the visible page is the one that
        // was opened, since the originating view shows that picture. Example: opened at msgId 42
        // and swiped to the page with 57, the else branch runs.
        if (mData.size() > 0 && mData.get(mPager.getCurrentItem()).getMsgId() == mMsgId) {
            mAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ActivityCompat.finishAfterTransition(this);
        } else {
            // Plain finish with the zoomout exit animation and no enter animation for the screen
            // below.
            this.finish();
            overridePendingTransition(0, R.anim.zoomout);
        }

    }

    public void clickFloating(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4811, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opened from the grid, so return to it rather than stacking a new grid on top.
        if (mIsList) {
            exit();
            return;
        }

        // The grid receives the visible page's message id so it can scroll there, falling back to
        // the launch id when no data was loaded; zoomin pairs with the zoomout used by
        // AlbumListActivity.finish.
        AlbumListActivity.start(this, mUserJid, mTargetJid, mData.size() > 0 ? mData.get(mPager.getCurrentItem()).getMsgId() : mMsgId);
        overridePendingTransition(R.anim.zoomin, 0);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter's data is cleared and the field nulled after super.onDestroy; the delayed
        // task posted in onStart checks for that null.
        super.onDestroy();
        mAdapter.clearData();
        mAdapter = null;
    }

}
