/*
 * Shows a two-item list of switches stored in a SharedPreferences file named after the current
 * user's JID. getData reads each switch's saved value to build the items, and the adapter callback
 * writes a toggled value back by item position. Position 0 is stored under the JID itself as its
 * key and also posts CommonSettingActivity.CommonEvent; position 1 is stored under
 * "group_perfect_info".
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ConvenienceSettingAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@LayoutId(R.layout.activity_convenience)
public class ConvenienceActivity extends BaseActivity {

    public static Intent startIntent(Context context) {
        return new Intent(context, ConvenienceActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The positions here match the order of the items built in getData, so 0 is the common
        // setting and 1 is the group-info setting.
        ConvenienceSettingAdapter adapter = new ConvenienceSettingAdapter(getData(), (position, check) -> {
            switch (position) {
                case 0:
                    SharedPreferences settings = getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
                    // commit writes synchronously, so the value is saved before the event is
                    // posted and listeners read it.
                    settings.edit().putBoolean(Variables.getInstance().getJid(), check).commit();
                    EventBus.getDefault().post(new CommonSettingActivity.CommonEvent());
                    break;
                case 1:
                    SharedPreferences showCreateGroup = getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
                    // No event is posted for this switch; only the stored value changes.
                    showCreateGroup.edit().putBoolean("group_perfect_info", check).commit();
                    break;
            }
        });


        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    private List<ConvenienceSettingItemBean> getData() {
        List<ConvenienceSettingItemBean> list = new ArrayList<>();
        SharedPreferences isEncrypted = getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
        // The key here is the JID itself, and it defaults to false when never saved.
        list.add(new ConvenienceSettingItemBean(0, getString(R.string.common_item_title), "", isEncrypted.getBoolean(Variables.getInstance().getJid(), false)));
        SharedPreferences showCreateGroup = getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE);
        // This one defaults to true, so the switch shows on until the user turns it off.
        list.add(new ConvenienceSettingItemBean(1, getString(R.string.create_group_perfect_info), "", showCreateGroup.getBoolean("group_perfect_info", true)));
        return list;
    }

}
