/*
 * Lists the album pictures between two JIDs in a three-column grid and opens AlbumActivity in list
 * mode for a tapped cell. It uses BaseActivity's before, init and after hooks: before reads the
 * Intent extras, init builds the RecyclerView and adapter, and after loads data with
 * AlbumSql.query and scrolls to the requested message. after depends on the JIDs from before and
 * the adapter from init, so it must run after both.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.AlbumModel;
import com.galvatra.mliao.model.sql.AlbumSql;
import com.galvatra.mliao.ui.adapter.AlbumRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.album_list_activity)
public class AlbumListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView mRecycler;
    private AlbumRecyclerAdapter mAdapter;

    private ArrayList<AlbumModel> mData = new ArrayList<>();

    private String mUserJid;
    private String mTargetJid;
    private long mMsgId;

    /**
     * Starts the grid with no transition options; any animation is supplied by the caller, as
     * AlbumActivity does with zoomin.
     */
    public static void start(Activity activity, String userJid, String targetJid, long msgId) {
        if (PatchProxy.proxy(new Object[]{activity, userJid, targetJid, new Long(msgId)}, null, changeQuickRedirect, true, 4815, new Class[]{Activity.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, AlbumListActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("msgId", msgId);
        activity.startActivity(intent);
    }

    @Override
    public void before() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra("userJid");
        mTargetJid = intent.getStringExtra("targetJid");
        // msgId defaults to 0 when the extra is absent; it only selects the initial scroll
        // position.
        mMsgId = intent.getLongExtra("msgId", 0);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        mRecycler = (RecyclerView) findViewById(R.id.album_list_recycler);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new AlbumRecyclerAdapter(this, mData);
        mRecycler.setAdapter(mAdapter);

        // A tapped cell opens the viewer with isList true and the cell view as the shared element,
        // so the viewer's floating button returns here instead of opening another grid.
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View view, int position) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position)}, this, changeQuickRedirect, false, 4820, new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AlbumActivity.start(view, AlbumListActivity.this, mUserJid, mTargetJid, mData.get(position).getMsgId(), true);
            }
        });
    }

    @Override
    public void after() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.after();
        List<AlbumModel> data = AlbumSql.query(mUserJid, mTargetJid);
        // With no stored pictures the grid stays empty and no scroll is attempted.
        if (data == null || data.size() == 0) return;

        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

        int size = mData.size();
        // The first cell whose message id equals mMsgId is scrolled into view; if none matches,
        // the grid stays at the top.
        for (int i = 0; i < size; i++) {
            if (mData.get(i).getMsgId() == mMsgId) {
                mRecycler.scrollToPosition(i);
                return;
            }
        }
    }

    /**
     * Every close of this screen, including the default back handling that calls finish, plays the
     * zoomout exit animation.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(0, R.anim.zoomout);

    }
}
