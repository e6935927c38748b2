/*
 * Lists moment notices in three row layouts: getItemViewType sorts each notice into thumb, delete
 * or content, getLayoutId turns that type into a layout, and onBindViewHolder fills name, date,
 * avatar and moment image, adding text only for notices that carry it. Click and long-click
 * targets are registered once per holder when it is created.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemMomentNoticeVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public class MomentNoticeAdapter extends BaseRecyclerAdapter<ItemMomentNoticeVm> {

    /**
     * The three values only need to differ from each other, because getLayoutId maps them back to
     * layouts.
     */
    private static final int VIEW_TYPE_THUMB = 100;
    private static final int VIEW_TYPE_CONTENT = 101;
    private static final int VIEW_TYPE_DELETE = 102;

    public MomentNoticeAdapter(Context context, List<ItemMomentNoticeVm> data) {
        super(context, data);

    }

    @Override
    public int getItemViewType(int position) {

        ItemMomentNoticeVm noticeVm = mData.get(position);

        // The thumb flag is checked first, so a thumb notice with empty content still gets the
        // thumb layout; only non-thumb notices with empty content get the delete layout.
        if (noticeVm.isThumb()) {
            return VIEW_TYPE_THUMB;
        } else if (TextUtils.isEmpty(noticeVm.getContent())) {
            return VIEW_TYPE_DELETE;
        } else {
            return VIEW_TYPE_CONTENT;
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);


        // The container takes both long and short clicks, while the avatar and image take short
        // clicks only.
        holder.setChildLongListener(R.id.item_moment_notice_container);
        holder.setChildListener(R.id.item_moment_notice_container);
        holder.setChildListener(R.id.item_moment_notice_head);
        holder.setChildListener(R.id.item_moment_notice_img);

        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {

        ItemMomentNoticeVm vm = mData.get(position);

        holder.setText(R.id.item_moment_notice_name, vm.getNickName());
        holder.setText(R.id.item_moment_notice_date, vm.getDate());

        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_moment_notice_head),
                vm.getHead(), vm.getDefaultHead());


        // A notice without a moment image passes an empty string instead of dereferencing null.
        String thumbnail = vm.getMomentImg() == null ? "" : vm.getMomentImg().getThumbnail();

        ImgBindingAdapter.loadThumbnail(holder.findViewById(R.id.item_moment_notice_img),
                thumbnail);

        // This test uses isThumb and isDeleteComment, not the empty-content test that
        // getItemViewType uses to pick the layout.
        if (!vm.isThumb() && !vm.isDeleteComment()) {
            holder.setText(R.id.item_moment_notice_content, vm.getContent());
        }

    }

    @Override
    public int getLayoutId(int viewType) {

        switch (viewType) {
            case VIEW_TYPE_CONTENT:
                return R.layout.item_moment_notice_content;
            case VIEW_TYPE_THUMB:
                return R.layout.item_moment_notice_thumb;
            case VIEW_TYPE_DELETE:
                return R.layout.item_moment_notice_del;
            // Unknown view types fall back to the content layout.
            default:
                return R.layout.item_moment_notice_content;
        }
    }
}
