/*
 * Binds a recycler list of ReserveSelBean items, each one a user or a group, to the
 * reserve_group_sel row layout, where each row shows only a head image. Member rows load the
 * user's head, with a per-user default from UserInfoUtils as the fallback. Every other type is
 * treated as a group and falls back to the shared group drawable loaded once in the constructor.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.UserInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ReserveSelAdapter extends BaseRecyclerAdapter<ReserveSelBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Group placeholder image, fetched once here and reused for every group row.
     */
    private Drawable mGroupHead;

    public ReserveSelAdapter(Context context, List<ReserveSelBean> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a patch is present it supplies the view holder; otherwise the base class builds it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7139, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.reserve_group_sel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7140, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ReserveSelBean memberVm = mData.get(position);
        View head = holder.findViewById(R.id.reserve_group_sel_head);
        // Any type other than TYPE_MEMBER goes to the group branch, which reads groupVm, so a
        // group item must carry one.
        if (memberVm.type == ReserveSelBean.TYPE_MEMBER) {
            UserModel userModel = memberVm.memberVm.getUser();
            Drawable defaultImg;
            // The fallback is picked for each user before the image load starts.
            defaultImg = UserInfoUtils.getHeadDrawable(mContext, userModel);
            ImgBindingAdapter.loadHeadThumb(head, userModel.getHead(), defaultImg);
        } else {
            ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.reserve_group_sel_head), memberVm.groupVm.getGroup().getGroupHead(), mGroupHead);
        }
    }
}
