/*
 * Data-binding observable and serializable base for the view models, with an empty clear hook.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseVm extends BaseObservable implements Serializable {
    public void clear() {
    }

}
