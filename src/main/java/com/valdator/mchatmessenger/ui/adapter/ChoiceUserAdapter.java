/*
 * Lists users with their head image and the name they carry in one group. The group JID and the
 * signed-in user's JID are used to look up that name from friend data on each bind.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_user)
public class ChoiceUserAdapter extends AppBaseAdapter<UserModel> {

    /**
     * Fixed for the adapter's lifetime; every row's name is looked up within this group.
     */
    private String mGroupJid;

    public ChoiceUserAdapter(Context context, List<UserModel> data, String groupJid) {
        super(context, data);
        this.mGroupJid = groupJid;
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        UserModel userModel = mData.get(position);
        // Built from the user model and used as the placeholder and fallback while the head URL
        // loads.
        Drawable headDrawable = UserInfoUtils.getHeadDrawable(mContext, userModel);
        ImageView imageView = (ImageView) holder.findViewById(R.id.item_user_head);
        ImgBindingAdapter.loadHeadThumb(imageView, userModel.getHead(), headDrawable);
        // Runs one database query per bind, with the current user's JID taken from the global
        // Variables instance.
        String memoName = FriendSql.queryGroupFriendMenoName(mGroupJid, Variables.getInstance().getJid(), userModel);
        holder.setText(R.id.item_user_nickname, memoName);
    }
}
