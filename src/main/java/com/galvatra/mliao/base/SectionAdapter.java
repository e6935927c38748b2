/*
 * Adapts BaseSectionQuickAdapter so each row view is inflated through data binding and wrapped in
 * a BaseBindingViewHolder that holds that binding. onCreateDefViewHolder picks the header layout
 * for section header rows and the item layout for every other row, and both pass through
 * createBaseViewHolder(parent, layoutResId). When inflation yields no binding, the plain view from
 * getItemView is used and the holder carries a null binding.
 */
package com.galvatra.mliao.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class SectionAdapter<T extends SectionEntity> extends BaseSectionQuickAdapter<T, BaseBindingViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept here because onCreateDefViewHolder needs the item layout id to inflate regular rows.
     */
    protected int layoutResId;

    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    public BaseBindingViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if(PatchProxy.isSupport(new Object[]{parent,new Integer(viewType)},this,changeQuickRedirect,false,336,new Class[]{ViewGroup.class,Integer.TYPE},BaseBindingViewHolder.class)){
            return (BaseBindingViewHolder)PatchProxy.accessDispatch(new Object[]{parent,new Integer(viewType)},this,changeQuickRedirect,false,336,new Class[]{ViewGroup.class,Integer.TYPE},BaseBindingViewHolder.class);
        }
        // Example: a row whose viewType equals SECTION_HEADER_VIEW inflates mSectionHeadResId, and
        // any other view type inflates layoutResId.
        return viewType == SECTION_HEADER_VIEW ? createBaseViewHolder(parent, mSectionHeadResId) : createBaseViewHolder(parent, layoutResId);
    }

    @Override
    public BaseBindingViewHolder<ViewDataBinding> createBaseViewHolder(View view) {
        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,337,new Class[]{View.class},BaseBindingViewHolder.class)){
            return (BaseBindingViewHolder<ViewDataBinding>) PatchProxy.accessDispatch(new Object[]{view},this,changeQuickRedirect,false,337,new Class[]{View.class},BaseBindingViewHolder.class);
        }
        // This overload wraps an existing view and sets no binding, so getBinding on such a holder
        // is not filled by this adapter.
        return new BaseBindingViewHolder<ViewDataBinding>(view);
    }

    @Override
    public BaseBindingViewHolder<ViewDataBinding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if(PatchProxy.isSupport(new Object[]{parent,new Integer(layoutResId)},this,changeQuickRedirect,false,338,new Class[]{ViewGroup.class,Integer.TYPE},BaseBindingViewHolder.class)){
            return (BaseBindingViewHolder<ViewDataBinding>)PatchProxy.accessDispatch(new Object[]{parent,new Integer(layoutResId)},this,changeQuickRedirect,false,338,new Class[]{ViewGroup.class,Integer.TYPE},BaseBindingViewHolder.class);
        }
        // The parameter shadows the field, so the header or item id passed in is used.
        // attachToParent is false because the RecyclerView attaches the view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A null binding falls back to getItemView and leaves the holder's binding null, so code
        // reading the binding must handle null.
        View view = binding == null ? getItemView(layoutResId, parent) : binding.getRoot();
        BaseBindingViewHolder<ViewDataBinding> holder = new BaseBindingViewHolder<ViewDataBinding>(view);
        holder.setBinding(binding);
        return holder;
    }


}
