/*
 * Activity whose create step only runs the base class and sets no layout of its own.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.os.Bundle;

import com.valdator.mchatmessenger.ui.activity.BaseActivity;

public class ReserveGroupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
