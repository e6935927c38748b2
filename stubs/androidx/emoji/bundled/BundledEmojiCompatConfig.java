/* Stand-in for androidx.emoji:emoji-bundled (not served): the config that would load the emoji
 * font shipped inside the app; see EmojiCompat for why the platform font is used instead. */
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(@NonNull Context context) {
        super(context);
    }
}
