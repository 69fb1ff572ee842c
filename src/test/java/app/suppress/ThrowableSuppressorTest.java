/*
 * Checks that ThrowableSuppressor.addSuppressed(cause, exception) attaches the second throwable to
 * the first, so cause.getSuppressed() holds exactly that one exception.
 */
package app.suppress;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrowableSuppressorTest {

    @Test
    public void onSdk19AndUpTheExceptionIsAddedAsSuppressed() {
        Throwable cause = new IllegalStateException("cause");
        Throwable exception = new RuntimeException("exception");

        new ThrowableSuppressor().addSuppressed(cause, exception);

        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
    }
}
