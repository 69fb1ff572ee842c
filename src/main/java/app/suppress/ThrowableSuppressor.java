/*
 * Adds a suppressed exception with Throwable.addSuppressed when the Android SDK level is 19 or
 * higher, or when no level can be read. Otherwise it hands the call to the Kotlin base
 * implementation. The level is looked up reflectively only once, the first time SdkIntHolder is
 * touched.
 */
package app.suppress;

import java.lang.reflect.InvocationTargetException;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends PlatformImplementations {
    private final boolean isSdkAtLeast(int sdkInt) {
        Integer sdk = SdkIntHolder.sdkInt;
        // A null level counts as new enough, so runs outside Android use the JVM method; for
        // example, level 18 gives false and level 19 gives true.
        return sdk == null || sdk >= sdkInt;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
    private static final class SdkIntHolder {
        public static final SdkIntHolder instance = new SdkIntHolder();
        public static final Integer sdkInt;

        static {
            Integer sdk;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                sdk = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignore) {
                sdk = null;
            }
            sdkInt = (sdk != null && sdk > 0) ? sdk : null;
        }
    }
}
