/*
 * Loads a whole raw resource into memory, decodes it as UTF-8 and splits it into single emoji
 * strings for one emoji page.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads an emoji page list from a raw text resource: emojis separated by line breaks, commas or
 * spaces.
 */
public class EmojiUtils {

    private EmojiUtils() {
    }

    /**
     * @param rawRes raw resource of one emoji group
     * @return the emojis in file order; empty when the resource cannot be read
     */
    public static ArrayList<String> getEmojiList(Context context, int rawRes) {
        ArrayList<String> list = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            // The pattern treats any run of whitespace and commas as one separator, so "😀, 😁\n😂"
            // gives three items. A leading separator yields an empty first piece, which the check
            // drops.
            for (String item : text.split("[\\s,]+")) {
                if (!item.isEmpty()) {
                    list.add(item);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Errors are only printed. Because splitting happens after the full read, a failed
            // read leaves the list empty.
            e.printStackTrace();
        }
        return list;
    }
}
