/*
 * Preloading screen callbacks; inherits everything from UpgradeView and adds nothing.
 */
package com.valdator.mchatmessenger.view;

public interface PreLoadingView extends UpgradeView {

}
