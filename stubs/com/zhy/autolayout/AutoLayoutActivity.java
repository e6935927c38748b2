package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for AutoLayout's activity base (com.zhy:autolayout, not served). The library scales
 * layout sizes from a design size; here layouts keep the sizes they are written with.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
