/*
 * Checks PathUtils: normalizePath drops leading, trailing and doubled slashes and turns null into
 * an empty string, and encodePath encodes a space as %20 while keeping the slash.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathUtilsTest {

    @Test
    public void normalizeDropsEmptySegmentsAndEncodeKeepsSlashes() {
        assertEquals("a/b/c", PathUtils.normalizePath("/a//b/c/"));
        assertEquals("a/b", PathUtils.normalizePath("a/b"));
        assertEquals("", PathUtils.normalizePath(null));
        assertEquals("a%20b/c", PathUtils.encodePath("a b/c"));
    }
}
