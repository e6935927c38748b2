/* Stand-in for XPopup (com.lxj.xpopup): told when a confirm popup's cancel button is pressed. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
