/*
 * Lets the user pick a country or area from an indexed list and returns the choice to the calling
 * activity. A CountryVm supplies the list as LoadingData through LiveData, plus the letter index
 * lookups and the row data; the adapter starts empty and is filled when a successful load arrives.
 * Tapping a row finishes with RESULT_OK and an Intent carrying the AREA and AREA_CODE extras.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.AreaCodeData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.ui.adapter.CountryAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.CountryVm;
import com.galvatra.mliao.widget.SideBar;

import java.util.List;

@LayoutId(R.layout.activity_country)
public class CountryActivity extends BaseActivity {
    /**
     * Public extra keys; callers read AREA and AREA_CODE from the result Intent.
     */
    public static final String COUNTRY_NUMBER = "country_number";
    public static final String AREA_CODE = "areaCode";
    public static final String AREA = "area";

    private static final String TAG = CountryActivity.class.getSimpleName();

    @Override
    public void init() {
        super.init();

        // Scoped to this activity through ViewModelProviders, so it survives configuration changes
        // and is shared by all the listeners below.
        final CountryVm vm = ViewModelProviders.of(this).get(CountryVm.class);
        final ListView listView = (ListView) findViewById(R.id.area_list);
        SideBar sideBar = (SideBar) findViewById(R.id.area_side_bar);
        TextView letterText = (TextView) findViewById(R.id.area_letter);
        sideBar.setTextView(letterText);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means there is no position for the letter, in which case the list stays where
                // it is.
                int index = vm.getIndex(s);
                if (index != -1) {
                    listView.setSelection(index);
                }
            }
        });

        final CountryAdapter adapter = new CountryAdapter(this, null);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaCodeData areaCodeData = vm.getAreaCodeData(position);
                // A null lookup leaves the screen open with no result set.
                if (areaCodeData != null) {
                    Intent intent = new Intent();
                    intent.putExtra(AREA, areaCodeData.area);
                    intent.putExtra(AREA_CODE, areaCodeData.areaCode);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        vm.getAreaCodeList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                LoadingData loadingData = (LoadingData) o;
                if (loadingData != null) {
                    // State 1 means loading and shows the progress indicator; state 0 means
                    // success; any other state is ignored.
                    switch (loadingData.getState()) {
                        // 加载中
                        case 1:
                            showLoading();
                            break;
                        // 加载成功
                        case 0:
                            dismissLoading();
                            List<AreaCodeData> data = (List<AreaCodeData>) loadingData.getData();
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            // A null or empty result still replaces the adapter data, and the user
                            // is told that fetching the area codes failed.
                            if (data == null || data.isEmpty()) {
                                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_get_area_fail));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
