/*
 * Shows a full-screen pager of the saved album images for one user/target pair, opened with a
 * shared-element transition from a tapped view. onCreate loads every album row for the pair from
 * AlbumSql. It sorts them by message time, newest first when isOrder is set and oldest first
 * otherwise, then pages to the row whose msgId matches the launching message. That message's id
 * becomes mCurrentMsgId, and PhotoViewEvent posts show or hide a download progress ring only for
 * it. Leaving uses the reverse transition only while that same item is on screen; otherwise the
 * activity finishes with a zoom-out animation.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.AlbumModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.photoview.PhotoViewEvent;
import com.valdator.mchatmessenger.ui.adapter.AlbumAdapter;
import com.valdator.mchatmessenger.view.AnnulusDownloadProgressView;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_album)
public class AlbumActivity extends AppCompatActivity {

    private ArrayList<AlbumModel> mData = new ArrayList<>();
    private AlbumAdapter mAdapter;
    private ViewPager mPager;
    private String mUserJid;
    private String mTargetJid;
    private boolean mIsList;
    /**
     * True only when launched through startRecoed, which gives newest-first order.
     */
    private boolean mIsOrder;
    private long mMsgId;
    /**
     * Stays -1 until a loaded row matches mMsgId and is only assigned in onCreate, so download
     * events for other messages never show the ring.
     */
    private long mCurrentMsgId=-1;
    private FrameLayout mFlProgressContainer;
    private AnnulusDownloadProgressView mDownloadProgress;

    public static void start(View v, Activity context, String userJid, String targetJid, long msgId) {
        start(v, context, userJid, targetJid, msgId, false);
    }
    /**
     * Same extras as start, but sets isOrder instead of isList, so the pager lists newest first
     * and the floating button opens the grid.
     */
    public static void startRecoed(View v, Activity context, String userJid, String targetJid, long msgId) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("msgId", msgId);
        intent.putExtra("isOrder", true);
        ActivityCompat.startActivity(context,intent,ActivityOptionsCompat.makeSceneTransitionAnimation(context,v,"img").toBundle());
    }

    /**
     * makeSceneTransitionAnimation pairs v with the view carrying the transition name "img" in the
     * new activity.
     */
    public static void start(View v, Activity context, String userJid, String targetJid, long msgId, boolean isList) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("msgId", msgId);
        intent.putExtra("isList", isList);
        ActivityCompat.startActivity(context,intent,ActivityOptionsCompat.makeSceneTransitionAnimation(context,v,"img").toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra("userJid");
        mTargetJid = intent.getStringExtra("targetJid");
        mMsgId = intent.getLongExtra("msgId", 0);
        mIsList = intent.getBooleanExtra("isList", false);
        mPager = (ViewPager) findViewById(R.id.album_pager);
        mIsOrder = intent.getBooleanExtra("isOrder",false);
        mAdapter = new AlbumAdapter(mData, this, view -> {
            exit();
        });

        mPager.setAdapter(mAdapter);
        // The adapter is already attached to the empty mData, so an empty album still shows an
        // empty pager. Returning early also leaves the progress views unbound, which
        // onEventMainThread checks for.
        List<AlbumModel> list = AlbumSql.query(mUserJid, mTargetJid);
        if (list == null || list.size() == 0) {
            return;
        }

        if (mIsOrder){
            // Returns 1 when o2 is later, so later messages come first: times 100 and 200 sort to
            // [200, 100]. If either message is null, distance stays -1 and o1 is kept ahead.
            Collections.sort(list, (o1, o2) -> {
                long distance = -1;
                if (o1.getMsg() != null && o2.getMsg() != null) {
                    distance = o2.getMsg().getTime() - o1.getMsg().getTime();
                }

                if (distance > 0) {
                    return 1;
                } else if (distance == 0) {
                    return 0;
                } else {
                    return -1;
                }
            });
        }else {
            // The opposite signs give oldest first: times 200 and 100 sort to [100, 200]. A null
            // message leaves distance at -1, which sorts o1 after o2.
            Collections.sort(list, (o1, o2) -> {
                long distance = -1;
                if (o1.getMsg() != null && o2.getMsg() != null) {
                    distance = o2.getMsg().getTime() - o1.getMsg().getTime();
                }

                if (distance > 0) {
                    return -1;
                } else if (distance == 0) {

                    return 0;
                } else {
                    return 1;
                }
            });
        }  mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        int index = 0;
        // Linear search for the launching message. With no match the pager stays on item 0 and
        // mCurrentMsgId stays -1.
        for (int i = 0, len = mData.size(); i < len; i++) {
            BLog.i("AlbumSql","msgId: "+mData.get(i).getMsgId()+", userJid: "+mData.get(i).getUserJid()+", chatJid: "+mData.get(i).getTargetJid());

            if (mData.get(i).getMsgId() == mMsgId) {
                BLog.i("originLook", "index: " + i + ", dataMsgId: " + mData.get(i).getMsgId() + ", introMsgId: " + mMsgId);
                index = i;
                mPager.setCurrentItem(index);
                mCurrentMsgId=mMsgId;
                break;
            }
        }

        // Only reached when the album is non-empty; otherwise both fields stay null.
        mFlProgressContainer = findViewById(R.id.flProgressContainer);
        mDownloadProgress = findViewById(R.id.downloadProgress);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes through exit() so the matching exit animation is chosen; returning true
            // consumes the key.
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onStart() {
        super.onStart();
        // Half a second after start the adapter switches to MATRIX scale, and exit() restores
        // FIT_CENTER before the return transition. The null check covers this callback running
        // after onDestroy has cleared mAdapter.
        handler.postDelayed(() -> {
            if (null != mAdapter) {
                mAdapter.setScaleType(ImageView.ScaleType.MATRIX);
            }
        }, 500);
    }

    public void exit() {
        // The shared-element return is used only when the visible page is the message that opened
        // this screen; any other page finishes with the zoomout animation instead. The size check
        // keeps getCurrentItem from indexing an empty list.
        if (mData.size() > 0 && mData.get(mPager.getCurrentItem()).getMsgId() == mMsgId) {
            mAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ActivityCompat.finishAfterTransition(this);
        } else {
            finish();
            overridePendingTransition(0, R.anim.zoomout);
        }
    }

    public void clickFloating(View v) {
        // When opened from the grid, exit back to it instead of stacking another grid. Otherwise
        // open the grid on the current page's message, or on mMsgId when nothing loaded.
        if (mIsList) {
            exit();
        } else {
            AlbumListActivity.start(this, mUserJid, mTargetJid, mData.size() > 0 ? mData.get(mPager.getCurrentItem()).getMsgId() : mMsgId);
            overridePendingTransition(R.anim.zoomin, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the adapter makes the delayed onStart task skip it; the unregister pairs with
        // the register in onCreate.
        mAdapter.clearData();
        mAdapter = null;
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoViewEvent response) {
        if(mFlProgressContainer==null){
            BLog.e("albumActivity","progressBar == null");
            return;
        }
        // The ring shows only while events report isShow for the launching message; every other
        // event hides and resets it. Its numbers update only for events whose index is 360, and
        // other show events just make the container visible.
        if (response.isShow()&&mCurrentMsgId==response.getMsgId()) {
            BLog.e("albumActivity", "show diaolog" +response.getIndex());
            if(mFlProgressContainer.getVisibility() !=View.VISIBLE){
                mFlProgressContainer.setVisibility(View.VISIBLE);
            }
            if(response.getIndex()==360){
                mDownloadProgress.updateProgress(response.getCurrProgress(),response.getTotalProgress(),true);
            }
        } else {
            BLog.e("albumActivity", "hide diaolog"+response.getIndex());
            mFlProgressContainer.setVisibility(View.GONE);
            mDownloadProgress.reset();
        }
    }
}
