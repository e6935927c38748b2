/*
 * Shows a single-choice list of auto-lock times and stores the chosen value for the current
 * account. init binds the title's back button and calls initAdapter, which reads the stored choice
 * first, fills the rows from a string-array resource and checks that row. A click on a different
 * row updates the checked index, redraws the list, saves the row's number through AutoLockSql.save
 * and posts AdvanceFunctionEvent code 6. The table of numbers is repeated in getAutoLockTime and
 * getAutoLockTimeIndex, and both must follow the resource array's row order.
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
 * 功能描述：锁屏时间设置
 */
@LayoutId(R.layout.activity_locktime_setting)
public class LockTimeSetActivity extends BaseActivity {
    private RecyclerView rv_lock_time;
    private TitleLayout lock_time_title;
    private AutoLockTimeAdapter autoLockTimeAdapter;
    /**
     * Index of the checked row, mirrored into the adapter so clicks on the current row are
     * ignored.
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
        initAdapter();
    }

    //数字和资源文件的一致
    private int getAutoLockTime(int i) {
        int time = 0;
        int[] times = new int[]{120, 180, 300, 600, -1};
        time = times[i];
        return time;
    }

    private void initAdapter() {
        // Computed before the adapter exists; it is applied to the adapter once the adapter is
        // created below.
        mCheckIndex = getAutoLockTimeIndex();
        String[] stringArray = getResources().getStringArray(R.array.af_auto_lock_time);

        autoLockTimeAdapter = new AutoLockTimeAdapter(this, Arrays.asList(stringArray));
        rv_lock_time.setLayoutManager(new LinearLayoutManager(this));
        rv_lock_time.setAdapter(autoLockTimeAdapter);
        autoLockTimeAdapter.setCheckIndex(mCheckIndex);
        autoLockTimeAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only a change of row saves and notifies; repeating the current choice is a
                // no-op.
                if (position != mCheckIndex) {//选中改变状态才进行操作
                    setCheckIndex(position);
                    notifyData();
                    // Writes the clicked row's number for the current jid, e.g. position 2 stores
                    // 300.
                    AutoLockSql.save(Variables.getInstance().getJid(), getAutoLockTime(position));
                    // Tells EventBus subscribers about the change using the same event code 6 as
                    // the unlock-validity screen.
                    EventBus.getDefault().post(new AdvanceFunctionEvent(6));
                }
            }
        });
        rv_lock_time.addItemDecoration(new DividerItemDecoration(this));
    }

    /**
     * Searches the table for the stored auto-lock value. A missing record leaves -1, which matches
     * the last row; any value not in the table, say 240, also selects the last row, so the index
     * is always 0..4.
     */
    private int getAutoLockTimeIndex() {
        int index = 0;
        AutoLockModel lockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        int autoLockTime = -1;
        if (lockModel != null) {
            autoLockTime = lockModel.getAutoLockTime();
        }
        int[] times = new int[]{120, 180, 300, 600, -1};
        boolean isFind = false;
        for (int i = 0; i < times.length; i++) {
            int time = times[i];
            if (time == autoLockTime) {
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

    private void setCheckIndex(int position) {
        mCheckIndex = position;
        autoLockTimeAdapter.setCheckIndex(position);
    }

    public void notifyData() {
        autoLockTimeAdapter.notifyDataSetChanged();
    }
}
