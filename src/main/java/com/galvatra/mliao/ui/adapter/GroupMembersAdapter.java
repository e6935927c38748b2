/*
 * Shows a group's members as a grid of avatars and names, followed by an add cell and, for a group
 * manager, a delete cell. The action cells sit after the last member, so a member's list index
 * equals its adapter position. Each name is chosen in order: the plain nickname under camouflage
 * modes for privacy friends, then the friend memo name, then the in-group nickname, then the
 * stored user nickname.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.List;

public class GroupMembersAdapter extends BaseRecyclerAdapter<UserModel> {
    /**
     * These view types pick the layout in getLayoutId and the binding path in onBindViewHolder.
     */
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;
    private boolean isGroupManager;
    private String groupJid;

    public GroupMembersAdapter(Context context, List<UserModel> datas, boolean isGroupManager, String groupJid) {
        super(context, datas);
        this.isGroupManager = isGroupManager;
        this.groupJid = groupJid;
    }

    @Override
    public int getItemCount() {
        // One extra cell for add, two for add and delete when the user manages the group.
        return isGroupManager ? super.getItemCount() + 2 : super.getItemCount() + 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // All three ids are registered on every holder whatever its type; ids missing from a
        // layout are expected to find no view.
        holder.setChildListener(R.id.item_members_head);
        holder.setChildListener(R.id.item_members_add);
        holder.setChildListener(R.id.item_members_delete);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_ADD:
                return R.layout.item_group_members_add;
            case TYPE_DELETE:
                return R.layout.item_group_members_delete;
            default:
                return R.layout.item_group_members;
        }
    }

    /**
     * Worked example, manager with 5 members: count is 7, position 6 is delete, 5 is add, 0 to 4
     * are members. Non-manager: count is 6, position 5 is add.
     */
    @Override
    public int getItemViewType(int position) {
        if (isGroupManager) {
            if (position == getItemCount() - 1) {
                return TYPE_DELETE;
            } else if (position == getItemCount() - 2) {
                return TYPE_ADD;
            } else {
                return TYPE_MEMBER;
            }
        } else {
            if (position == getItemCount() - 1) {
                return TYPE_ADD;
            } else {
                return TYPE_MEMBER;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MEMBER) {
            // This is only reached for member positions, which are all below mData.size().
            UserModel member = mData.get(position);
            View view = holder.findViewById(R.id.item_members_head);
            Drawable placeHolder = UserInfoUtils.getHeadDrawable(mContext, member);
            ImgBindingAdapter.loadHeadThumb(view, member.getHead(), placeHolder);
            FriendModel friend = FriendSql.query(Variables.getInstance().getJid(), member.getJid());
            // The friend is looked up from the current user's side. Privacy-space friends keep
            // their own nickname while a camouflage mode is on, and the return skips the memo-name
            // lookup.
            if (friend != null && friend.getIsSecurity() && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                if (AdvanceFunctionManager.getInstance().isHighCamouflageMode() || AdvanceFunctionManager.getInstance().isCamouflageMode()) {
                    holder.setText(R.id.item_members_nick_name, member.getNickName());
                    return;
                }
            }
            // A memo name set by the current user wins over any group nickname.
            if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), member.getJid())) {
                holder.setText(R.id.item_members_nick_name, FriendSql.query(Variables.getInstance().getJid(), member.getJid()).getMemoName());
            } else {
                // The group lookup uses the group jid with its service part removed. If no member
                // row is found, the name text is left unchanged.
                GroupMemberModel member1 = GroupMemberSql.queryMember(JidFactory.deleteService(groupJid), member.getJid());
                if (member1 != null) {
                    // An empty group nickname falls back to the nickname stored for the user.
                    holder.setText(R.id.item_members_nick_name, TextUtils.isEmpty(member1.getNickName()) ? UserSql.queryNickName(member.getJid()) : member1.getNickName());
                }
            }
        }
    }

}
