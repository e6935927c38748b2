/* Stand-in for androidx.emoji (emoji compat; not served): the process-wide emoji support set up at
 * start. The bundled emoji font is not served either (nor emoji2's bundled font), so no font is
 * loaded: emoji are drawn by the platform's own emoji font, which covers them on the Android
 * versions this app targets. */
package androidx.emoji.text;

import android.content.Context;

import androidx.annotation.NonNull;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private static volatile EmojiCompat instance;

    private final Config config;
    private final int loadState;

    private EmojiCompat(Config config) {
        this.config = config;
        // Fixed at succeeded at once, unlike the library, which starts at loading and changes
        // state only when its metadata loader finishes or fails.
        this.loadState = LOAD_STATE_SUCCEEDED;
    }

    /** Sets up emoji support once; later calls return the first instance. */
    public static EmojiCompat init(@NonNull Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * The text ready to show with its emoji. The platform font draws them as they are, so the text
     * is returned unchanged (the bundled font would have put spans on them).
     */
    public CharSequence process(@NonNull CharSequence charSequence) {
        return charSequence;
    }

    public abstract static class Config {
        private final Context context;

        /**
         * The library's Config takes a metadata loader, not a context; this stub takes a Context
         * and loads nothing.
         */
        protected Config(@NonNull Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }
    }
}
