/*
 * BaseView plus a callback that hands back the chosen result as an Intent.
 */
package com.valdator.mchatmessenger.view;

import android.content.Intent;

public interface ChoiceGroupView extends BaseView {
    void returnChoiceResult(Intent data);

}
