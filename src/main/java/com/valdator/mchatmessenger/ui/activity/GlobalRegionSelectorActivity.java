/*
 * Lets the user pick a region in up to three levels (countries, then provinces, then cities) and
 * saves the pick as the user's city. Each level is a RegionSelectorFragment stacked in one
 * container. onCreate looks up the user from the "userJid" extra and subscribes to the view
 * model's live data. The region list builds level one, a next-level event pushes level two or
 * three, and selection events set tempSelect and enable the confirm button. Confirm sends the city
 * through the view model and keeps the returned request id. The matching SetUserResponse event
 * then stores the city locally and returns it to the caller.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CountryRegionBean;
import com.valdator.mchatmessenger.bean.ProvinceBean;
import com.valdator.mchatmessenger.databinding.ActivityGlobalRegionSelectorBinding;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.fragment.RegionSelectorFragment;
import com.valdator.mchatmessenger.ui.viewmodel.RegionSelectorViewModel;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalRegionSelectorActivity extends BaseActivity<ActivityGlobalRegionSelectorBinding> implements View.OnClickListener {
    /**
     * May be null when no user matches the extra; confirm then does nothing.
     */
    private UserModel mUser;
    private RegionSelectorViewModel viewModel;
    /**
     * Last address reported while a selection was active; confirm is disabled whenever no
     * selection is active, so a stale value is not sent.
     */
    private String tempSelect = "";
    /**
     * Id of the pending save; only a SetUserResponse carrying this id is handled.
     */
    private String requestUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserModel user = UserSql.queryUser(getIntent().getStringExtra("userJid"));
        this.mUser = user;
        ActivityGlobalRegionSelectorBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_global_region_selector);
        // A provider scoped to this activity returns the same view model after a configuration
        // change, which the null check below relies on.
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(BaseApp.getInstance());
        viewModel = new ViewModelProvider(this, factory).get(RegionSelectorViewModel.class);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.btConfirm.setOnClickListener(this);
        // Final so the observer lambda can capture it.
        final List<CountryRegionBean> list = new ArrayList<>();
        // Loading starts only if the view model holds no region data yet. Otherwise the screen is
        // made anew: the fragment manager restores the levels and the observer gets the held data.
        if (viewModel.getCountryRegionLiveData().getValue() == null) {
            viewModel.loadRegionDataToObserve();
        }
        // The list object is shared with the fragment-building code, so it is cleared before
        // refilling. Level 1 is built only while no level is shown.
        viewModel.getCountryRegionLiveData().observe(this, countryRegions -> {
            if (getSupportFragmentManager().findFragmentById(R.id.fragmentChild) != null) return;
            Log.i("RegionSelectorViewModel", "fragment list.toString: " + countryRegions.toString());
            list.clear();
            // The positioning entry is inserted into the list the live data delivered, then copied
            // into list.
            list.addAll(addLocationToCountrySelector(countryRegions));
            addChildFragment(true, 1, list);
        });
        // When loading reports no countries, a toast is shown and the screen closes 2000 ms later,
        // posted through a view so it runs on the main thread.
        viewModel.hasCountryLiveData.observe(this, hasCountry -> {
            if (!hasCountry) {
                Toast.makeText(this, getString(R.string.text_get_failed), Toast.LENGTH_SHORT).show();
                mBinding.ivBack.postDelayed(
                        this::finish,
                        2000
                );
            }
        });
        viewModel.getNextFragmentLiveData().observe(this, regionExternal -> {
            // Raw type because level 2 holds provinces and level 3 holds cities; any other
            // regionType leaves it null and still adds a fragment.
            List list1 = null;
            if (regionExternal != null) {
                if (regionExternal.regionType == 2)
                    list1 = ((CountryRegionBean) regionExternal.bean).getProvinceBeans();
                else if (regionExternal.regionType == 3)
                    list1 = ((ProvinceBean) regionExternal.bean).getCityBeans();
                addChildFragment(false, regionExternal.regionType, list1);
            }

        });
        viewModel.getSelectorRegionLiveData().observe(this, selectorRegion -> {
            boolean isSelector = selectorRegion.isSelector();
            if (isSelector) {
                Log.i("RegionSelectorViewModel", "SelectorRegion: " + selectorRegion.getAddress());
                tempSelect = selectorRegion.getAddress();
            }
            mBinding.btConfirm.setEnabled(isSelector);
        });
    }

    /**
     * @param first     是否为第一个
     * @param type      类型
     * @param addresses 数据实体
     */
    private void addChildFragment(boolean first, int type, List addresses) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragmentChild, RegionSelectorFragment.newInstance(type, addresses));
        if (!first) ft.addToBackStack(String.valueOf(type));
        ft.commit();
    }

    /**
     * Puts a pseudo-entry with code "-1" and the positioning label at index 0 of the given list
     * and returns that same list.
     */
    private List<CountryRegionBean> addLocationToCountrySelector(List<CountryRegionBean> regionBeanList) {
        CountryRegionBean regionBean = new CountryRegionBean();
        regionBean.setName(getString(R.string.text_positioning));
        regionBean.setCode("-1");
        regionBeanList.add(0, regionBean);
        return regionBeanList;
    }

    @Override
    public void onClick(View v) {
        // Clearing the selection and republishing it makes the observer disable confirm before
        // going back one level.
        if (v.getId() == R.id.ivBack) {
            RegionSelectorFragment.SelectorRegion selectorRegion = viewModel.getSelectorRegionLiveData().getValue();
            if (selectorRegion != null) {
                selectorRegion.setSelector(false);
                viewModel.getSelectorRegionLiveData().setValue(selectorRegion);
            }
            onBackPressed();
        } else if (v.getId() == R.id.btConfirm) {
            if (!NetworkUtil.isNetworkConnected(this)) {
                ToastUtil.showShort(this, R.string.connect_network_hint);
                return;
            }
            if (mUser == null) return;
            showLoading();
            // The returned id is what onEventMainThread matches against.
            requestUuid = viewModel.setCitySelect(tempSelect, mUser);
        }
    }

    /**
     * On success the city is saved on the user and sent back under "update_city" with RESULT_OK;
     * on failure the loading view closes and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse response) {
        if (response.getUuid().equals(requestUuid)) {
            dismissLoading();
            if (response.isState()) {
                ToastUtils.toast(getString(R.string.modify_the_region_successfully));
                mUser.setCity(tempSelect);
                mUser.save();
                Intent intent = new Intent();
                intent.putExtra("update_city", tempSelect);
                setResult(RESULT_OK, intent);
                finish();
            } else ToastUtils.toast(getString(R.string.modify_the_region_fail));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
