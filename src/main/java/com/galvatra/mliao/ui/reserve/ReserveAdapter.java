/*
 * Binds reservation setting rows of three view types: type 1 shows a title with a selectable
 * switch, type 2 a title and a value, and type 3 a title only. Tapping a switch flips that row's
 * open flag. If the row's title is the fourth mItems string, opening it appends four rows built
 * from mItemsEnd to mData and closing it removes the last four, and then the whole list is
 * redrawn. Each method runs its own body only when PatchProxy reports the call as unsupported.
 */
package com.galvatra.mliao.ui.reserve;

import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ReserveAdapter extends BaseMultiItemQuickAdapter<ReserveItemBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * delItem removes mItems.length rows while addItem appends mItemsEnd.length rows, so both
     * arrays must stay the same length. Otherwise toggling leaves extra rows behind or removes
     * earlier ones.
     */
    private int[] mItems = new int[]{R.string.reserve_item_0, R.string.reserve_item_1,
            R.string.reserve_item_2, R.string.reserve_item_3};
    public int[] mItemsEnd = new int[]{R.string.reserve_item_4, R.string.reserve_item_5,
            R.string.reserve_item_6, R.string.reserve_item_7};

    public ReserveAdapter(List<ReserveItemBean> data) {
        super(data);
        addItemType(1, R.layout.reserve_item_1);
        addItemType(2, R.layout.reserve_item_2);
        addItemType(3, R.layout.reserve_item_3);
    }

    @Override
    public void convert(BaseViewHolder helper, ReserveItemBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 7072, new Class[]{BaseViewHolder.class, ReserveItemBean.class}, void.class).isSupported) {
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.reserve_item_title, item.getReserveTitle());
                    helper.getView(R.id.reserve_item_switch).setSelected(item.isReserveOpen());
                    // A new listener that captures this call's item is set on every bind, so a
                    // recycled switch view always toggles the bean it currently shows.
                    helper.getView(R.id.reserve_item_switch).setOnClickListener(new View.OnClickListener() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7075, new Class[]{View.class}, void.class).isSupported) {
                                item.setReserveOpen(!item.isReserveOpen());
                                if (LanguageUtils.getString(mItems[3]).equals(item.getReserveTitle())) {
                                    if (item.isReserveOpen()) {
                                        addItem();
                                    } else {
                                        delItem();
                                    }

                                }
                                // Every row is refreshed because the list may have grown or shrunk
                                // at its end, not only changed this switch's state.
                                notifyDataSetChanged();
                            }

                        }
                    });
                    break;
                case 2:
                    helper.setText(R.id.reserve_item_title, item.getReserveTitle());
                    helper.setText(R.id.reserve_item_value, item.getReserveValue());
                    break;
                case 3:
                    helper.setText(R.id.reserve_item_title, item.getReserveTitle());
                    break;
                default:
                    break;
            }
        }
    }

    private void addItem() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7073, new Class[0], void.class).isSupported) {
            mData.get(2).getReserveValue();
            int length = mItemsEnd.length;
            for (int i = 0; i < length; i++) {
                if (i == 0) {
                    // Row 0 is a title/value row showing element 1 of
                    // BurnTimeUtils.getReserveTime(). Row 1 is a title-only row, and rows 2 and 3
                    // are switch rows that start closed.
                    mData.add(new ReserveItemBean(LanguageUtils.getString(mItemsEnd[i]),
                            BurnTimeUtils.getReserveTime().get(1), 2, false));
                } else if (i == 1) {
                    mData.add(new ReserveItemBean(LanguageUtils.getString(mItemsEnd[i]), "", 3, false));
                } else {
                    mData.add(new ReserveItemBean(LanguageUtils.getString(mItemsEnd[i]), "", 1, false));
                }
            }
        }

    }

    private void delItem() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7074, new Class[0], void.class).isSupported) {
            int lenth = mItems.length;
            for (int i = 0; i < lenth; i++) {
                // This always takes from the tail, so it relies on the rows added by addItem still
                // being the last four entries of mData.
                mData.remove(mData.size() - 1);
            }
        }
    }

}
