package com.valdator.mchatmessenger.listener;

/**
 * Callbacks, each passing an index, data of any type and a label, for resetting, choosing or
 * moving to a next selector.
 */
public interface OnRegionSelectorListener {

    /**
     * 重置了选择器
     */
    <T> void onReset(int index, T data, String label);

    <T> void onSelector(int index, T data, String label);

    /**
     * 选择下一个选择器
     */
    <T> void onNext(int nextIndex, T data, String label);

}
