/*
 * Binds the member-management screen's views to a DeleteMemberVm. It watches the view model and
 * its selectedList, and on each rebind it sets the confirm button's enabled state and label from
 * the list's size. setVm and onFieldChange record changes as bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views they cover.
 * A click on the confirm button comes back through _internalCallbackOnClick and calls the view
 * model's confirmBtn. Most public methods first call PatchProxy.proxy and, when its result reports
 * isSupported, return that result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.DeleteMemberVm;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds the views of R.layout.activity_member_manage and acts as the click listener for its own
 * callback, so clicks land in _internalCallbackOnClick.
 */
public class ActivityMemberManageBinding extends ViewDataBinding implements OnClickListener.Listener{
    /**
     * Passed as the redirect argument to every PatchProxy.proxy guard in this class, including the
     * static inflate and bind guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contacts_title, 2);
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.recyclerViewHead, 4);
        sViewsWithIds.put(R.id.ll_search_bar, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.contacts_friend_list, 7);
        sViewsWithIds.put(R.id.contacts_side_bar, 8);
        sViewsWithIds.put(R.id.contacts_letter, 9);
    }
    public ActivityMemberManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 is the count of observed local fields: slot 0 is the view model's selectedList and
        // slot 1 is the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a 10-slot array, indexes 0 to 9, which the casts below unpack into typed fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.confirmDelete = (TextView) bindings[1];
        this.confirmDelete.setTag(null);;
        this.contactsFriendList = (ListView) bindings[7];
        this.contactsLetter = (TextView) bindings[9];
        this.contactsSideBar = (SideBar) bindings[8];
        this.contactsTitle = (TitleLayout) bindings[2];
        this.etSearch = (EditText) bindings[6];
        this.llSearchBar = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);;
        this.recyclerViewHead = (RecyclerView) bindings[4];
        this.select = (LinearLayout) bindings[3];
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        // Schedules a first full pass, so the label, enabled state and click listener are set even
        // if setVm is never called.
        invalidateAll();
    }
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect ,false,961, new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x4; this loses nothing,
            // because 0x4 falls inside the 0x7 mask and so forces every binding to be recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits only executeBindings adds, counts as pending;
            // executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect ,false,962,new Class[]{Integer.TYPE,Object.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        boolean variableSet = true;
        // 133 is the binding id of the "vm" variable
        if (133 == variableId) {
                        setVm((com.galvatra.mliao.vm.DeleteMemberVm) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.DeleteMemberVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect ,false,963,new Class[]{com.galvatra.mliao.vm.DeleteMemberVm.class},Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-1 observer from the old view model to the new one; with null the slot
        // observes nothing.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the vm change to observers of this binding, then asks for a rebind that will
        // read the new model.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.DeleteMemberVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)},this,changeQuickRedirect,false,964,new Class[]{Integer.TYPE,Object.class,Integer.TYPE},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        // Unknown slots return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedList((ObservableArrayList<ItemChoiceMemberVm>) object, fieldId);
            case 1 :
                return onChangeVm((com.galvatra.mliao.vm.DeleteMemberVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedList(ObservableArrayList<ItemChoiceMemberVm> VmSelectedList, int fieldId) {
        // Only field id 0 marks the list dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.DeleteMemberVm Vm, int fieldId) {
        // Same rule as for the list: only field id 0 sets the vm bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect ,false,965,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a change arriving while the views are
            // being updated sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableArrayList<ItemChoiceMemberVm> VmSelectedList = null;
        int VmSelectedListSelectedListSize = 0;
        DeleteMemberVm Vm = mVm;
        String confirmTextJavaLangStringIn = null;
        boolean emptyVmSelectedList = false;
        boolean confirmEnabledVmSelectedList = false;
        String VmSelectedListAndroidStringEmpty = null;
        // 0x7 covers a list change (0x1), a vm change (0x2) and a full invalidate (0x4); any one
        // of them recomputes the size-driven values.
        if ((dirtyFlags & 0x7L) != 0) {
            if (Vm != null) {
                // read Vm.selectedList
                VmSelectedList = Vm.selectedList;
            }
            // Runs on every such pass, so the slot-0 observer follows whichever list the model
            // holds now; a null model or list leaves the slot unobserved.
            updateRegistration(0, VmSelectedList);
            if (VmSelectedList != null) {
                // read Vm.selectedList.size()
                VmSelectedListSelectedListSize = VmSelectedList.size();
            }
            // read Vm.selectedList.size() == 0
            emptyVmSelectedList = (VmSelectedListSelectedListSize) == (0);
            // read Vm.selectedList.size() != 0
            confirmEnabledVmSelectedList = (VmSelectedListSelectedListSize) != (0);
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 (empty) and 0x8 (non-empty) are branch bits that exist only in this local
                // copy, since mDirtyFlags has already been cleared; they decide whether the
                // counted label is built.
                if(emptyVmSelectedList) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: with 3 selected members the label is the confirm string, then the left-bracket
        // string, then 3, then the right-bracket string.
        if ((dirtyFlags & 0x8L) != 0) {
            // read confirm + left_brackets + Vm.selectedList.size()
            String Vmconfirm_left_bracketsSelectedListSize = confirmDelete.getResources().getString(R.string.confirm) + confirmDelete.getResources().getString(R.string.left_brackets) + VmSelectedListSelectedListSize;
            // read confirm + left_brackets + Vm.selectedList.size() + right_brackets
            confirmTextJavaLangStringIn = Vmconfirm_left_bracketsSelectedListSize + confirmDelete.getResources().getString(R.string.right_brackets);
        }
        // With an empty or missing list the plain confirm string is used and the counted text is
        // never built.
        if ((dirtyFlags & 0x7L) != 0) {
            // read Vm.selectedList.size() == 0 ? confirm : confirm + left_brackets + Vm.selectedList.size() + right_brackets
            VmSelectedListAndroidStringEmpty = emptyVmSelectedList ? confirmDelete.getResources().getString(R.string.confirm) : confirmTextJavaLangStringIn;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A size of 0, including a null vm, disables the button; a size of 1 or more enables
            // it.
            this.confirmDelete.setEnabled(confirmEnabledVmSelectedList);
            TextViewBindingAdapter.setText(this.confirmDelete, VmSelectedListAndroidStringEmpty);
        }
        // Only a full invalidate attaches the listener, because it does not depend on the view
        // model; later vm or list changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmDelete.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId),callbackArg_0}, this, changeQuickRedirect ,false,966,new Class[]{int.class,android.view.View.class},Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        com.galvatra.mliao.vm.DeleteMemberVm Vm = mVm;
        boolean VmJavaLangObjectNull = false;



        // The callback reads mVm at click time, so a click before setVm, or after setVm(null),
        // does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {


            Vm.confirmBtn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final TextView confirmDelete;
    @NonNull
    public final ListView contactsFriendList;
    @NonNull
    public final TextView contactsLetter;
    @NonNull
    public final SideBar contactsSideBar;
    @NonNull
    public final TitleLayout contactsTitle;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout llSearchBar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerViewHead;
    @NonNull
    public final LinearLayout select;
    /**
     * Created once in the constructor and attached to confirmDelete during the first full pass of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Set through setVm or setVariable; read by executeBindings and by the click callback, both of
     * which accept null.
     */
    @Nullable
    private com.galvatra.mliao.vm.DeleteMemberVm mVm;

