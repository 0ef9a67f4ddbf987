/*
 * Checks the generated R class against the resource table aapt builds from the manifest and res
 * directory, looking up each field's id, type and name in the dump text.
 */
package cc.midevia.inkSpace;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void everyFieldOfRNamesItsResource() throws Exception {
        // The "\\A" delimiter makes next() return all output as one string, and "&&" skips the
        // dump if packaging fails.
        String dump = new Scanner(Runtime.getRuntime().exec(new String[] {"sh", "-c", "aapt package -f -M AndroidManifest.xml"
            + " -S res -I /usr/share/android-framework-res/framework-res.apk -F target/res.ap_ 2>&1"
            + " && aapt dump resources target/res.ap_"}).getInputStream()).useDelimiter("\\A").next();
        for (Class<?> c : R.class.getClasses())
            for (Field f : c.getFields())
                assertTrue(f + " in " + dump, dump.contains(String.format("0x%08x cc.midevia.inkSpace:%s/%s:",
                    f.getInt(null), c.getSimpleName(), f.getName())));
        // The test also fails whenever BuildConfig.DEBUG is true.
        assertFalse(BuildConfig.DEBUG);
    }
}
