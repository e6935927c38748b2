/*
 * Stand-in for AutoLayout's activity base (com.zhy:autolayout, not served). The library scales
 * layout sizes from a design size; here layouts keep the sizes they are written with.
 */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
