/*
 * Binds each contact row's view model through data binding, then shows or hides the memo name,
 * nickname hint, nickname and ID block from four observable flags on that model. The flags are
 * read once per refresh. Every view gets an explicit VISIBLE or GONE, so a recycled row never
 * keeps another contact's visibility.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemContactsListBinding;
import com.valdator.mchatmessenger.vm.ItemContactsVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_contacts_list)
public class ContactsAdapter<T extends ItemContactsVm> extends AppBaseAdapter<T> {

    public ContactsAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        // mData holds T, a subtype of ItemContactsVm, so the item is read here through the base
        // type that the binding's setVm expects.
        ItemContactsVm vm = mData.get(position);
        ((ItemContactsListBinding) holder.getBinding()).setVm(vm);

        TextView memoname = holder.findViewById(R.id.memoname);
        TextView tv_hint_nick = holder.findViewById(R.id.tv_hint_nick);
        TextView nickname = holder.findViewById(R.id.nickname);
        LinearLayout lin_id = holder.findViewById(R.id.lin_id);

        if(vm.isShowMemoname.get()){
            memoname.setVisibility(View.VISIBLE);
        }else {
            memoname.setVisibility(View.GONE);
        }

        if(vm.isShowHintNick.get()){
            tv_hint_nick.setVisibility(View.VISIBLE);
        }else {
            tv_hint_nick.setVisibility(View.GONE);
        }

        if(vm.isShowNickname.get()){
            nickname.setVisibility(View.VISIBLE);
        }else {
            nickname.setVisibility(View.GONE);
        }

        // lin_id is a LinearLayout, so hiding it removes everything inside it with one call.
        if(vm.isShowIdnumber.get()){
            lin_id.setVisibility(View.VISIBLE);
        }else {
            lin_id.setVisibility(View.GONE);
        }
    }
}
