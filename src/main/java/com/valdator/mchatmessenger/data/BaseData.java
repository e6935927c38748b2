/*
 * Shared observable base for the data classes; its package-private constructor keeps direct
 * subclassing inside this package.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;

public class BaseData extends BaseObservable {

    BaseData(){}
}
