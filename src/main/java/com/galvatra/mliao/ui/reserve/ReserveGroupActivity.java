/*
 * Empty activity that only runs the BaseActivity setup and sets no layout of its own.
 */
package com.galvatra.mliao.ui.reserve;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvatra.mliao.ui.activity.BaseActivity;

public class ReserveGroupActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
