/*
 * Shows a single-choice list of how long an unlock stays valid and stores the chosen value for the
 * current account. init binds the title and list, then initAdapter fills the rows from a
 * string-array resource and checks the row matching the stored value. A click on a different row
 * updates the checked index, redraws the list, saves the row's number through
 * AutoLockSql.saveEffective and posts AdvanceFunctionEvent code 6. The index-to-number table
 * appears twice, in getAutoLockTime and getLockEffectiveTimeIndex, and both copies must stay in
 * the resource array's row order.
 */
package com.galvatra.mliao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.ui.adapter.AutoLockTimeAdapter;
import com.galvatra.mliao.widget.DividerItemDecoration;
import com.galvatra.mliao.widget.TitleLayout;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

/**
 * 功能描述：锁屏有效时间
 */
@LayoutId(R.layout.activity_locktime_setting)
public class LockScreenEffectTimeActivity extends BaseActivity {
    private RecyclerView rv_lock_time;
    private TitleLayout lock_time_title;
    private AutoLockTimeAdapter autoLockTimeAdapter;
    /**
     * Index of the checked row, kept equal to the adapter's check index so a click on the same row
     * can be told apart from a change.
     */
    private int mCheckIndex;

    @Override
    public void init() {
        super.init();
        rv_lock_time = (RecyclerView) findViewById(R.id.rv_lock_time);
        lock_time_title = (TitleLayout) findViewById(R.id.lock_time_title);
        lock_time_title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lock_time_title.setMidText(getString(R.string.af_unlock_valid_time));
        initAdapter();
    }

    //数字和资源文件的一致
    private int getAutoLockTime(int i) {
        int time = 0;
        int[] times = new int[]{600, 1800, 3600, 7200, -1};
        time = times[i];
        return time;
    }

    private void initAdapter() {
        String[] stringArray = getResources().getStringArray(R.array.af_lock_effective_time);

        autoLockTimeAdapter = new AutoLockTimeAdapter(this, Arrays.asList(stringArray));
        rv_lock_time.setLayoutManager(new LinearLayoutManager(this));
        rv_lock_time.setAdapter(autoLockTimeAdapter);

        // Restores the stored choice so the list opens with that row checked.
        mCheckIndex = getLockEffectiveTimeIndex();
        autoLockTimeAdapter.setCheckIndex(mCheckIndex);
        autoLockTimeAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A click on the already checked row does nothing, so no repeated save or event.
                if (position != mCheckIndex) {//选中改变状态才进行操作
                    setCheckIndex(position);
                    notifyData();
                    // Stores the clicked row's number under the current jid, e.g. position 1
                    // stores 1800.
                    AutoLockSql.saveEffective(Variables.getInstance().getJid(), getAutoLockTime(position));
                    // Notifies EventBus subscribers of the change with event code 6.
                    EventBus.getDefault().post(new AdvanceFunctionEvent(6));
                }
            }
        });
        rv_lock_time.addItemDecoration(new DividerItemDecoration(this));
    }

    private void setCheckIndex(int position) {
        mCheckIndex = position;
        autoLockTimeAdapter.setCheckIndex(position);
    }

    public void notifyData() {
        autoLockTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search of the same table for the stored value. With no stored record the value stays
     * -1 and matches the last row; a stored value not in the table, such as 900, also falls back
     * to the last row, so the result is always within 0..4.
     */
    private int getLockEffectiveTimeIndex() {
        int index = 0;
        AutoLockModel lockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        int lockValidTime = -1;
        if (lockModel != null) {
            lockValidTime = lockModel.getLockValidTime();
        }
        int[] times = new int[]{600, 1800, 3600, 7200, -1};
        boolean isFind = false;
        for (int i = 0; i < times.length; i++) {
            int time = times[i];
            if (time == lockValidTime) {
                isFind = true;
                index = i;
                break;
            }
        }
        if (!isFind) {
            index = times.length - 1;
        }
        return index;
    }
}