            /**
             * Uses the default binding component and forwards to the four-argument inflate.
             */
            @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true
                , 967, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMemberManageBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityMemberManageBinding)patchProxyResult.result;
        }
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }
            /**
             * Inflates through DataBindingUtil, which honours root and attachToRoot and returns
             * this binding for the layout.
             */
            @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0),bindingComponent}, null, changeQuickRedirect, true
                , 968, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE,DataBindingComponent.class }, ActivityMemberManageBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityMemberManageBinding)patchProxyResult.result;
        }
            return (ActivityMemberManageBinding)DataBindingUtil.<ActivityMemberManageBinding>inflate(inflater, R.layout.activity_member_manage, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and forwards to inflate(inflater, bindingComponent).
     */
    @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true
                , 969, new Class[]{LayoutInflater.class}, ActivityMemberManageBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityMemberManageBinding)patchProxyResult.result;
        }
            return inflate(inflater, DataBindingUtil.getDefaultComponent());    }
            /**
             * Inflates without a parent and never attaches, then binds the new view.
             */
            @NonNull
    public static ActivityMemberManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true
                , 970, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMemberManageBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityMemberManageBinding)patchProxyResult.result;
        }
            // Passing null as the parent means the layout's root layout parameters are not applied
            // here.
            return bind(inflater.inflate(R.layout.activity_member_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMemberManageBinding bind(@NonNull android.view.View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true
                , 971, new Class[]{View.class}, ActivityMemberManageBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityMemberManageBinding)patchProxyResult.result;
        }
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberManageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true
                , 972, new Class[]{View.class, DataBindingComponent.class}, ActivityMemberManageBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityMemberManageBinding)patchProxyResult.result;
        }
            // Rejects any view whose tag is not this layout's root tag, so only a view inflated
            // from this layout can be bound; a wrong view throws a RuntimeException instead of
            // failing later in the casts.
            if (!"layout/activity_member_manage_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityMemberManageBinding(bindingComponent, view);
    }
}
