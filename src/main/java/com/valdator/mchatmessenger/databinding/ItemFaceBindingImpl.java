/*
 * Binds an emoji string to one cell of a face picker. The string becomes the emoji view's text,
 * and when it equals the delete_face resource string that text view is hidden instead. The string
 * is a plain field rather than an observable, so only setEmoji or invalidateAll schedule
 * executeBindings. Bit 0x1 marks a new string and 0x2 a full refresh.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.valdator.mchatmessenger.R;

public class ItemFaceBindingImpl extends ItemFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is located by its id and placed in slot 2 of the view array; slot 0 is
        // the layout and slot 1 the emoji text.
        sViewsWithIds.put(R.id.item_face_img, 2);
    }

    public ItemFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (EmojiAppCompatTextView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.itemFace.setTag(null);
        this.itemFaceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full refresh re-applies both the text and the
            // visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39: binding variable id of "emoji"
        if (39 == variableId) {
            setEmoji((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmoji(@Nullable String Emoji) {
        this.mEmoji = Emoji;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setEmoji call during binding sets 0x1 again and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        String emoji = mEmoji;
        int itemFaceVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean emojiIsDeleteFace;

                // read emoji.equals(getString(R.string.delete_face))
                if (emoji != null) {
                    // Compared against the string from the view's resources: an emoji equal to
                    // delete_face gives GONE, while "a" or null leaves the view VISIBLE.
                    emojiIsDeleteFace = emoji.equals(itemFace.getResources().getString(R.string.delete_face));
                } else {
                    emojiIsDeleteFace = false;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (emojiIsDeleteFace) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the delete key is not shown as text
            itemFaceVisibility = ((emojiIsDeleteFace) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set even for the delete key, and only visibility hides it; a null emoji
            // clears the text and leaves the view visible.
            TextViewBindingAdapter.setText(this.itemFace, emoji);
            this.itemFace.setVisibility(itemFaceVisibility);
        }
    }
}
