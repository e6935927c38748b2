/*
 * Empty activity whose behavior all comes from BaseActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

public class PrivateSpaceActivity extends BaseActivity {

}
