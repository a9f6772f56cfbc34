package app.compat;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriFileResolver {
    public final String authority;
    public final HashMap roots = new HashMap();

    public UriFileResolver(String str) {
        this.authority = str;
    }

    /**
     * The path has the form /root-name/relative-path. The first segment selects the configured
     * root and the rest is decoded relative to it.
     */
    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        int indexOf = encodedPath.indexOf('/', 1);
        String substring = Uri.decode(encodedPath.substring(1, indexOf));
        String decode = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(substring);
        if (file == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file2 = new File(file, decode);
        try {
            // Canonicalizing resolves ".." and links before the prefix check. For example, root
            // /data/files with "../x" becomes /data/x and is rejected.
            file2 = file2.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
        if (!file2.getPath().equals(file.getPath()) && !file2.getPath().startsWith(file.getPath() + File.separator)) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file2;
    }
}
