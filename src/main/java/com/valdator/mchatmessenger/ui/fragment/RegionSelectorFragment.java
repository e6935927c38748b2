/*
 * Shows one level of a country → province → city drill-down and reports taps to a
 * RegionSelectorViewModel shared at activity scope, so every step and the host read the same
 * SelectorRegion and next-step LiveData. onNext records the tapped name and asks the host, through
 * setNextFragment, to show the next level. It skips a province level made of one unnamed province.
 * onSelector marks a tapped item as the chosen region. At country level the first row is
 * overwritten with the located address once location permission is answered. An empty list only
 * calls setHasCountry(false) on the view model.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CityBean;
import com.valdator.mchatmessenger.bean.CountryRegionBean;
import com.valdator.mchatmessenger.bean.ProvinceBean;
import com.valdator.mchatmessenger.databinding.FragmentRegionSelectorBinding;
import com.valdator.mchatmessenger.listener.OnRegionSelectorListener;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.adapter.RegionSelectorAdapter;
import com.valdator.mchatmessenger.ui.viewmodel.RegionSelectorViewModel;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.widget.CountrySelectorClassifyItemDecoration;
import com.teltano.bxlib.annotation.LayoutId;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择
 */
@LayoutId(R.layout.fragment_region_selector)
public class RegionSelectorFragment extends BaseFragment<FragmentRegionSelectorBinding> implements OnRegionSelectorListener {
    private static final String TAG = "RegionSelectorFragment";

    private static final String ARGUMENT_REGION_TYPE = "region_type";
    private static final String ARGUMENT_DATA_LIST = "data_list";
    /**
     * Raw list whose elements depend on regionType: CountryRegionBean, ProvinceBean or CityBean,
     * as onSelector's instanceof checks show.
     */
    private List dataList;
    /**
     * Position of the highlighted row, or -1 for none; reset on each view creation and after
     * onNext.
     */
    private int beforeSelectIndex;
    private RegionSelectorViewModel viewModel;
    private RegionSelectorAdapter adapter;
    private int regionType;

    /**
     * Use newInstance, which sets the arguments. The system also needs this constructor to
     * recreate the fragment.
     */
    public RegionSelectorFragment() {
    }


    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or get a
     * ClassCastException.
     */
    public static <T extends Parcelable> RegionSelectorFragment newInstance(int regionType, List<T> dataList) {
        RegionSelectorFragment fragment = new RegionSelectorFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_REGION_TYPE, regionType);
        args.putParcelableArrayList(ARGUMENT_DATA_LIST, (ArrayList<? extends Parcelable>) dataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeSelectIndex = -1;
        // Activity scope, so the fragments of every level share one view model instance.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(BaseApp.getInstance())).get(RegionSelectorViewModel.class);
        Bundle arguments = getArguments();
        // Missing arguments default to the country level.
        regionType = arguments.getInt(ARGUMENT_REGION_TYPE, RegionType.REGION_COUNTRY);
        this.dataList = arguments.getParcelableArrayList(ARGUMENT_DATA_LIST);
        load(dataList);
    }

