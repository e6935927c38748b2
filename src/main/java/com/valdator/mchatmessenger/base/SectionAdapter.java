/*
 * RecyclerView adapter for sectioned lists whose rows and headers are inflated through data
 * binding when possible. onCreateDefViewHolder picks the header or item layout by view type, and
 * createBaseViewHolder inflates it and attaches the binding to a BaseBindingViewHolder.
 */
package com.valdator.mchatmessenger.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class SectionAdapter<T extends SectionEntity> extends BaseSectionQuickAdapter<T, BaseBindingViewHolder> {
    /**
     * Item layout kept here for onCreateDefViewHolder, which uses it for every non-header row.
     */
    protected int layoutResId;

    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    protected BaseBindingViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 1092 (0x444) is the section header view type
        if (viewType == 1092) {
            return createBaseViewHolder(parent, this.mSectionHeadResId);
        }
        return createBaseViewHolder(parent, layoutResId);
    }

    @Override
    protected BaseBindingViewHolder<ViewDataBinding> createBaseViewHolder(View view) {
        // Used when a holder is built from an existing view; such a holder has no binding set.
        return new BaseBindingViewHolder(view);
    }

    @Override
    protected BaseBindingViewHolder<ViewDataBinding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil returns null for a layout without data binding, so the plain view is
        // inflated instead and the holder gets a null binding.
        View view = dataBinding == null ? getItemView(layoutResId, parent) : dataBinding.getRoot();
        BaseBindingViewHolder baseViewHolder = new BaseBindingViewHolder(view);
        baseViewHolder.setBinding(dataBinding);
        return baseViewHolder;
    }
}
