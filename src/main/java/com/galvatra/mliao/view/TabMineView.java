/*
 * Mine tab contract whose only callback opens the voice introduction.
 */
package com.galvatra.mliao.view;

public interface TabMineView {

    void toVoiceIntroduction();
}
