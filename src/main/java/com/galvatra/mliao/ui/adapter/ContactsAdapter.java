/*
 * ListView adapter for contact rows. The binding fills the row from the contact view model, then
 * four parts of the row are shown or hidden from the model's observable flags. The flags map to
 * the memo name, the nickname hint, the nickname and the id line, in that order.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemContactsListBinding;
import com.galvatra.mliao.vm.ItemContactsVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_contacts_list)
public class ContactsAdapter<T extends ItemContactsVm> extends AppBaseAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContactsAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6493, new Class[]{Integer.TYPE, BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // T is read through its ItemContactsVm bound, which is all the binding and the four flags
        // need.
        ItemContactsVm vm = mData.get(position);
        ((ItemContactsListBinding) holder.getBinding()).setVm(vm);
        TextView tvmemoname = (TextView) holder.findViewById(R.id.memoname);
        TextView tvhintnick = (TextView) holder.findViewById(R.id.tv_hint_nick);
        TextView tvnickname = (TextView) holder.findViewById(R.id.nickname);
        LinearLayout linid = (LinearLayout) holder.findViewById(R.id.lin_id);

        // Each visibility is set in both branches, because a recycled row would otherwise keep the
        // last contact's layout. GONE is used rather than INVISIBLE, so hidden parts take up no
        // space.
        if (vm.isShowMemoname.get()) {
            tvmemoname.setVisibility(View.VISIBLE);
        } else {
            tvmemoname.setVisibility(View.GONE);
        }
        if (vm.isShowHintNick.get()) {
            tvhintnick.setVisibility(View.VISIBLE);
        } else {
            tvhintnick.setVisibility(View.GONE);
        }
        if (vm.isShowNickname.get()) {
            tvnickname.setVisibility(View.VISIBLE);
        } else {
            tvnickname.setVisibility(View.GONE);
        }
        // isShowIdnumber controls the lin_id container as a whole rather than a single text view.
        if (vm.isShowIdnumber.get()) {
            linid.setVisibility(View.VISIBLE);
        } else {
            linid.setVisibility(View.GONE);
        }
    }


}