    private void load(List dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mBinding.recyclerview.setHasFixedSize(true);
            if (RegionType.REGION_COUNTRY == regionType) {
                // The two headers passed to the item decoration exist only at country level, where
                // row 0 holds the located position.
                String[] classifyList = new String[]{getString(R.string.text_targeted_location), getString(R.string.text_all)};
                mBinding.recyclerview.addItemDecoration(new CountrySelectorClassifyItemDecoration(classifyList));
            }
            adapter = new RegionSelectorAdapter(dataList, regionType, this);
            mBinding.recyclerview.setAdapter(adapter);
            loadCountryLocation(dataList);
        } else {
            viewModel.setHasCountry(false);
        }
    }

    private void loadCountryLocation(List dataList) {
        if (RegionType.REGION_COUNTRY == regionType) {
            // Each location result renames row 0 and refreshes only that row; an empty result
            // shows the retry text. This relies on row 0 being the location placeholder.
            viewModel.getLocationAddress().observe(this, s -> {
                CountryRegionBean countryRegionBean = (CountryRegionBean) dataList.get(0);
                if (TextUtils.isEmpty(s)) {
                    countryRegionBean.setName(getString(R.string.text_position_failed_again));
                } else {
                    countryRegionBean.setName(s);
                }
                adapter.refreshOnlyRegion(0);
            });
            // The observer is registered first, so the result of either loadOnlyLocationInfo or
            // deniedLocationInfo reaches it.
            PermissionUtils.requestPermissions(getActivity(), PermissionUtils.LOCATION, 1007, new PermissionResult() {

                @Override
                public void onGranted() {
                    viewModel.loadOnlyLocationInfo();
                }

                @Override
                public void onDenied() {
                    viewModel.deniedLocationInfo();
                }
            });
        }
    }

    @Override
    public <T> void onNext(int currentItemPosition, T bean, String currentName) {
        // The highlight from onSelector is cleared before moving on, so returning to this level
        // shows nothing selected.
        adapter.refreshSelectorRegion(beforeSelectIndex, -1);
        beforeSelectIndex = -1;
        int nextStep = this.regionType;
        // A country tap starts a new SelectorRegion and drops earlier choices. A province tap
        // fills in the one made at country level; at city level nothing is recorded here.
        if (regionType == RegionType.REGION_COUNTRY) {
            SelectorRegion selectorRegion = new SelectorRegion();
            selectorRegion.country = currentName;
            viewModel.getSelectorRegionLiveData().setValue(selectorRegion);
        } else if (regionType == RegionType.REGION_PROVINCE) {
            SelectorRegion selectorRegion = (SelectorRegion) viewModel.getSelectorRegionLiveData().getValue();
            selectorRegion.province = currentName;
            viewModel.getSelectorRegionLiveData().setValue(selectorRegion);
        }

        //优化只有一个省的国家业务逻辑
        ++nextStep;
        // Example: regionType 1 makes nextStep 2. If the country has exactly one province and its
        // name is empty, nextStep becomes 3 and bean becomes that province, so the next page lists
        // its cities directly.
        if (nextStep == RegionType.REGION_PROVINCE) {
            List<ProvinceBean> provinceBeans = ((CountryRegionBean) bean).getProvinceBeans();
            if (provinceBeans != null && provinceBeans.size() == 1 && TextUtils.isEmpty(provinceBeans.get(0).getName())) {
                ++nextStep;
                bean = (T) provinceBeans.get(0);
            }
        }

        viewModel.setNextFragment(new NextJumpBean(nextStep, bean));

    }

    @Override
    public <T> void onSelector(int currentItemPosition, T bean, String currentName) {
        // Tapping the highlighted row again changes nothing.
        if (beforeSelectIndex == currentItemPosition) {
            return;
        }
        // A country creates a fresh SelectorRegion; a province or city updates the one created by
        // earlier steps, which must already exist.
        if (bean instanceof CountryRegionBean) {
            SelectorRegion selectorRegion = new SelectorRegion();
            selectorRegion.country = currentName;
            selectorRegion.setSelector(true);
            viewModel.getSelectorRegionLiveData().setValue(selectorRegion);
        } else if (bean instanceof ProvinceBean) {
            SelectorRegion selectorRegion = (SelectorRegion) viewModel.getSelectorRegionLiveData().getValue();
            selectorRegion.province = currentName;
            selectorRegion.setSelector(true);
            viewModel.getSelectorRegionLiveData().setValue(selectorRegion);
        } else if (bean instanceof CityBean) {
            SelectorRegion selectorRegion = (SelectorRegion) viewModel.getSelectorRegionLiveData().getValue();
            selectorRegion.city = currentName;
            selectorRegion.setSelector(true);
            viewModel.getSelectorRegionLiveData().setValue(selectorRegion);
        }


        // Old and new positions go together so the adapter can unmark one row and mark the other.
        adapter.refreshSelectorRegion(beforeSelectIndex, currentItemPosition);        //重置之前选中的地区
        beforeSelectIndex = currentItemPosition;
    }

    @Override
    public <T> void onReset(int currentItemPosition, T bean, String currentName) {
    }


    /**
     * Names gathered across levels; getAddress joins the non-empty ones with single spaces.
     * Example: country "A", empty province, city "C" gives "A C". With an empty country and
     * province "P" the result is " P".
     */
    public static class SelectorRegion {


        private String country;
        private String province;
        private String city;
        private boolean isSelector = false;

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }

        public String getAddress() {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(country)) {
                builder.append(country);
            }
            if (!TextUtils.isEmpty(province)) {
                builder.append(" ").append(province);
            }
            if (!TextUtils.isEmpty(city)) {
                builder.append(" ").append(city);
            }
            return TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
        }
    }


    /**
     * Level constants; onNext moves to the next level by adding 1, so the values must stay
     * consecutive.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface RegionType {

        /**
         * 国家
         */
        int REGION_COUNTRY = 1;

        /**
         * 省份
         */
        int REGION_PROVINCE = 2;

        /**
         * 城市
         */
        int REGION_CITY = 3;

        /**
         * 地区
         */
        int REGION_REGION = 4;
    }


    /**
     * Tells the host which level to show next and which bean's children to list there.
     */
    public static class NextJumpBean {
        public final int regionType;
        public final Object bean;

        public NextJumpBean(int regionType, Object bean) {
            this.regionType = regionType;
            this.bean = bean;
        }
    }
}
