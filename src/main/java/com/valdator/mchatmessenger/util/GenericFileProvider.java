package com.valdator.mchatmessenger.util;

import androidx.core.content.FileProvider;

/**
 * Inherits all behaviour from FileProvider unchanged.
 */
public class GenericFileProvider extends FileProvider {

    /** The same for the authority com.MChat.MChatMessenger.provider: FileProvider reads one authority per entry. */
    public static class MChat extends FileProvider {
    }
}
