/*
 * Binds file view models into rows that can switch into multi-select mode, passing the base
 * adapter's multi-select flag into every row's binding. Each bind also installs a row click
 * listener that forwards the view, position and bean to the base class's item click listener when
 * one is set.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemListFileBinding;
import com.valdator.mchatmessenger.ui.adapter.base.BaseMultiSelectListAdapter;
import com.valdator.mchatmessenger.ui.adapter.base.BaseMultiSelectViewHolder;
import com.valdator.mchatmessenger.vm.ItemFileVm;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FileListAdapter extends BaseMultiSelectListAdapter<ItemFileVm, FileListAdapter.FileViewHolder> {
    public FileListAdapter(List<ItemFileVm> data, boolean isOpenMulti) {
        super(data, isOpenMulti);
    }

    @NotNull
    @Override
    public FileViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new FileViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        ItemFileVm bean = mData.get(position);
        holder.bind(bean,isOpenMulti);
        // The lambda captures the position and bean from this bind, so a click reports the item
        // the row last showed.
        holder.itemView.setOnClickListener(v -> {
            if(mItemClickListener != null){
                mItemClickListener.onItemClick(v,position,bean);
            }

        });
    }

    public static final class FileViewHolder extends BaseMultiSelectViewHolder<ItemFileVm, ItemListFileBinding> {

        public FileViewHolder(@NonNull ItemListFileBinding mBinding) {
            super(mBinding);
        }

        @Override
        @SuppressLint("CheckResult")
        public void bind(ItemFileVm item, ObservableBoolean isMultiOpen) {
            mBinding.setVm(item);
            mBinding.setIsMultiOpen(isMultiOpen);
            // Applying the bindings at once keeps a recycled row from briefly showing the previous
            // file or mode.
            mBinding.executePendingBindings();
        }
    }

}
