/*
 * Shows a three-column grid of every album image for one user/target pair, read from AlbumSql in
 * query order and scrolled to the message it was opened for. Tapping a cell opens AlbumActivity in
 * list mode on that item, and that screen's floating button then closes back to this grid.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.AlbumModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.ui.adapter.AlbumRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.album_list_activity)
public class AlbumListActivity extends BaseActivity {

    private ArrayList<AlbumModel> mData = new ArrayList<>();
    private AlbumRecyclerAdapter mAdapter;
    private RecyclerView mRecycler;
    private String mUserJid;
    private String mTargetJid;
    private long mMsgId;

    /**
     * Plain startActivity with no shared-element transition; the caller in AlbumActivity applies
     * the zoomin animation itself.
     */
    public static void start(Activity context, String userJid, String targetJid, long msgId) {
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra("userJid");
        mTargetJid = intent.getStringExtra("targetJid");
        mMsgId = intent.getLongExtra("msgId", 0);

    }

    @Override
    protected void init() {
        super.init();
        mRecycler = (RecyclerView) findViewById(R.id.album_list_recycler);


        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new AlbumRecyclerAdapter(this, mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View v, int position) {
                // Passing isList as true makes AlbumActivity's floating button exit back here
                // rather than opening another grid.
                AlbumActivity.start(v, AlbumListActivity.this, mUserJid, mTargetJid, mData.get(position).getMsgId(), true);
            }
        });
    }

    @Override
    protected void after() {
        super.after();
        List<AlbumModel> list = AlbumSql.query(mUserJid, mTargetJid);
        if (list == null || list.size() == 0) {
            return;
        }

        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the first row whose msgId matches; with no match the grid stays at the top.
        for (int i = 0, len = mData.size(); i < len; i++) {
            if (mData.get(i).getMsgId() == mMsgId) {
                mRecycler.scrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.zoomout);
    }
}
