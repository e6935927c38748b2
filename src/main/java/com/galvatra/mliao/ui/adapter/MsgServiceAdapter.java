/*
 * Extends the message adapter for service notifications. Items of type 28 get their own view type
 * and a MsgServiceHolder over galvatra_list_item, while every other item goes through the parent's
 * type mapping and holder creation. Both overrides first try PatchProxy.proxy and return its
 * result when it is supported.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 服务通知
 */

public class MsgServiceAdapter extends Msg2Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shares the value 30 with the parent's RECEIVE_ANNOUNCEMENT, so onCreateViewHolder here
     * builds a service holder for every view type 30, including one the parent returns for item
     * type 30.
     */
    private static final int RECEIVE_GALVATRA = 30;

    public MsgServiceAdapter(Context context, List<ItemMsgData> data) {
        super(context, data);
    }

    @Override
    public int getRealItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6583, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            ItemMsgData item = getItemData(position);
            int mSystemType = item.getItemType();
            // item type 28 is a system service message
            if (mSystemType == 28) {
                return RECEIVE_GALVATRA;
            }
            return super.getRealItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6584, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            BaseViewHolder holder;
            if (viewType == RECEIVE_GALVATRA) {
                // Inflated straight against the parent with attachToRoot false, so it skips the
                // send or receive frame and the parent's header-view check.
                ViewDataBinding binding = DataBindingUtil.inflate(mInflater, R.layout.galvatra_list_item, parent, false);
                holder = new MsgServiceHolder(binding.getRoot(), binding, this);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }
    }
}
