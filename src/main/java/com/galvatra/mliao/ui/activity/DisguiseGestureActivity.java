package com.galvatra.mliao.ui.activity;

/**
 * 伪装页面
 */
public class DisguiseGestureActivity {
}
