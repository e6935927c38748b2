/*
 * Shows a settings list in three row layouts. Type 1 is a switch row, type 2 shows a title and a
 * value, and type 3 shows only a title. Tapping a switch flips the bound bean's open flag. When
 * the tapped row's title equals the localized mItems[3] string, switching on appends four rows to
 * the end of the shared data list and switching off removes the last four. The list is fully
 * refreshed after every tap, so the expanded rows must stay the tail of the list for removal to
 * take the right ones.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;

import java.util.List;

public class ReserveAdapter extends BaseMultiItemQuickAdapter<ReserveItemBean, BaseViewHolder> {

    /**
     * Only index 3 is read, as the title of the row that expands the list. The array's length of 4
     * also sets how many rows delItem removes.
     */
    private int[] mItems = {R.string.reserve_item_0,R.string.reserve_item_1,R.string.reserve_item_2,R.string.reserve_item_3};

    /**
     * Titles for the four appended rows. A title's position decides its row type: index 0 is type
     * 2, index 1 is type 3, and indexes 2 and 3 are type 1.
     */
    public int[] mItemsEnd = {R.string.reserve_item_4,R.string.reserve_item_5,R.string.reserve_item_6,R.string.reserve_item_7};


    public ReserveAdapter(List<ReserveItemBean> data) {
        super(data);

        // These type numbers must match the type values passed to ReserveItemBean, such as the 2,
        // 3 and 1 used in addItem. Otherwise a bean has no layout registered for it.
        addItemType(1, R.layout.reserve_item_1);
        addItemType(2, R.layout.reserve_item_2);
        addItemType(3, R.layout.reserve_item_3);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveItemBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.reserve_item_title,item.getReserveTitle());

                helper.getView(R.id.reserve_item_switch).setSelected(item.isReserveOpen());

                // The listener is set again on every bind, so a recycled view always toggles the
                // bean it currently shows and not the one it showed before.
                helper.getView(R.id.reserve_item_switch).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setReserveOpen(!item.isReserveOpen());

                        // The match is on localized text. The stored title must have been built
                        // from the same string resource in the current language, or the row never
                        // expands.
                        if(LanguageUtils.getString(mItems[3]).equals(item.getReserveTitle())){
                            if(item.isReserveOpen()){
                                addItem();
                            }else {
                                delItem();
                            }
                        }

                        // A full refresh is used because the list may have grown or shrunk by four
                        // rows, and the switch's selected state must be redrawn too.
                        notifyDataSetChanged();
                    }
                });

                break;

            case 2:
                helper.setText(R.id.reserve_item_title, item.getReserveTitle());

                helper.setText(R.id.reserve_item_value, item.getReserveValue());

                break;

            case 3:
                helper.setText(R.id.reserve_item_title,item.getReserveTitle());

                break;
        }

    }

    /**
     * Appends rows in mItemsEnd order. For the array of four this adds one type-2 row, one type-3
     * row and two closed type-1 switch rows.
     */
    private void addItem() {
        String value = mData.get(2).getReserveValue();

        int len = mItemsEnd.length;

        for (int i = 0; i < len; i++) {

            if(i == 0){
                // Only this row gets a value, taken from the second entry of
                // BurnTimeUtils.getReserveTime().
                mData.add(new ReserveItemBean(LanguageUtils.getString(mItemsEnd[i]), BurnTimeUtils.getReserveTime().get(1),2, false));
            }else if(i == 1){
                mData.add(new ReserveItemBean(LanguageUtils.getString(mItemsEnd[i]), "",3, false));
            }else {
                mData.add(new ReserveItemBean(LanguageUtils.getString(mItemsEnd[i]), "",1, false));
            }
        }
    }

    /**
     * Removes from the tail four times, matching the four rows addItem appended. This works only
     * while those rows are still the last four.
     */
    private void delItem() {
        int len = mItems.length;

        for (int i = 0; i < len; i++) {
            mData.remove(mData.size()-1);
        }
    }
}
