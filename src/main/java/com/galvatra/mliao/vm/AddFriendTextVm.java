/*
 * Prefills an editable greeting made of the hello and i_am strings followed by the user's nickname
 * cut to at most 11 characters; delete empties it.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableField;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddFriendTextVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObservableField<String> content = new ObservableField<>();
    /**
     * Exposed as a public constant; nothing in this class enforces it on content.
     */
    public final int maxLength = 16;

    public AddFriendTextVm(Activity activity, UserModel userModel) {
        if (userModel != null) {
            String name = userModel.getNickName();
            // A 15-character nickname keeps only its first 11 characters; one of 11 or fewer is
            // used whole.
            content.set(activity.getString(R.string.hello) + activity.getString(R.string.i_am) + (name.length() > 11 ? userModel.getNickName().substring(0, 11) : name));
        }
    }

    public void delete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7757, new Class[0], Void.TYPE);
        } else {
            // Empty string rather than null, so bound views show an empty field.
            content.set("");
        }
    }


}
