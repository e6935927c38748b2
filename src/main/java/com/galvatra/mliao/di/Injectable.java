package com.galvatra.mliao.di;

/**
 * Marker interface.
 */
public interface Injectable {
}
