/*
 * One shared instance converts text to a SpannableString, letting EmojiCompat add its spans when
 * it is ready and returning the plain characters otherwise.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.text.SpannableString;

import androidx.emoji.text.EmojiCompat;

/**
 * Turns emoji in text into EmojiCompat spans, so they draw with the bundled emoji font on every
 * Android version.
 */
public class ExpressionUtils {
    private static final ExpressionUtils INSTANCE = new ExpressionUtils();

    private ExpressionUtils() {
    }

    public static ExpressionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @return null for null text; the text as is while EmojiCompat is not loaded
     */
    public SpannableString getReplace(String text, Context context) {
        if (text == null) {
            return null;
        }
        CharSequence processed = text;
        try {
            // EmojiCompat.get throws IllegalStateException before init; the catch below keeps the
            // plain text in that case.
            EmojiCompat compat = EmojiCompat.get();
            // While EmojiCompat is still loading or has failed, processing is skipped and the text
            // passes through unchanged.
            if (compat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                processed = compat.process(text);
            }
        } catch (IllegalStateException e) {
            // EmojiCompat.init has not run.
        }
        return new SpannableString(processed);
    }
}
