package com.valdator.mchatmessenger.util;

import androidx.core.content.FileProvider;

/**
 * Inherits all behaviour from FileProvider unchanged.
 */
public class GenericFileProvider extends FileProvider {
}
