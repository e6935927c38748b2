/*
 * Lets the user pick a country area code from a list and returns it to the caller. CountryVm loads
 * the list through getAreaCodeList, whose state byte switches between loading (1) and loaded (0).
 * The observer fills the adapter, and tapping a side bar letter scrolls to vm.getIndex of that
 * letter. Tapping a row puts the area and areaCode extras into a RESULT_OK intent and finishes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.AreaCodeData;
import com.valdator.mchatmessenger.ui.adapter.CountryAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.CountryVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.activity_country)
public class CountryActivity extends BaseActivity {

    private static final String TAG = "CountryActivity";

    public static final String COUNTRY_NUMBER="country_number";
    public static final String AREA="area";
    public static final String AREA_CODE="areaCode";

    @Override
    protected void init() {
        super.init();
        CountryVm vm = new ViewModelProvider(this).get(CountryVm.class);

        ListView listView = findViewById(R.id.area_list);
        SideBar sideBar = findViewById(R.id.area_side_bar);
        TextView dialog = findViewById(R.id.area_letter);
        // The side bar shows the currently touched letter in this TextView.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int index = vm.getIndex(s);
            // -1 means no entry matches the letter, so the list is not moved.
            if (index == -1) return;
            listView.setSelection(index);
        });
        // The adapter starts with no data; the observer below supplies the list once it loads.
        CountryAdapter adapter = new CountryAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AreaCodeData areaCodeData = vm.getAreaCodeData(position);
            // A position with no matching entry is ignored and the page stays open.
            if (null == areaCodeData) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(AREA, areaCodeData.area);
            intent.putExtra(AREA_CODE, areaCodeData.areaCode);
            setResult(RESULT_OK, intent);
            finish();
        });


        vm.getAreaCodeList().observe(this, data -> {
            if (null == data) return;
            // 1 shows loading and 0 means loading finished. Other values are ignored.
            byte state = data.getState();
            switch (state) {
                case 1:
                    showLoading();
                    break;

                case 0:
                    dismissLoading();
                    List<AreaCodeData> dataData = data.getData();
                    adapter.setData(dataData);
                    adapter.notifyDataSetChanged();
                    // A null or empty list is still set on the adapter, and a toast reports that
                    // fetching the area list failed.
                    if (null == dataData || dataData.isEmpty()) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_get_area_fail));
                    }
                    break;
            }
        });

    }
}
