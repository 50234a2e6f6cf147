// Rewrites an AAR's android.support references to androidx (what Gradle's Jetifier does).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Uses Jetifier's bundled default mapping config; the flags are positional, so their order
        // must match the library's factory.
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, true, false, null);
        // Reads args[0] and writes the rewritten copy to args[1]; fewer than two arguments throws
        // before any rewriting.
        p.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
