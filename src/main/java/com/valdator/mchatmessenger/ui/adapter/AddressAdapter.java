/*
 * Lists AddressBean entries with their name and street, and shows the check mark only on the row
 * whose position equals mCheckIndex.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_address)
public class AddressAdapter extends BaseRecyclerAdapter<AddressBean> {
   /**
    * Starts at 0, so the first row is checked until setCheckIndex is called.
    */
   private int mCheckIndex;

   public AddressAdapter(Context context, List<AddressBean> mData) {
      super(context, mData);
   }

   /**
    * Only stores the index; rows show the new check mark when they are bound again.
    */
   public void setCheckIndex(int index){
      this.mCheckIndex=index;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      holder.setText(R.id.item_address_name,mData.get(position).getName());
      holder.setText(R.id.item_address_street,mData.get(position).getStreet());
      holder.setVisibility(R.id.item_address_check,position==mCheckIndex?View.VISIBLE:View.GONE);
   }
}
