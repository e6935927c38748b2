/*
 * Declares an empty class with no members and no behaviour.
 */
package com.valdator.mchatmessenger.ui.activity;

public class DisguiseGestureActivity {}
