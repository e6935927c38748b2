/*
 * An abstract binding for the group announcement message row. It holds the six views of
 * item_msg_group_announcement as public final fields and two bindable models, a MsgRobotData and
 * an ItemMsgContentData, whose setters a subclass supplies. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or the base bind with that layout id, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgRobotData;

public abstract class ItemMsgGroupAnnouncementBinding extends ViewDataBinding {

    public final TextView itemMsgAnnounContent;
    public final View itemMsgForwardLine;
    public final TextView itemMsgForwardRecord;
    public final TextView itemMsgForwardTime;
    public final TextView itemMsgForwardTitle;
    public final ConstraintLayout itemMsgGroupAnnounce;
    /**
     * The protected fields are written by the subclass setters; the getters below return them as
     * stored, possibly null, without triggering a bind.
     */
    @Bindable
    protected MsgRobotData mContentData;
    @Bindable
    protected ItemMsgContentData mData;

    /**
     * _localFieldCount is handed unchanged to the base class as the number of observable slots;
     * the views arrive already resolved from the inflated layout and are only stored.
     */
    protected ItemMsgGroupAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemMsgAnnounContent, View itemMsgForwardLine, TextView itemMsgForwardRecord, TextView itemMsgForwardTime, TextView itemMsgForwardTitle, ConstraintLayout itemMsgGroupAnnounce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMsgAnnounContent = itemMsgAnnounContent;
        this.itemMsgForwardLine = itemMsgForwardLine;
        this.itemMsgForwardRecord = itemMsgForwardRecord;
        this.itemMsgForwardTime = itemMsgForwardTime;
        this.itemMsgForwardTitle = itemMsgForwardTitle;
        this.itemMsgGroupAnnounce = itemMsgGroupAnnounce;
    }

    public abstract void setContentData(MsgRobotData contentData);

    public abstract void setData(ItemMsgContentData data);

    public ItemMsgContentData getData() {
        return this.mData;
    }

    public MsgRobotData getContentData() {
        return this.mContentData;
    }

    /**
     * DataBindingUtil.getDefaultComponent returns null when no default component was set, and that
     * null is passed on as is.
     */
    public static ItemMsgGroupAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgGroupAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemMsgGroupAnnouncementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_group_announcement, root, attachToRoot, component);
    }

    public static ItemMsgGroupAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgGroupAnnouncementBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached row that the caller must add to
        // a parent itself.
        return (ItemMsgGroupAnnouncementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_group_announcement, null, false, component);
    }

    public static ItemMsgGroupAnnouncementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgGroupAnnouncementBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from item_msg_group_announcement.
        return (ItemMsgGroupAnnouncementBinding) bind(component, view, R.layout.item_msg_group_announcement);
    }
}
