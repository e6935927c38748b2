/*
 * Binds the forward-search screen to a SearchsVm, showing or hiding the contacts, group chat, chat
 * record and no-result sections from four ObservableBoolean flags and keeping the search EditText
 * in sync with vm.searchContent both ways. Changes reach the binding through onFieldChange, which
 * sets bits in mDirtyFlags. Later, executeBindings takes and clears those bits, reads the vm, and
 * updates only the views whose masks match. Typing in the EditText runs the inverse listener,
 * which writes the text back through vm.setSearchContent.
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchsVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;

public class ActivityForwardSearchsBindingImpl extends ActivityForwardSearchsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that have no binding expression to fixed slots 12 to 14 in the bindings
     * array, so mapBindings can hand the super constructor the cancel text, scroll view and parent
     * layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_cancel, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.lin_parent, 14);
    }
    /**
     * Views at slots 0, 2 to 4, 6 to 8, 10 and 11 carry binding expressions but have no id, so
     * they are only reachable through these private fields taken from the bindings array.
     */
    private final LinearLayout mboundView0;
    private final View mboundView10;
    private final TextView mboundView11;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final View mboundView4;
    private final View mboundView6;
    private final TextView mboundView7;
    private final View mboundView8;
    /**
     * Created once in the constructor and attached to searchEdit on the first full rebind, so user
     * edits flow back into the vm.
     */
    private InverseBindingListener searchEditandroidTextAttrChanged;

    public ActivityForwardSearchsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the root, the eleven views with expressions and the three id-only
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityForwardSearchsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed: the vm itself and its four ObservableBoolean visibility
        // flags, matching registration slots 0 to 4.
        super(bindingComponent, root, 5
            , (InnerScrollListView) bindings[5]
            , (InnerScrollListView) bindings[9]
            , (LinearLayout) bindings[14]
            , (ScrollView) bindings[13]
            , (TextView) bindings[12]
            , (EditText) bindings[1]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use once the binding is made.
        this.contacts.setTag(null);
        this.groupChat.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Reads the current EditText text as a String and passes it to vm.setSearchContent. It
        // does nothing while no vm is set, so text typed before setVm is not stored.
        searchEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of vm.searchContent is vm.setSearchContent(callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
                SearchsVm vm = mVm;
                if (vm != null) {
                    vm.setSearchContent(callbackArg_0);
                }
            }
        };
        // Marks the whole layout dirty and schedules the first executeBindings, which also
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet every mask tested in executeBindings (0x43, 0x49,
                // 0x51, 0x5f, 0x61, 0x7f) includes 0x40, so a full invalidate refreshes every view
                // and reattaches the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, means a rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 149 is the variable id setVm reports through notifyPropertyChanged. Any other id is
        // refused and false is returned.
        if (149 == variableId) {
            setVm((SearchsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(SearchsVm Vm) {
        // Slot 0 moves the property listener from any earlier vm to this one, so later vm
        // notifications reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 (vm) is part of every update mask, so a new vm refreshes all sections and
            // the search text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id is the slot passed to updateRegistration, so each case casts
                // the object to the type registered in that slot.
                return onChangeVm((SearchsVm) object, fieldId);
            case 1 :
                return onChangeVmIsShowChatRecord((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsShowMarkRecord((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsShowContacts((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsShowGroupChat((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SearchsVm Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, which is treated like a new vm and sets bit
            // 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 110 sets bit 0x20, the flag the map at the end ties to vm.searchContent, so
            // only the clear icon and the EditText text are refreshed.
            case 110: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowChatRecord(ObservableBoolean VmIsShowChatRecord, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean reports its changes with field id 0. Each of the four flag
            // handlers below sets its own bit, 0x2 to 0x10 in slot order.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowMarkRecord(ObservableBoolean VmIsShowMarkRecord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowContacts(ObservableBoolean VmIsShowContacts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowGroupChat(ObservableBoolean VmIsShowGroupChat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and reset under the lock, so a change that arrives while the
        // views are updating sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchsVm vm = mVm;
        int chatRecordVisibility = 0;
        String vmSearchContent = null;
        int searchContentVisibility = 0;
        int noResultVisibility = 0;
        int groupChatVisibility = 0;
        int contactsVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x5f is vm, the four flags and the full-invalidate bit. It excludes 0x20, so a
                // searchContent-only change skips rereading the flags.
                if ((dirtyFlags & 0x5fL) != 0) {
                        ObservableBoolean vmIsShowChatRecord = null;
                        ObservableBoolean vmIsShowMarkRecord = null;
                        ObservableBoolean vmIsShowContacts = null;
                        ObservableBoolean vmIsShowGroupChat = null;
                        if (vm != null) {
                            vmIsShowChatRecord = vm.isShowChatRecord;
                            vmIsShowMarkRecord = vm.isShowMarkRecord;
                            vmIsShowContacts = vm.isShowContacts;
                            vmIsShowGroupChat = vm.isShowGroupChat;
                        }
                        // Registering again on each pass follows the vm to its current
                        // ObservableBoolean instances. A null vm registers null, which drops the
                        // old listeners.
                        updateRegistration(1, vmIsShowChatRecord);
                        updateRegistration(2, vmIsShowMarkRecord);
                        updateRegistration(3, vmIsShowContacts);
                        updateRegistration(4, vmIsShowGroupChat);

                        // A missing vm or flag counts as false, so with no vm every section is
                        // hidden and the no-result view is shown.
                        boolean showChatRecord = false;
                        if (vmIsShowChatRecord != null) {
                            // read vm.isShowChatRecord.get()
                            showChatRecord = vmIsShowChatRecord.get();
                        }
                        if((dirtyFlags & 0x43L) != 0) {
                            if(showChatRecord) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        boolean showMarkRecord = false;
                        if (vmIsShowMarkRecord != null) {
                            // read vm.isShowMarkRecord.get()
                            showMarkRecord = vmIsShowMarkRecord.get();
                        }

                        boolean showContacts = false;
                        if (vmIsShowContacts != null) {
                            // read vm.isShowContacts.get()
                            showContacts = vmIsShowContacts.get();
                        }
                        if((dirtyFlags & 0x49L) != 0) {
                            if(showContacts) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }

                        boolean showGroupChat = false;
                        if (vmIsShowGroupChat != null) {
                            // read vm.isShowGroupChat.get()
                            showGroupChat = vmIsShowGroupChat.get();
                        }
                        if((dirtyFlags & 0x51L) != 0) {
                            if(showGroupChat) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                        // The chat record view is tied to bits 0x43 (vm, isShowChatRecord, full
                        // invalidate). If isShowChatRecord is false and one of those bits is set,
                        // this gives GONE. When none of them is set the value is not applied.
                        chatRecordVisibility = ((dirtyFlags & 0x43L) != 0 && !showChatRecord) ? View.GONE : View.VISIBLE;

                        // nothing of any category is shown
                        boolean nothingShown = !showContacts & !showGroupChat & !showChatRecord & !showMarkRecord;
                        if((dirtyFlags & 0x5fL) != 0) {
                            if(nothingShown) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // Example: contacts false, group chat false, chat record false and mark
                        // record false gives nothingShown true, so the no-result text
                        // (mboundView11) becomes VISIBLE. If any one flag is true, it becomes
                        // GONE.
                        noResultVisibility = nothingShown ? View.VISIBLE : View.GONE;
                        // Contacts use mask 0x49 (vm, isShowContacts, invalidate) and group chat
                        // uses 0x51 (vm, isShowGroupChat, invalidate). A false flag with its bit
                        // set gives GONE, and a true flag gives VISIBLE.
                        contactsVisibility = ((dirtyFlags & 0x49L) != 0 && !showContacts) ? View.GONE : View.VISIBLE;
                        groupChatVisibility = ((dirtyFlags & 0x51L) != 0 && !showGroupChat) ? View.GONE : View.VISIBLE;
                }
                // 0x61 is vm, searchContent and full invalidate, so the text is read again only
                // when one of those changed.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.searchContent
                        vmSearchContent = vm.getSearchContent();
                    }
                    // read TextUtils.isEmpty(vm.searchContent)
                    boolean searchContentEmpty = TextUtils.isEmpty(vmSearchContent);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(searchContentEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                    searchContentVisibility = searchContentEmpty ? View.GONE : View.VISIBLE;
                }
        }

        // Each section list is grouped with its header and divider views, so they share one
        // visibility value and appear or vanish together.
        if ((dirtyFlags & 0x49L) != 0) {
            this.contacts.setVisibility(contactsVisibility);
            this.mboundView3.setVisibility(contactsVisibility);
            this.mboundView4.setVisibility(contactsVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.groupChat.setVisibility(groupChatVisibility);
            this.mboundView6.setVisibility(groupChatVisibility);
            this.mboundView7.setVisibility(groupChatVisibility);
            this.mboundView8.setVisibility(groupChatVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView10.setVisibility(chatRecordVisibility);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            this.mboundView11.setVisibility(noResultVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(searchContentVisibility);
            // The library adapter leaves the EditText alone when the new text matches what it
            // already shows. This keeps the inverse listener from sending every keystroke back in
            // a loop.
            TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Bit 0x40 is set only by invalidateAll, so the watcher is attached on a full rebind
            // and not on every property change.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.isShowChatRecord
        flag 2 (0x4L): vm.isShowMarkRecord
        flag 3 (0x8L): vm.isShowContacts
        flag 4 (0x10L): vm.isShowGroupChat
        flag 5 (0x20L): vm.searchContent
        flag 6 (0x40L): null
    flag mapping end*/
}
