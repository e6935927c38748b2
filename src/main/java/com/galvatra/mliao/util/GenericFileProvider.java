/*
 * Subclasses FileProvider without changing any of its behaviour.
 */
package com.galvatra.mliao.util;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
