/*
 * Renders each common-group row with the group name, an optional alias line built from the
 * member's nickname, and the group avatar. The gender flag given at construction picks the alias
 * string resource for every row. The name's bottom constraint is switched per row, so the name
 * sits centred beside the avatar when there is no alias line.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CommonGroupListBean;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;

import java.util.List;

/**
 * @Title: CommonGroupListAdapter
 * @Description: 常见群list
 */

public class CommonGroupListAdapter extends BaseQuickAdapter<CommonGroupListBean.GroupInfoBean,BaseViewHolder> {

    /**
     * True selects the "for him" alias string and false the "for her" one; the choice is fixed for
     * the adapter's life.
     */
    private final boolean male;

    public CommonGroupListAdapter(int layoutResId, @Nullable List<CommonGroupListBean.GroupInfoBean> data,boolean gender) {
        super(layoutResId, data);
        this.male = gender;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonGroupListBean.GroupInfoBean item) {
        TextView  tv_group_name = helper.getView(R.id.tv_group_name);
        tv_group_name.setText(item.getGroup_name());

        ImageView iv_group_head = helper.getView(R.id.iv_avatar);
        TextView tv_alias_name = helper.getView(R.id.tv_alias_name);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_group_name.getLayoutParams();

        //将名字垂直居中显示
        if(item.getNickname() != null && !item.getNickname().isEmpty()){
            // Dropping the bottom constraint lets the name move up above the alias line instead of
            // centring on the avatar.
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            tv_alias_name.setVisibility(View.VISIBLE);
            int addString = male? R.string.group_alias_for_him:R.string.group_alias_for_her;
            tv_alias_name.setText(mContext.getString(addString, item.getNickname()));
        }else {
            tv_alias_name.setVisibility(View.GONE);
            // Both branches assign bottomToBottom because rows are recycled; a row that last
            // showed an alias would otherwise keep the unset constraint.
            layoutParams.bottomToBottom = R.id.iv_avatar;
        }
        tv_group_name.setLayoutParams(layoutParams);

        //群头像显示
        ImgBindingAdapter.loadHeadThumb(iv_group_head,item.getPhoto(),
                mContext.getResources().getDrawable(R.mipmap.ic_group_head));

    }
}
