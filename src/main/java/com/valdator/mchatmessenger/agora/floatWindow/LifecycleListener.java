package com.valdator.mchatmessenger.agora.floatWindow;

/**
 * Callbacks for changes in application visibility within this package.
 */
interface LifecycleListener {
    /**
     * Called when the application enters the spotlight.
     */
    void onShow();

    /**
     * Called when the application is invisible.
     */
    void onHide();

    /**
     * Called when the application home page is returned.
     */
    void onBackToDesktop();
}
