/* Stand-in for XPopup (com.lxj.xpopup): told when a confirm popup's confirm button is pressed. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
