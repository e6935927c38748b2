/*
 * An empty event type with no fields or methods.
 */
package com.valdator.mchatmessenger.util;

public class FloatWindowClickEvent {
}
