/*
 * Rewrites one jar built against the Android support library into one that references AndroidX,
 * using Jetifier's bundled default mapping config; the first argument is the input path and the
 * second the output path.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Set;

/**
 * Build step (pom.xml, run as a single source file): turns a library jar built against the support
 * library into one that calls AndroidX, as an Android build's Jetifier does. Arguments: the jar
 * and the jar to write.
 */
public class Jetify {
    public static void main(String[] args) {
        // Only args[0] and args[1] are read, so a call with fewer than two arguments fails with
        // ArrayIndexOutOfBoundsException before any processing starts.
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
