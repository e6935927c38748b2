/*
 * Plays the video attached to one stored chat message, found by the id passed in the start intent
 * or restored from saved state. If the message already has a local save path, playback starts at
 * once. Otherwise the video URL is downloaded and each download callback posts a
 * PlayVideoLoadEvent over EventBus. The main-thread subscriber turns those events into handler
 * messages, and the handler moves the progress ring, shows error toasts, or sets up and starts
 * playback from the newly saved path. A long press offers forwarding, and a downward fling closes
 * the screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.jzvd.JZVideoPlayer;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.event.PlayVideoLoadEvent;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.repository.DownloadHelper;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.AnnulusDownloadProgressView;
import com.valdator.mchatmessenger.widget.MyJZVideoPlayerStandard;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoActivity extends BaseActivity implements View.OnLongClickListener {
    private static final String MSG_ID = "msgId";

    /**
     * Minimum travel in pixels, on either axis, before the fling listener treats a gesture as a
     * swipe.
     */
    protected static final float FLIP_DISTANCE = 50.0F;
    private GestureDetector mDetector;

    private long mMsgId;
    private MyJZVideoPlayerStandard standard;
    private FrameLayout mProgressContainer;
    private AnnulusDownloadProgressView mDownloadProgress;

    public static Intent getStartIntent(Context context, long msgId) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(MSG_ID, msgId);
        return intent;
    }

    /**
     * Saved state is read first so a recreated screen keeps the same message. A missing extra
     * gives id 0, which the lookup in initView then has to resolve.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            mMsgId = savedInstanceState.getLong(MSG_ID);
        } else {
            mMsgId = getIntent().getLongExtra(MSG_ID, 0);
        }
        setContentView(R.layout.activity_play_video);

        initView();

        mDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // Branches are checked in order: horizontal first, then vertical. For a fling from
            // (100,100) to (200,300), dx is 100 > 50, so the right-swipe branch wins and the
            // screen stays open. Only a mostly-vertical downward fling reaches finish().
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        return true;
                    } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        Log.i("MYTAG", "向右滑...");
                        return true;
                    } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                        Log.i("MYTAG", "向上滑...");
                        return true;
                    } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                        Log.i("MYTAG", "向下滑...");
                        finish();
                        return true;
                    }
                    Log.d("TAG", e2.getX() + "" + " " + e2.getY());
                }
                return false;
            }
        });
    }

    private MessageModel model;

    /**
     * Must run after setContentView, and after mMsgId is set, because it queries the message by
     * that id.
     */
    public void initView() {
        standard = findViewById(R.id.play_video);
        mProgressContainer = findViewById(R.id.flProgressContainer);
        mDownloadProgress = findViewById(R.id.downloadProgress);

        standard.mRetryLayout.setVisibility(View.INVISIBLE);

        model = MessageSql.queryFromId(mMsgId);
        // An unknown id shows an error-code toast and closes the screen. No listeners or playback
        // are set up in that case.
        if(model == null) {
            ToastUtils.toastErrorCode("600");
            finish();
        } else {
            standard.thumbImageView.setOnLongClickListener(this);
            standard.findViewById(R.id.surface_container).setOnLongClickListener(this);


            ImgBindingAdapter.loadMsgOriginal(standard.thumbImageView, mMsgId);
            // A stored local path takes priority over the URL. Clicking the player's start button
            // begins playback without a download.
            if(!TextUtils.isEmpty(model.getVideoSavePath())) {
                standard.setUp(model.getVideoSavePath(), 2);
                standard.findViewById(R.id.start).performClick();
            } else if(!TextUtils.isEmpty(model.getVideoUrl())) {
                mProgressContainer.setVisibility(View.VISIBLE);
                // The thumbnail stays disabled, and the progress ring visible, until the handler
                // gets its first non-LOADING message.
                standard.thumbImageView.setEnabled(false);

                DownloadHelper.download(model.getVideoUrl(), model.getAesKey(), model.getFileName(), AbsOssStorage.OssFileFrom.MSG_FILE, "application/octet-stream", new DownloadHelper.DownloadListener() {
                    @Override
                    public void downloadSucceed(String path) {
                        // The path is persisted on the message, so the next open takes the local
                        // branch. The handler's LOAD_SUCCESS case also reads it back from this
                        // model.
                        model.setVideoSavePath(path);
                        model.update();
                        try {
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                        }
                        EventBus.getDefault().post(new PlayVideoLoadEvent(100));
                    }

                    @Override
                    public void downloadError(Exception e) {
                        // An IllegalStateException maps to state 102, which shows the LOAD_FAIL
                        // toast. Any other failure, and a cancel, maps to 101, the network-error
                        // toast.
                        if(e instanceof IllegalStateException) {
                            EventBus.getDefault().post(new PlayVideoLoadEvent(102));
                        } else {
                            EventBus.getDefault().post(new PlayVideoLoadEvent(101));
                        }
                    }

                    @Override
                    public void onProgress(long curr, long total) {
                        // Posts the progress form of the event. The subscriber reads its current
                        // and total counts and forwards them to the handler.
                        EventBus.getDefault().post(new PlayVideoLoadEvent(curr, total));
                    }

                    @Override
                    public void onCancel() {
                        EventBus.getDefault().post(new PlayVideoLoadEvent(101));
                    }
                });
            }

            standard.backButton.setOnClickListener(view -> {
                finish();
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(MSG_ID, mMsgId);
    }

    /**
     * Stops and releases every player instance when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity is not closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void after() {
        super.after();
    }

    @Override
    protected void onDestroy() {
        // Drops pending handler messages so none of them touches views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Values for msg.what, sent only from onEventMainThread.
     */
    private static final int LOAD_FAIL = 0;
    private static final int NET_ERR = 1;
    private static final int LOAD_SUCCESS = 2;
    private static final int DECRYPT_ERR = 3;
    private static final int LOADING = 4;
    /**
     * Bound to the main looper, so every branch may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_FAIL:
                    ToastUtils.toastErrorCode("602");
                    break;
                case NET_ERR:
                    ToastUtils.toastErrorCode("900");
                    break;
                case LOAD_SUCCESS:
                    try {
                        standard.setUp(model.getVideoSavePath(), 2);
                        standard.startVideo();
                    }catch (Exception e){}
                    break;
                case DECRYPT_ERR:
                    ToastUtils.toastErrorCode("600");
                    break;
                case LOADING:
                    Bundle bundle = msg.getData();
                    long curr = bundle.getLong("curr");
                    long total = bundle.getLong("total");
                    BLog.i("PlayVideo", "loading>>> curr: " + curr + ", total: " + total);
                    mDownloadProgress.updateProgress(curr, total, true);
                    break;
            }
            // Every outcome other than progress ends the download UI: success and all errors alike
            // hide the ring, reset it and re-enable the thumbnail.
            if (LOADING != msg.what) {
                mProgressContainer.setVisibility(View.GONE);
                mDownloadProgress.reset();
                standard.thumbImageView.setEnabled(true);
            }
        }
    };

    @Override
    public boolean onLongClick(View view) {
        // Only the video surface and the thumbnail respond. Returning true consumes the long
        // press.
        if (R.id.surface_container == view.getId() || R.id.thumb == view.getId()) {
            ArrayList<ListHandleBean> list = new ArrayList<>();
            ListHandleBean listHandleBean = new ListHandleBean(LanguageUtils.getString(R.string.share_to_friend), 1);
            list.add(listHandleBean);
            // The dialog has a single share entry, so any item click forwards this message's id to
            // ForwardActivity.
            new ListHandleDialog(this, list, (parent, view1, position, id) -> {
                ArrayList<Long> mList = new ArrayList<>();
                mList.add(model.getId());
                startActivity(ForwardActivity.createStartIntent(this, mList, (byte) 0));
            }).show();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoLoadEvent response) {
        // Maps event states to handler messages: 100 is success, 101 is network error, 102 is load
        // failure, and 103 is progress. Any other state is ignored.
        switch (response.getState()) {
            case 100:
                handler.sendEmptyMessage(LOAD_SUCCESS);
                break;
            case 101:
                handler.sendEmptyMessage(NET_ERR);
                break;
            case 102:
                handler.sendEmptyMessage(LOAD_FAIL);
                break;
            case 103:
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                // The bundle keys "curr" and "total" must match the ones the LOADING case reads.
                bundle.putLong("curr", response.getCurrProgress());
                bundle.putLong("total", response.getTotalProgress());
                msg.setData(bundle);
                msg.what = LOADING;
                handler.sendMessage(msg);
                break;
        }
    }
}
