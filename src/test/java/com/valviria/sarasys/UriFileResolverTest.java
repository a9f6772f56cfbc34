/*
 * Checks that UriFileResolver maps a content URI under a registered root to a file there, decoding
 * %20 to a space, and throws SecurityException for any path that climbs out with "..".
 */
package com.valviria.sarasys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import app.compat.UriFileResolver;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriFileResolverTest {
    @Test
    public void resolvesUnderItsRootAndRefusesClimbingOut() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "docs").getCanonicalFile();
        UriFileResolver resolver = new UriFileResolver("com.valviria.sarasys.provider");
        // The URI's first path segment, docs, picks this root, and the rest of the path is
        // resolved beneath it.
        resolver.roots.put("docs", root);

        File file = resolver.getFileForUri(Uri.parse("content://com.valviria.sarasys.provider/docs/a%20b/report.pdf"));
        assertEquals(new File(root, "a b/report.pdf"), file);

        assertThrows(SecurityException.class, () -> resolver.getFileForUri(
                Uri.parse("content://com.valviria.sarasys.provider/docs/../secret.txt")));
        // docs2 begins with the root's name, so a plain string-prefix check would let this escape
        // through.
        assertThrows(SecurityException.class, () -> resolver.getFileForUri(
                Uri.parse("content://com.valviria.sarasys.provider/docs/../docs2/secret.txt")));
    }
}
