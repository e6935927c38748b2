/*
 * Lists countries, provinces or cities for a region picker. Each adapter instance shows one level,
 * chosen by regionType, and hands each row's item, position and selection state to
 * RegionSelectorHolder. currentIndex holds the selected row. refreshSelectorRegion moves the
 * selection and redraws the old and new rows, while refreshOnlyRegion redraws one row and leaves
 * the selection alone. Row clicks go to the listener given to each holder.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CityBean;
import com.valdator.mchatmessenger.bean.CountryRegionBean;
import com.valdator.mchatmessenger.bean.ProvinceBean;
import com.valdator.mchatmessenger.databinding.ItemRegionSelectLayoutBinding;
import com.valdator.mchatmessenger.listener.OnRegionSelectorListener;
import com.valdator.mchatmessenger.ui.adapter.holder.RegionSelectorHolder;

import java.util.List;

public class RegionSelectorAdapter extends RecyclerView.Adapter<RegionSelectorHolder> {
    /**
     * Untyped list whose elements must match regionType: country beans for 1, province beans for 2
     * and city beans for 3. Any other element type fails its cast on bind.
     */
    private List mDataList;
    private OnRegionSelectorListener mListener;
    /**
     * Selected position, or -1 for none. The row whose position equals it is bound as selected.
     */
    private int currentIndex;
    private final int regionType;

    public RegionSelectorAdapter(List list, int regionType, OnRegionSelectorListener listener ) {

        mDataList = list;
        mListener = listener;
        this.regionType = regionType;
        currentIndex = -1;
    }

    /**
     * Example: moving from row 2 to row 5 sets currentIndex to 5 and rebinds rows 2 and 5. Passing
     * -1 as beforePosition skips the old row, as on a first pick.
     */
    public void refreshSelectorRegion(int beforePosition, int currentPosition) {
        currentIndex = currentPosition;
        if (beforePosition >= 0) {
            this.notifyItemChanged(beforePosition);
        }
        if (currentPosition >= 0) {
            this.notifyItemChanged(currentPosition);
        }
    }

    public void refreshOnlyRegion(int currentPosition) {
        this.notifyItemChanged(currentPosition);
    }

    @Override
    public RegionSelectorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRegionSelectLayoutBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_region_select_layout, parent, false);
        return new RegionSelectorHolder(mBinding, mListener);
    }

    @Override
    public void onBindViewHolder(final RegionSelectorHolder holder, final int position) {
        // regionType: 1 country, 2 province, 3 city; selector type: 0 has next level, 1 end, -1 not selectable
        switch (regionType) {
            case 1: {
                CountryRegionBean countryRegionBean = (CountryRegionBean) mDataList.get(position);
                String countryName=countryRegionBean.getName();
                // Row 0 of the country list is bound with the last setSelectorType argument set to
                // true. Its name may be a status text instead of a country name.
                if(position==0){
                    Log.i("adatter","countryName: "+countryName);
                    // A blank name is replaced with the failed-positioning text and written back
                    // into the bean, so later binds see the same text.
                    if(TextUtils.isEmpty(countryName)||countryName.trim().isEmpty()){
                        countryName=holder.itemView.getContext().getString(R.string.text_position_failed_again);
                        countryRegionBean.setName(countryName);
                    }
                    // While row 0 shows either status text, it gets type -1 and is never drawn as
                    // selected. Once it holds a real name, it gets type 1, an end entry.
                    if(holder.itemView.getContext().getString(R.string.text_positioning).equals(countryName)||holder.itemView.getContext().getString(R.string.text_position_failed_again).equals(countryName)){
                        holder.setSelectorType(-1, position, countryRegionBean, false, true);
                    }else {
                        holder.setSelectorType(1, position, countryRegionBean, currentIndex == position, true);
                    }
                }else {
                    // Every other country offers a next level only when hasNext is true.
                    holder.setSelectorType(countryRegionBean.hasNext() ? 0 : 1, position, countryRegionBean, currentIndex == position, false);
                }
                holder.getBinding().tvTitle.setText(countryName);
                break;
            }
            case 2: {
                ProvinceBean provinceBean = (ProvinceBean) mDataList.get(position);
                holder.getBinding().tvTitle.setText(provinceBean.getName());
                holder.setSelectorType(provinceBean.hasNext() ? 0 : 1, position, provinceBean, currentIndex == position, false);
                break;
            }
            case 3: {
                CityBean cityBean = (CityBean) mDataList.get(position);
                holder.getBinding().tvTitle.setText(cityBean.getName());
                holder.setSelectorType(cityBean.hasNext() ? 0 : 1, position, cityBean, currentIndex == position, false);
                break;
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the RecyclerView pool never reuses a holder
        // bound at one position for another position.
        return position;
    }
}
