import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites libraries built on the old Android support library to AndroidX, in place,
 * with the served jetifier-processor. Usage: Jetify WORK_DIR LIB... A library already rewritten
 * (LIB.jetified holds its time stamp) is left alone.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File work = new File(args[0]);
        work.mkdirs();
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // forward mode (support library to AndroidX), not rewriting the support library itself,
        // unknown types kept as they are; default version set and data binding version
        Processor processor = Processor.Companion.createProcessor(config, false, false, true, null, null);
        for (int i = 1; i < args.length; i++) {
            File lib = new File(args[i]);
            File marker = new File(lib.getPath() + ".jetified");
            if (marker.isFile() && new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8)
                    .equals(String.valueOf(lib.lastModified()))) {
                continue;
            }
            File out = new File(work, lib.getName());
            processor.transform2(Collections.singleton(new FileMapping(lib, out)), true, false);
            Files.move(out.toPath(), lib.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.write(marker.toPath(), String.valueOf(lib.lastModified()).getBytes(StandardCharsets.UTF_8));
            System.out.println("jetified " + lib.getName());
        }
    }
}
