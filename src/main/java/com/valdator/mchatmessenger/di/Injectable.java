/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.valdator.mchatmessenger.di;

public interface Injectable {
}
