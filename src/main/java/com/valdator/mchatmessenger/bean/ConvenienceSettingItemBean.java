/*
 * Describes one toggleable setting whose id, title and explain text are fixed at construction;
 * only the open flag can change, and its setter notifies data-binding listeners through
 * BaseObservable.
 */
package com.valdator.mchatmessenger.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ConvenienceSettingItemBean extends BaseObservable {
    private final int id;
    private final String title;
    private final String explain;
    private boolean isOpen;

    public ConvenienceSettingItemBean(int id, String title, String explain, boolean isOpen) {
        this.id = id;
        this.title = title;
        this.explain = explain;
        this.isOpen = isOpen;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    @Bindable
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
        // Fires on every call, even when the value is unchanged, so bound views refresh each time.
        notifyPropertyChanged(92);
    }
}
