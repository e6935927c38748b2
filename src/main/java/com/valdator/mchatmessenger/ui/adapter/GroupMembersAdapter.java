/*
 * Lays out a group's member heads in a list that ends with action cells. Managers get an add cell
 * and a delete cell after the members; other users get only the add cell, or none when adding is
 * forbidden to them. getItemCount and getItemViewType derive those trailing positions from the
 * member count, and getLayoutId maps each type to its layout. onBindViewHolder fills only member
 * cells, choosing the shown name from the local friend, group-member and user tables.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public class GroupMembersAdapter extends BaseRecyclerAdapter<UserModel> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;
    /**
     * Fixed at construction; only forbid_add_member can change later, through updateData.
     */
    private boolean isGroupManager;
    /**
     * Has no effect for managers, who always see both action cells.
     */
    private boolean forbid_add_member;
    private String groupJid;

    public GroupMembersAdapter(Context context, List<UserModel> data, boolean isGroupManager, boolean forbid_add_member, String groupJid) {
        super(context, data);
        this.isGroupManager = isGroupManager;
        this.forbid_add_member = forbid_add_member;
        this.groupJid = groupJid;
    }

    public void updateData(boolean forbid_add_member) {
        this.forbid_add_member = forbid_add_member;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 members give 5 rows for a non-manager who may not add, 6 for any other
        // non-manager, and 7 for a manager.
        if (!isGroupManager && forbid_add_member) {
            return super.getItemCount();
        }
		//管理员（成员数量 + 加号 + 删除按钮），其他（成员数量 + 加号）
		if (isGroupManager) {
            return super.getItemCount() + 2;
        } else {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three child ids are registered on every holder, whatever its view type.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.setChildListener(R.id.item_members_head);
        holder.setChildListener(R.id.item_members_add);
        holder.setChildListener(R.id.item_members_delete);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 members, the manager list has 7 rows: rows 0 to 4 are members, row 5 is add and
        // row 6 is delete.
        if (isGroupManager) {
			//有添加 和 删除 这2个按钮
            if (position == getItemCount() - 1) {
                return TYPE_DELETE;
            } else if (position == getItemCount() - 2) {
                return TYPE_ADD;
            } else {
                return TYPE_MEMBER;
            }
        } else {
            if (position == getItemCount() - 1) {
                // Here the count equals the member count, so the last row is a real member rather
                // than an add cell.
                if (!isGroupManager && forbid_add_member) {
                    return TYPE_MEMBER;
                }
                return TYPE_ADD;
            } else {
                return TYPE_MEMBER;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
		// type是 添加与删除这种按钮，则直接返回
        int type = getItemViewType(position);
        // Action cells need no data, and returning here also avoids reading mData at the positions
        // past its end.
        if (type != TYPE_MEMBER) {
            return;
        }
        final UserModel model = mData.get(position);
        View view = holder.findViewById(R.id.item_members_head);
        // The per-member drawable from UserInfoUtils is passed to loadHeadThumb as the default
        // alongside model.getHead().
        Drawable def = UserInfoUtils.getHeadDrawable(mContext, model);
        ImgBindingAdapter.loadHeadThumb(view, model.getHead(), def);

		// The first branch shows the account nickname instead of memo or group names for a
		// security-flagged friend, but only while the privacy-space right and either camouflage
		// mode are active.
		FriendModel m=FriendSql.query(Variables.getInstance().getJid(), model.getJid());
        if (m != null && m.getIsSecurity() && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
            && (AdvanceFunctionManager.getInstance().isHighCamouflageMode() || AdvanceFunctionManager.getInstance().isCamouflageMode())) { // m.getIsSecurity()是否拥有私密空间
			holder.setText(R.id.item_members_nick_name, model.getNickName());
        } else if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), model.getJid()) ) {
			//如果有好友备注，则显示好友备注否则显示群昵称
            holder.setText(R.id.item_members_nick_name, FriendSql.query(Variables.getInstance().getJid(), model.getJid()).getMemoName());
        }else {
            // groupJid goes through JidFactory.deleteService before the lookup, and when no member
            // record is found, the name text is not set here at all.
            GroupMemberModel groupMember = GroupMemberSql.queryMember(JidFactory.deleteService(groupJid), model.getJid());
            if (groupMember != null) {
                holder.setText(R.id.item_members_nick_name, TextUtils.isEmpty(groupMember.getNickName())?UserSql.queryNickName(model.getJid()):groupMember.getNickName());
            }
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_MEMBER:
                return R.layout.item_group_members;
            case TYPE_ADD:
                return R.layout.item_group_members_add;
            case TYPE_DELETE:
                return R.layout.item_group_members_delete;
            default:
                return R.layout.item_group_members;
        }
    }
}
