/*
 * An activity with no behaviour beyond what BaseActivity provides.
 */
package com.galvatra.mliao.ui.activity;

public class PrivateSpaceActivity extends BaseActivity {
}
