/*
 * Binds a UserInfoVm to the views of the layout_mine_info layout: a circular head image, a
 * nickname text and a user id text. Static inflate and bind overloads build the instance, and the
 * constructor pulls views out of the inflated tree and marks everything dirty. setVm registers the
 * vm so that its property changes reach onFieldChange, and each change sets one bit in mDirtyFlags
 * under the instance lock. executeBindings later snapshots and clears those bits and pushes only
 * the values whose mask matches into the views. Most methods first offer the call to PatchProxy
 * and skip their own body when the proxy reports it as supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.UserInfoVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMineInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings can find go and icon by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView go;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout relMineInfo;
    @NonNull
    public final CircleImageView userInfoHead;
    @NonNull
    public final TextView userInfoNickname;
    @NonNull
    public final TextView username;
    /**
     * Current vm. While it is null, each pass pushes null values into the bound views.
     */
    @Nullable
    private UserInfoVm mVm;
    /**
     * Dirty bits: 0x1 means the vm was replaced or field id 0 changed, 0x2 is field 53, 0x4 is
     * field 52, 0x8 is field 81, 0x10 is field 130 and 0x20 is full invalidation. The head mask
     * 0x27 combines 0x1, 0x2, 0x4 and 0x20, the nickname mask 0x29 combines 0x1, 0x8 and 0x20, and
     * the user id mask 0x31 combines 0x1, 0x10 and 0x20. The field starts at -1 so that
     * hasPendingBindings is true from the outset.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.go, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }

    public LayoutMineInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills six slots: slots 0 to 3 come from binding tags on the root and the
        // bound views, and slots 4 and 5 come from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.go = (ImageView) bindings[4];
        this.icon = (ImageView) bindings[5];
        this.relMineInfo = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding tag the layout put on each bound view. go and icon
        // are skipped because they were found by id, not by tag.
        this.relMineInfo.setTag(null);
        this.userInfoHead = (CircleImageView) bindings[1];
        this.userInfoHead.setTag(null);
        this.userInfoNickname = (TextView) bindings[2];
        this.userInfoNickname.setTag(null);
        this.username = (TextView) bindings[3];
        this.username.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so that the first pass writes all three views, even before a vm
        // is set.
        this.invalidateAll();
    }

    /**
     * Static hook passed to every PatchProxy.proxy call in this class, including the calls in the
     * static inflate and bind methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void invalidateAll() {
        // When the proxy reports the call as supported, the method returns at once and none of the
        // body below runs. The same guard opens the other proxied methods.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns 0x20 instead of OR-ing it in. Because 0x20 is part of all three masks, the
            // next pass refreshes every view, so any older bits add nothing.
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2195, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only variable id 133 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value that is not a UserInfoVm fails the cast with a
        // ClassCastException.
        if (133 == variableId) {
            setVm((UserInfoVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable UserInfoVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2196, new Class[]{UserInfoVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers Vm in listener slot 0, which is the slot onFieldChange routes to onChangeVm.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so swapping the vm refreshes all
            // three views.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public UserInfoVm getVm() {
        return this.mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2197, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Only slot 0, the vm registered in setVm, is observed. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((UserInfoVm) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a vm change into a dirty bit, and returning true tells the caller that a rebind is
     * needed. For example, field id 81 sets 0x8, which only the nickname mask 0x29 contains, so
     * the next pass rewrites the nickname alone. Field id 0 sets 0x1 and refreshes everything.
     * Unknown ids return false and set no bit.
     */
    private boolean onChangeVm(UserInfoVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2198, new Class[0], Void.TYPE).isSupported){
            return;
        }
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable userInfoHeadGetHeadDrawable = null;
        UserInfoVm vm = this.mVm;
        String vmHead = null;
        String head = null;
        String vmUserId = null;
        String userId = null;
        String vmNickName = null;
        String nickName = null;

        // 0x3f is the union of all six bits. The three inner checks call only the getters that a
        // dirty view needs.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x27L) != 0) {

                // With a null vm the locals stay null, and those nulls are what the adapters
                // receive.
                if (vm != null) {
                    // read vm.headDrawable
                    userInfoHeadGetHeadDrawable = vm.getHeadDrawable();
                    // read vm.head
                    head = vm.getHead();
                }

                vmHead = head;
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.nickName
                    nickName = vm.getNickName();
                }

                vmNickName = nickName;
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.userId
                    userId = vm.getUserId();
                }

                vmUserId = userId;
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // For example, field id 52 sets 0x4. 0x4 & 0x27 is nonzero while 0x4 & 0x29 and 0x4 &
            // 0x31 are zero, so only the head image is reloaded.
            ImgBindingAdapter.loadHeadThumb(this.userInfoHead, vmHead, userInfoHeadGetHeadDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoNickname, vmNickName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The username view shows the vm's userId, not its nickname.
            TextViewBindingAdapter.setText(this.username, vmUserId);
        }
    }

    @NonNull
    public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 2199, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMineInfoBinding.class);
        // Falls back to DataBindingUtil's default component.
        return proxy.isSupported ? (LayoutMineInfoBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0)), bindingComponent}, null, changeQuickRedirect, true, 2200, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMineInfoBinding.class);
        // DataBindingUtil inflates layout_mine_info under root, attaching it only when
        // attachToRoot is true, and builds the binding.
        return proxy.isSupported ? (LayoutMineInfoBinding) proxy.result : (LayoutMineInfoBinding) DataBindingUtil.<LayoutMineInfoBinding>inflate(inflater, R.layout.layout_mine_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2201, new Class[]{LayoutInflater.class}, LayoutMineInfoBinding.class);
        return proxy.isSupported ? (LayoutMineInfoBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2202, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMineInfoBinding.class);
        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return proxy.isSupported ? (LayoutMineInfoBinding) proxy.result : bind(inflater.inflate(R.layout.layout_mine_info, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMineInfoBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2203, new Class[]{View.class}, LayoutMineInfoBinding.class);
        return proxy.isSupported ? (LayoutMineInfoBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMineInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2204, new Class[]{View.class, DataBindingComponent.class}, LayoutMineInfoBinding.class);
        if (proxy.isSupported) {
            return (LayoutMineInfoBinding) proxy.result;
        }
        // The root must carry the tag "layout/layout_mine_info_0". Any other tag, including null,
        // throws a RuntimeException that names the tag found.
        if (!"layout/layout_mine_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMineInfoBinding(bindingComponent, view);
    }
}
