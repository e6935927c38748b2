/*
 * Binds one CrmOrder to a list-row layout of six text views and a divider, turning its time,
 * title, content, priority level and status into displayed text and colour. A binding comes from
 * inflate or bind, whose constructor maps the views and marks everything dirty; setItem stores the
 * order and raises a dirty bit; executeBindings later reads and clears those bits under the
 * object's lock and writes the views. Most methods first ask PatchProxy.proxy whether it reports
 * isSupported and, if so, return its result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.vo.CrmOrder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The view fields are filled once in the constructor from the mapped bindings array and never
 * reassigned; only mItem and mDirtyFlags change afterwards.
 */
public class ItemOrderListBinding extends ViewDataBinding {
    /**
     * Static value handed to every PatchProxy.proxy call; each call site passes it with its own
     * distinct integer and with the method's argument and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;
    @Nullable
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOrderSn;
    @NonNull
    public final TextView tvPriority;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTitle;
    // variables;
    @Nullable
    private CrmOrder mItem;
    // Other Invalidate Flags;
    private long mDirtyFlags = -1L;
    static {
            sViewsWithIds.put(R.id.tv_order_sn, 6);
            sViewsWithIds.put(R.id.line, 7);
            }
    
    /**
     * Expects root to be the inflated item_order_list layout, which bind checks by tag before
     * calling here. The 0 passed to super is the count of observed local fields, which is why
     * onFieldChange has nothing to handle.
     */
    public ItemOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an 8-slot array: slots 0 to 5 are the views later written by
        // executeBindings, slots 6 and 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.line = (View) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the views in slots 0 to 5 are cleared once they are mapped; tvOrderSn and line,
        // found by id, keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvOrderSn = (TextView) bindings[6];
        this.tvPriority = (TextView) bindings[3];
        this.tvPriority.setTag(null);
        this.tvState = (TextView) bindings[5];
        this.tvState.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views even before any
        // item is set; with no item, the views get the default-branch values.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2004, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Bit 0x2 means a full rebind was requested and bit 0x1, set by setItem, means the item
        // changed; executeBindings does its work whenever either bit (mask 0x3) is set. The field
        // starts at -1, all bits set, until this first call replaces it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings later; the flag written above is what makes
        // that run update the views.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidateAll runs, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only variable id 59 is accepted and routed to setItem; a non-null value that is not a
		// CrmOrder throws ClassCastException at the cast, and any other id returns false to say
		// this layout has no such variable.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2005, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (59 == variableId) {
            setItem((CrmOrder) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable CrmOrder Item) {
		// The item is stored outside the lock, then bit 0x1 is set under it; notifyPropertyChanged
		// uses the same id 59 that setVariable accepts, and requestRebind queues the view update.
		// A null item is allowed and leads to default text.
		if (PatchProxy.proxy(new Object[] { Item }, this, changeQuickRedirect, false, 2006, new Class[] { CrmOrder.class }, Void.TYPE).isSupported) {
			return;
		}
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public CrmOrder getItem() {
        return mItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since no observable fields are registered with the
        // base class.
        return false;
    }

    @Override
    public void executeBindings() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2007, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setItem arriving while views
            // are being written sets a fresh bit and triggers another pass, instead of being wiped
            // by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemStatus = null;
        long itemTime = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemLevel = null;
        boolean itemLevelJavaLangString2 = false;
        boolean itemStatusJavaLangString1 = false;
        java.lang.String itemContent = null;
        java.lang.String tvPriorityAndroidStringLvNormal = null;
        boolean itemLevelJavaLangString1 = false;
        java.lang.String tvStateAndroidStringOrderProcessing = null;
        java.lang.String stringValueOfItemTime = null;
        int tvStateAndroidColorGreen20 = 0;
        java.lang.String strFormatDateStringValueOfItemTimeYyyyMMddHHMm = null;
        // Read once into a local so the whole pass works on a single item even if setItem runs
        // meanwhile.
        com.galvatra.mliao.vo.CrmOrder item = mItem;
        java.lang.String tvPriorityAndroidStringLvUrgencyItemLevel = null;

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item every value keeps its default: time 0 and null title,
                    // content, level and status.
                    if (item != null) {
                        // read item.status
                        itemStatus = item.getStatus();
                        // read item.time
                        itemTime = item.getTime();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.content
                        itemContent = item.getContent();
                        // read item.level
                        itemLevel = item.getLevel();
                    }


                    // equals is called on the non-null string only, so a null status is treated
                    // like any status other than "1".
                    if (itemStatus != null) {
                        // read item.status.equals("1")
                        itemStatusJavaLangString1 = itemStatus.equals("1");
                    }
                // The bits added here only record which branch was taken (0x20 and 0x80 for status
                // "1", 0x10 and 0x40 otherwise); nothing below tests them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemStatusJavaLangString1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ("" + item.time)
                    stringValueOfItemTime = ("" + itemTime);


                    if (itemLevel != null) {
                        // read item.level.equals("1")
                        itemLevelJavaLangString1 = itemLevel.equals("1");
                    }
                // Level "1" sets 0x200 and anything else, null included, sets 0x100; only 0x100 is
                // tested later, to decide whether the level must also be compared with "2".
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemLevelJavaLangString1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.status.equals("1") ? @color/green_20 : @color/gray_99
                    tvStateAndroidColorGreen20 = itemStatusJavaLangString1 ? getColorFromResource(tvState, R.color.green_20) : getColorFromResource(tvState, R.color.gray_99);
                    // read item.status.equals("1") ? @string/order_processing : @string/order_processed
                    tvStateAndroidStringOrderProcessing = itemStatusJavaLangString1 ? tvState.getResources().getString(R.string.order_processing) : tvState.getResources().getString(R.string.order_processed);
                    // read com.galvatra.mliao.util.TimeUtils.strFormatDate(("" + item.time), "yyyy/MM/dd HH:mm")
                    strFormatDateStringValueOfItemTimeYyyyMMddHHMm = com.galvatra.mliao.util.TimeUtils.strFormatDate(stringValueOfItemTime, "yyyy/MM/dd HH:mm");
            }
            // Reached only when the level was not "1". Example: level "2" gives lv_urgency, while
            // level "3" or null gives lv_very.
            if((dirtyFlags & 0x100L) != 0) {

                        if (itemLevel != null) {
                            // read item.level.equals("2")
                            itemLevelJavaLangString2 = itemLevel.equals("2");
                        }
                // 0x8 and 0x4 likewise only record the "2" comparison and are not read again.
                if((dirtyFlags & 0x100L) != 0) {
                    if(itemLevelJavaLangString2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                        // read item.level.equals("2") ? @string/lv_urgency : @string/lv_very
                        tvPriorityAndroidStringLvUrgencyItemLevel = itemLevelJavaLangString2 ? tvPriority.getResources().getString(R.string.lv_urgency) : tvPriority.getResources().getString(R.string.lv_very);
                    }

            // Level "1" gives lv_normal; otherwise the string picked in the 0x100 block is used.
            // Without a 0x3 bit this stays null, but then the views are not touched either.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read item.level.equals("1") ? @string/lv_normal : (item.level.equals("2") ? @string/lv_urgency : @string/lv_very)
                    tvPriorityAndroidStringLvNormal = itemLevelJavaLangString1 ? tvPriority.getResources().getString(R.string.lv_normal) : tvPriorityAndroidStringLvUrgencyItemLevel;
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Time is made a string first, so an item with time 0, or a null item, still passes
            // "0" to TimeUtils.strFormatDate with the pattern yyyy/MM/dd HH:mm.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFormatDateStringValueOfItemTimeYyyyMMddHHMm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriority, tvPriorityAndroidStringLvNormal);
            // Colour is set before text on tvState: green_20 with order_processing when status is
            // "1", otherwise gray_99 with order_processed.
            this.tvState.setTextColor(tvStateAndroidColorGreen20);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, tvStateAndroidStringOrderProcessing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(
				attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2008, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemOrderListBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderListBinding) proxy.result;
        } else {
            // Without a component argument the default component from DataBindingUtil is used; the
            // one-argument inflate and bind overloads do the same.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(
				attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2009, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ItemOrderListBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderListBinding) proxy.result;
        } else {
            // DataBindingUtil.inflate inflates item_order_list against root and returns its
            // binding, attaching to root only when attachToRoot is true.
            return (ItemOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
        }
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2010, new Class[]{LayoutInflater.class}, ItemOrderListBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderListBinding) proxy.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2011, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ItemOrderListBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderListBinding) proxy.result;
        } else {
            // Inflates with no parent and no attaching, then sends the resulting view through bind
            // and its tag check.
            return bind(inflater.inflate(R.layout.item_order_list, null, false), bindingComponent);
        }
    }

    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2012, new Class[]{View.class}, ItemOrderListBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderListBinding) proxy.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2013, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ItemOrderListBinding.class);
        if (proxy.isSupported) {
            return (ItemOrderListBinding) proxy.result;
        }
        // The root tag must be exactly "layout/item_order_list_0"; a view from another layout, or
        // one without a tag, makes this throw RuntimeException.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
