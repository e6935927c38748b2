/*
 * Lists convenience-setting rows, each with a switch, and reports every user toggle to one
 * listener as the item's id plus the new checked state. The view holder binds each item through
 * data binding. bind detaches the old switch listener, applies the binding, then attaches a
 * listener for the current item, and that order keeps a rebind from being reported as a toggle.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ConvenienceSettingItemBean;
import com.valdator.mchatmessenger.databinding.ItemConvenienceSettingRecyclerBinding;

import java.util.List;

public class ConvenienceSettingAdapter extends RecyclerView.Adapter<ConvenienceSettingAdapter.ViewHolder> {
    private final List<ConvenienceSettingItemBean> data;
    /**
     * Handed to every holder on each bind and called without a null check, so it must be non-null
     * before any switch is toggled.
     */
    private OnSwitchCheckListener switchCheckListener;


    public ConvenienceSettingAdapter(List<ConvenienceSettingItemBean> data, OnSwitchCheckListener listener) {
        this.data = data;
        this.switchCheckListener = listener;
    }

    @NonNull
    @Override
    public ConvenienceSettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemConvenienceSettingRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_convenience_setting_recycler, parent, false);

        return new ConvenienceSettingAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ConvenienceSettingAdapter.ViewHolder holder, int position) {
        holder.bind(data.get(position),switchCheckListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OnSwitchCheckListener{
         void onChecked(int id,boolean isChecked);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemConvenienceSettingRecyclerBinding mBinding;

        public ViewHolder(ItemConvenienceSettingRecyclerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @SuppressLint("CheckResult")
        public void bind(ConvenienceSettingItemBean item, OnSwitchCheckListener switchCheckListener) {
            // binding variable id of the item
            mBinding.setVariable(123, item);
            // Without clearing first, applying the new item's checked state to a recycled switch
            // would fire the previous item's listener and report a change for the wrong id.
            mBinding.commonSwitch.setOnCheckedChangeListener(null);
            // Bindings run now rather than before the next frame, so the switch state is set while
            // no listener is attached.
            mBinding.executePendingBindings();

            mBinding.commonSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchCheckListener.onChecked(item.getId(),isChecked);
            });
        }
    }
}
