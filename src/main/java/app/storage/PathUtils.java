/*
 * String helpers for storage paths. normalizePath strips leading, trailing and doubled slashes,
 * and encodePath percent-encodes a path while keeping its slashes as separators.
 */
package app.storage;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public class PathUtils {

    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        // Only paths with a stray slash are rebuilt. For example, "/a//b/" splits with limit -1
        // into "", "a", "", "b", "", and joining the non-empty parts gives "a/b". A path made only
        // of slashes becomes an empty string.
        if (path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            StringBuilder builder = new StringBuilder();
            for (String part : path.split("/", -1)) {
                if (!TextUtils.isEmpty(part)) {
                    if (builder.length() > 0) {
                        builder.append("/");
                    }
                    builder.append(part);
                }
            }
            return builder.toString();
        } else {
            return path;
        }
    }

    public static String encodePath(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        String encodedInput = Uri.encode(input);
        // Uri.encode also escapes "/" as %2F, so "a b/c" becomes "a%20b%2Fc" and then "a%20b/c".
        return fixEncodedSlashes(encodedInput);
    }

    public static String fixEncodedSlashes(String encodedInput) {
        Preconditions.checkNotNull(encodedInput);
        return encodedInput.replace("%2F", "/");
    }
}
