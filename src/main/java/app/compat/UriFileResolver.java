/*
 * Maps a content Uri to a File under a named root. The first path segment picks a root from roots
 * and the rest is the relative path. The result is canonicalized and rejected if it lands outside
 * that root, so segments such as .. cannot leave it.
 */
package app.compat;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriFileResolver {
    public final String authority;
    public final HashMap roots = new HashMap();

    public UriFileResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Searching from index 1 skips the leading slash; for /files/a/b.txt the root name is
        // files and the path a/b.txt.
        int indexOf = encodedPath.indexOf('/', 1);
        String rootName = Uri.decode(encodedPath.substring(1, indexOf));
        String relativePath = Uri.decode(encodedPath.substring(indexOf + 1));
        File root = (File) this.roots.get(rootName);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File resolved = new File(root, relativePath);
        try {
            resolved = resolved.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + resolved);
        }
        // The added separator stops a root /data/app from accepting /data/apple.
        if (!resolved.getPath().equals(root.getPath()) && !resolved.getPath().startsWith(root.getPath() + File.separator)) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return resolved;
    }
}
