package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.AddMemberVm;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ActivityAddMemberBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addFriend;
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
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView recyclerViewHead;
    @NonNull
    public final LinearLayout select;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private AddMemberVm mVm;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_title, 5);
        sViewsWithIds.put(R.id.select, 6);
        sViewsWithIds.put(R.id.recyclerViewHead, 7);
        sViewsWithIds.put(R.id.ll_search_bar, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.contacts_friend_list, 10);
        sViewsWithIds.put(R.id.contacts_letter, 11);
    }

    public ActivityAddMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is vm, 1 is vm.confireBtn, 2 is vm.addList. They must match
        // the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // -1 sets every bit, so hasPendingBindings is true during construction. invalidateAll
        // below then replaces this with bit 8.
        this.mDirtyFlags = -1L;
        // The twelve slots are indices 0-4 for views found by their binding tags and 5-11 for the
        // ids listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Views found by a binding tag have that tag cleared once mapped. Views found only by id
        // keep theirs.
        this.addFriend = (TextView)bindings[4];
        this.addFriend.setTag((Object)null);
        this.confirmDelete = (TextView)bindings[1];
        this.confirmDelete.setTag((Object)null);
        this.contactsFriendList = (ListView)bindings[10];
        this.contactsLetter = (TextView)bindings[11];
        this.contactsSideBar = (SideBar)bindings[2];
        this.contactsSideBar.setTag((Object)null);
        this.contactsTitle = (TitleLayout)bindings[5];
        this.etSearch = (EditText)bindings[9];
        this.llSearchBar = (LinearLayout)bindings[8];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.recyclerViewHead = (RecyclerView)bindings[7];
        this.select = (LinearLayout)bindings[6];
        this.setRootTag(root);
        this.mCallback52 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Each method first asks PatchProxy. When isSupported is true, the patched body has
        // already run and its result is used instead of the code below.
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 430, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Bit 8 is covered by the 9, 13 and 15 masks in executeBindings, so every view is
                // recomputed on the next pass.
                this.mDirtyFlags = 8L;
            }

            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if(this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, 431, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        boolean variableSet;
        if(patchResult.isSupported) {
            variableSet = ((Boolean)patchResult.result).booleanValue();
        } else {
            variableSet = true;
            // 133 is the same id that setVm reports through notifyPropertyChanged. Any other id
            // leaves the binding unchanged and returns false.
            if(133 == variableId) {
                this.setVm((AddMemberVm)value);
            } else {
                variableSet = false;
            }
        }

        return variableSet;
    }

    public void setVm(@Nullable AddMemberVm vm) {
        if(!PatchProxy.proxy(new Object[]{vm}, this, changeQuickRedirect, false, 432, new Class[]{AddMemberVm.class}, Void.TYPE).isSupported) {
            // Slot 0 is re-pointed at the new vm, so a null vm stops observation of the old one.
            this.updateRegistration(0, vm);
            this.mVm = vm;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public AddMemberVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 433, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        boolean changed;
        if(patchResult.isSupported) {
            changed = ((Boolean)patchResult.result).booleanValue();
        } else {
            switch (localFieldId) {
                case 0:
                    changed = this.onChangeVm((AddMemberVm)object, fieldId);
                    break;
                case 1:
                    changed = this.onChangeVmConfireBtn((ObservableField)object, fieldId);
                    break;
                case 2:
                    changed = this.onChangeVmAddList((ObservableArrayList)object, fieldId);
                    break;
                default:
                    changed = false;
            }
        }

        return changed;
    }

    private boolean onChangeVm(AddMemberVm vm, int fieldId) {
        boolean changed;
        // fieldId 0 means the whole object changed. Changes to individual properties are ignored
        // and return false.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVmConfireBtn(ObservableField<String> vmConfireBtn, int fieldId) {
        boolean changed;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVmAddList(ObservableArrayList<ItemChoiceMemberVm> vmAddList, int fieldId) {
        boolean changed;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    // Dirty bits: 1 = vm, 2 = vm.confireBtn, 4 = vm.addList, 8 = full invalidate.
    public void executeBindings() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 434, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // Snapshot and clear the flags under the lock. A change that arrives while the
                // views are being updated sets fresh bits, so another pass runs rather than the
                // change being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            int emptyHintVisibility = 0;
            boolean addListNotEmpty = false;
            AddMemberVm vm = this.mVm;
            ArrayList<ItemChoiceMemberVm> friends = null;
            String confirmText = null;
            int sideBarVisibility = 0;
            String chatJid = null;
            ObservableField<String> confireBtn = null;
            int friendsSize = 0;
            boolean hasAddedMembers = false;
            boolean isChooseFriends = false;
            int addListSize = 0;
            ObservableArrayList<ItemChoiceMemberVm> addList = null;
            boolean confirmEnabled = false;
            String confireBtnText = null;
            // Bits above 8 are derived here from the values read: 16/32 mean friends is
            // non-empty/empty, 64/128 mean addList is empty/non-empty, and 1024/2048 mean the
            // choose-friends match failed/succeeded. They never leave this method.
            if((15L & dirtyFlags) != 0L) {
                if((9L & dirtyFlags) != 0L) {
                    if(vm != null) {
                        friends = vm.friends;
                    }

                    if(friends != null) {
                        friendsSize = friends.size();
                    }

                    boolean friendsEmpty;
                    if(friendsSize == 0) {
                        friendsEmpty = true;
                    } else {
                        friendsEmpty = false;
                    }

                    if((9L & dirtyFlags) != 0L) {
                        if(friendsEmpty) {
                            dirtyFlags |= 32L;
                            dirtyFlags |= 512L;
                        } else {
                            dirtyFlags |= 16L;
                            dirtyFlags |= 256L;
                        }
                    }

                    // The view constants apply: 0 is VISIBLE and 8 is GONE. An empty or null
                    // friends list shows addFriend and mboundView3 and hides the side bar. A
                    // non-empty list does the reverse.
                    if(friendsEmpty) {
                        emptyHintVisibility = 0;
                    } else {
                        emptyHintVisibility = 8;
                    }

                    if(friendsEmpty) {
                        sideBarVisibility = 8;
                    } else {
                        sideBarVisibility = 0;
                    }
                }

                if((13L & dirtyFlags) != 0L) {
                    if(vm != null) {
                        chatJid = vm.mChatJid;
                    }

                    if(chatJid != null) {
                        // The mode comes from comparing mChatJid with the R.string.choose_friends
                        // text. A null mChatJid counts as no match.
                        isChooseFriends = chatJid.equals(this.confirmDelete.getResources().getString(R.string.choose_friends));
                    }

                    if((13L & dirtyFlags) != 0L) {
                        if(isChooseFriends) {
                            dirtyFlags |= 2048L;
                        } else {
                            dirtyFlags |= 1024L;
                        }
                    }
                }

                if(vm != null) {
                    addList = vm.addList;
                }

                // Registration is redone on every pass, so a replaced addList instance gets
                // observed in slot 2. A null addList leaves slot 2 with nothing to observe.
                this.updateRegistration(2, addList);
                if(addList != null) {
                    addListSize = addList.size();
                }

                if(addListSize > 0) {
                    hasAddedMembers = true;
                } else {
                    hasAddedMembers = false;
                }

                if((15L & dirtyFlags) != 0L) {
                    if(hasAddedMembers) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }

            // addListNotEmpty is only computed when bit 1024 is set, the non-matching mode.
            // Otherwise it stays false and is not used.
            if((1024L & dirtyFlags) != 0L) {
                if(addListSize != 0) {
                    addListNotEmpty = true;
                } else {
                    addListNotEmpty = false;
                }
            }

            // vm.confireBtn is read and registered (slot 1) only when bit 128 is set, i.e. addList
            // has entries. While the list is empty, changes to confireBtn do not trigger a rebind,
            // and the button shows R.string.confirm instead.
            if((128L & dirtyFlags) != 0L) {
                if(vm != null) {
                    confireBtn = vm.confireBtn;
                }

                this.updateRegistration(1, confireBtn);
                if(confireBtn != null) {
                    confireBtnText = confireBtn.get();
                }
            }

            if((15L & dirtyFlags) != 0L) {
                if(hasAddedMembers) {
                    confirmText = confireBtnText;
                } else {
                    confirmText = this.confirmDelete.getResources().getString(R.string.confirm);
                }
            }

            // In both modes confirm is enabled exactly when addList has at least one entry. A null
            // addList counts as size 0.
            if((13L & dirtyFlags) != 0L) {
                if(isChooseFriends) {
                    confirmEnabled = hasAddedMembers;
                } else {
                    confirmEnabled = addListNotEmpty;
                }
            }

            // Visibility only depends on vm.friends, which is read under bit 1 or 8. ArrayList is
            // not observable, so adding to friends alone does not refresh these views.
            if((9L & dirtyFlags) != 0L) {
                this.addFriend.setVisibility(emptyHintVisibility);
                this.contactsSideBar.setVisibility(sideBarVisibility);
                this.mboundView3.setVisibility(emptyHintVisibility);
            }

            if((13L & dirtyFlags) != 0L) {
                this.confirmDelete.setEnabled(confirmEnabled);
            }

            // The click listener never changes, so it is attached only on a full invalidate.
            if((8L & dirtyFlags) != 0L) {
                this.confirmDelete.setOnClickListener(this.mCallback52);
            }

            if((15L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.confirmDelete, confirmText);
            }

        }
    }

    /**
     * Only source id 1 (mCallback52) exists. The click does nothing while no vm is set.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(sourceId), view}, this, changeQuickRedirect, false, 435, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            AddMemberVm vm = this.mVm;
            boolean vmNotNull;
            if(vm != null) {
                vmNotNull = true;
            } else {
                vmNotNull = false;
            }

            if(vmNotNull) {
                vm.confirmAddMember();
            }

        }
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to PatchProxy boxed as a byte, 1 or 0.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((byte)(attachToRoot?1:0))}, (Object)null, changeQuickRedirect, true, 436, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAddMemberBinding.class);
        return patchResult.isSupported?(ActivityAddMemberBinding)patchResult.result:inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf((byte)(attachToRoot?1:0)), component}, (Object)null, changeQuickRedirect, true, 437, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityAddMemberBinding.class);
        return patchResult.isSupported?(ActivityAddMemberBinding)patchResult.result:(ActivityAddMemberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 438, new Class[]{LayoutInflater.class}, ActivityAddMemberBinding.class);
        return patchResult.isSupported?(ActivityAddMemberBinding)patchResult.result:inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, component}, (Object)null, changeQuickRedirect, true, 439, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityAddMemberBinding.class);
        return patchResult.isSupported?(ActivityAddMemberBinding)patchResult.result:bind(inflater.inflate(R.layout.activity_add_member, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityAddMemberBinding bind(@NonNull View view) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 440, new Class[]{View.class}, ActivityAddMemberBinding.class);
        return patchResult.isSupported?(ActivityAddMemberBinding)patchResult.result:bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view, component}, (Object)null, changeQuickRedirect, true, 441, new Class[]{View.class, DataBindingComponent.class}, ActivityAddMemberBinding.class);
        if(patchResult.isSupported) {
            return (ActivityAddMemberBinding)patchResult.result;
        } else if("layout/activity_add_member_0".equals(view.getTag())) {
            return new ActivityAddMemberBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
