/*
 * Lists moment notices using one of three row layouts per item: thumb items, items with content,
 * and items whose content is empty. getItemViewType classifies each item and getLayoutId maps that
 * type to a layout. onCreateViewHolder registers click listeners on shared child ids.
 * onBindViewHolder fills the name, date, avatar and moment thumbnail, plus the content text for
 * content rows.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemMomentNoticeVm;

import java.util.List;

public class MomentNoticeAdapter extends BaseRecyclerAdapter<ItemMomentNoticeVm> {
    private static final int VIEW_TYPE_THUMB = 100;
    private static final int VIEW_TYPE_CONTENT = 101;
    private static final int VIEW_TYPE_DELETE = 102;

    public MomentNoticeAdapter(Context context, List<ItemMomentNoticeVm> data) {
        super(context, data);
    }
    @Override
    public int getItemViewType(int position) {
        ItemMomentNoticeVm vm = mData.get(position);
        int type;
        if (vm.isThumb()){
            type = VIEW_TYPE_THUMB;
        }else {
            // A non-thumb item with null or empty content gets the delete type. For example,
            // content "" gives 102 and the item_moment_notice_del layout, while content "hi" gives
            // 101.
            type = TextUtils.isEmpty(vm.getContent()) ? VIEW_TYPE_DELETE : VIEW_TYPE_CONTENT;
        }
        return type;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The container gets both a long-click and a click listener, while the head and image get
        // clicks only. The same ids are registered whatever the view type.
        holder.setChildLongListener(R.id.item_moment_notice_container);
        holder.setChildListener(R.id.item_moment_notice_container);
        holder.setChildListener(R.id.item_moment_notice_head);
        holder.setChildListener(R.id.item_moment_notice_img);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        int layout;
        switch (viewType){
            case VIEW_TYPE_THUMB:
                layout = R.layout.item_moment_notice_thumb;
                break;
            case VIEW_TYPE_DELETE:
                layout = R.layout.item_moment_notice_del;
                break;
            // Any type other than thumb or delete, including the content type, falls back to the
            // content layout.
            default:
                layout = R.layout.item_moment_notice_content;
                break;
        }
        return layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemMomentNoticeVm vm = mData.get(position);
        holder.setText(R.id.item_moment_notice_name, vm.getNickName());
        holder.setText(R.id.item_moment_notice_date, vm.getDate());
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_moment_notice_head), vm.getHead(), vm.getDefaultHead());
        // A missing moment image yields an empty URL instead of dereferencing null.
        String imgUrl = vm.getMomentImg()==null ? "" : vm.getMomentImg().getThumbnail();
        ImgBindingAdapter.loadThumbnail(holder.findViewById(R.id.item_moment_notice_img), imgUrl);

        // Only items that are neither thumb nor delete-comment get their content text set.
        if (!vm.isThumb() && !vm.isDeleteComment()){
            holder.setText(R.id.item_moment_notice_content, vm.getContent());
        }
    }
}
