/*
 * Binds a list of ReserveSelBean items into the reserve_group_sel row layout, which shows only a
 * head image per row. Each row picks its image source by the bean's type: a member row uses the
 * user's head, and a group row uses the group's head. The group drawable is loaded once in the
 * constructor and shared by every group row.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public class ReserveSelAdapter extends BaseRecyclerAdapter<ReserveSelBean> {
    private Drawable mGroupHead;

    public ReserveSelAdapter(Context context, List<ReserveSelBean> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Any type other than TYPE_MEMBER falls to the group branch, so such beans must have
        // groupVm set, while member beans need memberVm.
        ReserveSelBean bean = mData.get(position);
        View view = holder.findViewById(R.id.reserve_group_sel_head);
        if(bean.type==ReserveSelBean.TYPE_MEMBER){
            UserModel user = bean.memberVm.getUser();
            // The per-user drawable from UserInfoUtils is passed to loadHeadThumb together with
            // the user's head value.
            Drawable head = UserInfoUtils.getHeadDrawable(mContext, user);
            ImgBindingAdapter.loadHeadThumb(view, user.getHead(), head);
        }else{
            ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.reserve_group_sel_head), bean.groupVm.getGroup().getGroupHead(),mGroupHead);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.reserve_group_sel;
    }
}
