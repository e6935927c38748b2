/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.ViewModel;

public class AdvancedOtherSettingVm extends ViewModel {

}
