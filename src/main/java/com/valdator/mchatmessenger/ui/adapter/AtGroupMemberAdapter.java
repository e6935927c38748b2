/*
 * Shows group members as a selectable list for choosing whom to @-mention, built on a shared
 * multi-select base adapter. Each row is inflated through data binding, bound to its AtUserBean
 * together with the adapter's multi-select flag, and then given an avatar whose placeholder is
 * drawn from the member's nickname and background colour. Taps on a row go to the item click
 * listener registered on the base class, if one is set.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AtUserBean;
import com.valdator.mchatmessenger.databinding.ItemUserBinding;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.adapter.base.BaseMultiSelectListAdapter;
import com.valdator.mchatmessenger.ui.adapter.base.BaseMultiSelectViewHolder;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.widget.CircleImageView;

import java.util.List;

/**
 * 用于@指定群用户
 */
public class AtGroupMemberAdapter extends BaseMultiSelectListAdapter<AtUserBean, AtGroupMemberAdapter.AtUserSelectedViewHolder> {

    public AtGroupMemberAdapter(List<AtUserBean> data, boolean isOpenMulti) {
        super(data, isOpenMulti);
    }

    @Override
    public AtUserSelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is created unattached (false) so the RecyclerView can add it to the parent
        // itself.
        ItemUserBinding userBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_user, parent, false);
        return new AtUserSelectedViewHolder(userBinding);
    }

    @Override
    public void onBindViewHolder(AtUserSelectedViewHolder holder, final int position) {
        AtUserBean atUserBean = mData.get(position);

        // The same multi-select flag is handed to every holder, so turning multi-select on or off
        // reaches all bound rows through the binding.
        holder.bind(atUserBean, isOpenMulti);
        CircleImageView circleImageView = holder.itemView.findViewById(R.id.item_user_head);
        // The generated head drawable is used as the placeholder and fallback while the avatar URL
        // loads, so a row never shows an empty circle.
        Drawable headDefault = UserInfoUtils.getHeadDrawable(circleImageView.getContext(), atUserBean.getNickname(), atUserBean.getBackgroundColor());

        ImgBindingAdapter.loadHeadThumb(circleImageView, atUserBean.getAvatar(), headDefault);

        // A new listener is set on every bind, replacing the one left by the row that used this
        // recycled view before.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position, atUserBean);
            }
        });

    }


    public static final class AtUserSelectedViewHolder extends BaseMultiSelectViewHolder<AtUserBean, ItemUserBinding> {
        public AtUserSelectedViewHolder(ItemUserBinding binding) {
            super(binding);
        }

        @Override
        public void bind(AtUserBean data, ObservableBoolean isMultiOpen) {
            mBinding.setVm(data);
            mBinding.setIsMultiOpen(isMultiOpen);
            // Forces the binding to update now rather than on the next frame, so a recycled row
            // does not briefly show the previous member's data.
            mBinding.executePendingBindings();
        }
    }
}
