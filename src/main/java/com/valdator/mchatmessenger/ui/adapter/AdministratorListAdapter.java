/*
 * Adds a choice icon and a delete icon to the friend rows that FriendsAdapter draws. refreshView
 * lets the parent bind the row first and then adjusts the choice icon from the item's flags. Each
 * delete click goes to the listener set through setOnDeleteClickListener, together with the row
 * position.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_friends_list)
public class AdministratorListAdapter<T extends ItemChoiceMemberVm> extends FriendsAdapter<T> {
   private boolean isInnerGroup;
   private AppBaseAdapter.ChildClickListener deleteListener;

   public AdministratorListAdapter(Context context, List<T> data,boolean isInnerGroup) {
      super(context, data);
      this.isInnerGroup=isInnerGroup;
   }

   @Override
   public void refreshView(final int position, AppBaseAdapter<T>.BaseViewHolder holder, final ViewGroup parent) {
      super.refreshView(position, holder, parent);
      // Read through the base type, since only its check flags are needed here.
      final ItemChoiceMemberVm item = mData.get(position);
      // With checking enabled, the icon shows checked or unchecked when isShowChoice is set and is
      // hidden otherwise; with checking disabled, a fixed, disabled "check false" icon is shown.
      if (item.isCheckEnable()){
         if (item.isShowChoice()) {
            holder.setVisibility(R.id.item_friends_choice, View.VISIBLE);
            ImageView check = (ImageView) holder.findViewById(R.id.item_friends_choice);
            check.setImageResource(item.isCheck() ? R.drawable.ic_add_friend_check : R.drawable.ic_add_friend_default);
            // Enables the row container again, since rows are reused across positions.
            holder.findViewById(R.id.item_friends_container).setEnabled(true);
         } else {
            holder.setVisibility(R.id.item_friends_choice, View.GONE);
         }
      }else {
         ImageView check = (ImageView) holder.findViewById(R.id.item_friends_choice);
         // The null check allows a row layout without the choice icon.
         if (check!=null){
            check.setVisibility(View.VISIBLE);
            check.setImageResource(R.drawable.ic_add_friend_check_false);
            check.setEnabled(false);
         }
      }

      holder.findViewById(R.id.item_iv_delete).setVisibility(View.VISIBLE);
      // A new listener is set on every bind so it captures this row's position; with no delete
      // listener set, taps do nothing.
      holder.findViewById(R.id.item_iv_delete).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (deleteListener != null) {
               deleteListener.childOnClick(parent, v, position);
            }
         }
      });
   }

   public void setOnDeleteClickListener(AppBaseAdapter.ChildClickListener deleteListener) {
      this.deleteListener = deleteListener;
   }
}
