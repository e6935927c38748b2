/*
 * ListView adapter listing users. Each row loads the user's head with a placeholder drawable built
 * for that user, and shows the name that FriendSql looks up for the user under the jid held by
 * Variables.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.UserInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_user)
public class ChoiceUserAdapter extends AppBaseAdapter<UserModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChoiceUserAdapter(Context context, List<UserModel> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6489, new Class[]{Integer.TYPE, BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        final UserModel user = mData.get(position);
        // The placeholder is built per user by UserInfoUtils rather than shared across rows, so it
        // can differ from one row to the next.
        Drawable drawable = UserInfoUtils.getHeadDrawable(mContext, user);
        ImgBindingAdapter.loadHeadThumb(holder.findViewById(R.id.item_user_head), user.getHead(), drawable);
        // The displayed name comes from FriendSql.queryMenoName with the current jid from the
        // Variables singleton. That query runs on every refresh of the row.
        holder.setText(R.id.item_user_nickname, FriendSql.queryMenoName(Variables.getInstance().getJid(), user));
    }
}
