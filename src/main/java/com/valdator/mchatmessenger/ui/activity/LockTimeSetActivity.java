/*
 * Lets the user choose the auto-lock time from five rows taken from the af_auto_lock_time string
 * array, mapped by index to 120, 180, 300, 600 or -1. The current choice is found by reading the
 * account's record with AutoLockSql.queryExternal and matching getAutoLockTime against the same
 * table. A tap on a new row moves the check, stores the mapped value through AutoLockSql.save and
 * posts AdvanceFunctionEvent(6). The string array and both int tables must stay the same length
 * and in the same order.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.ui.adapter.AutoLockTimeAdapter;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

@LayoutId(R.layout.activity_locktime_setting)
public class LockTimeSetActivity extends BaseActivity {

    private RecyclerView rv_lock_time;
    private TitleLayout lock_time_title;
    private AutoLockTimeAdapter autoLockTimeAdapter;
    private int mCheckIndex;

    @Override
    protected void init() {
        super.init();
        rv_lock_time = findViewById(R.id.rv_lock_time);
        lock_time_title = findViewById(R.id.lock_time_title);
        lock_time_title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();
    }

    /**
     * The index must be 0 to 4; index 4 maps to -1.
     */
    private int getAutoLockTime(int index) {
        int[] autoLockTime = {120, 180, 300, 600, -1};
        return autoLockTime[index];
    }

    private void initAdapter() {
        // The index is computed before the adapter exists and is applied to it once the adapter is
        // built.
        mCheckIndex = getAutoLockTimeIndex();
        String[] stringArray = getResources().getStringArray(R.array.af_auto_lock_time);
        autoLockTimeAdapter = new AutoLockTimeAdapter(this, Arrays.asList(stringArray));
        rv_lock_time.setLayoutManager(new LinearLayoutManager(this));
        rv_lock_time.setAdapter(autoLockTimeAdapter);
        autoLockTimeAdapter.setCheckIndex(mCheckIndex);
        autoLockTimeAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Re-tapping the checked row is ignored, so nothing is saved and no event is
                // posted.
                if (position == mCheckIndex)
                    return;
                setCheckIndex(position);
                notifyData();
                AutoLockSql.save(Variables.getInstance().getJid(), getAutoLockTime(position));
                EventBus.getDefault().post(new AdvanceFunctionEvent(6));
            }
        });
        rv_lock_time.addItemDecoration(new DividerItemDecoration(this));
    }

    //根据登陆者的jid查询自动锁定时间
    private int getAutoLockTimeIndex() {
        // Falls back to the last row (-1) when no record exists or the stored value matches no
        // entry; for example, 300 gives index 2 and 240 gives index 4.
        int position = 4;
        int autoLockTime = -1;
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel != null)
            autoLockTime = autoLockModel.getAutoLockTime();
        int[] autoLockTimes = {120, 180, 300, 600, -1};
        for (int i = 0; i < autoLockTimes.length; i++) {
            if (autoLockTimes[i] == autoLockTime) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void setCheckIndex(int index) {
        mCheckIndex = index;
        autoLockTimeAdapter.setCheckIndex(mCheckIndex);
    }

    public void notifyData() {
        autoLockTimeAdapter.notifyDataSetChanged();
    }
}
