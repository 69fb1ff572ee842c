/*
 * Checks that a callback registered with LifecycleTaskRegistry under the key "upload" runs when
 * the activity stops, and only on the first stop: a second start-resume-pause-stop cycle leaves
 * the count at 1.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTaskRegistryTest {

    @Test
    public void registeredCallbackRunsOnceWhenTheActivityStops() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A one-element array serves as a counter that the lambda can change.
        int[] runs = {0};
        LifecycleTaskRegistry.getInstance().register(controller.get(), "upload", () -> runs[0]++);

        controller.pause().stop();
        assertEquals(1, runs[0]);

        controller.start().resume().pause().stop();
        assertEquals(1, runs[0]);
    }
}
