/*
 * Robolectric tests of the first-launch flow. WelcomeActivity's slides lead, by Next or Skip, to
 * SplashActivity, and SplashActivity then starts MainActivity. Ending the intro stores the
 * first-launch flag as false in IntroPreferences, so a later WelcomeActivity finishes at once and
 * goes straight to the splash.
 */
package alnono.losebellyfat.workoutforwomen.IntroSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;


import java.time.Duration;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.SplashActivity;
import prefs.IntroPreferences;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Robolectric's MediaPlayer plays only media it is told about: the intro's raw video. */
    @Before
    public void knowTheVideo() {
        // Every data source reports a 2000 ms duration and no preparation delay, so the intro's
        // player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void firstLaunchShowsSlidesAndStartReachesHubThroughSplash() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        Button next = welcome.findViewById(R.id.btn_next);
        // Four slides. Next moves one page per click, and on the last page (index 3) its label
        // becomes Start.
        assertEquals(4, pager.getAdapter().getCount());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        next.performClick();
        next.performClick();
        assertEquals(welcome.getString(R.string.Start), next.getText().toString());

        // The fourth click is on the last page: it ends the intro, finishes the activity and
        // starts the splash.
        next.performClick();
        assertTrue(welcome.isFinishing());
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // Two seconds of main-looper time are enough for the splash to start MainActivity and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent hub = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void skipEndsTheIntroAndLaterLaunchesSkipTheSlides() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        welcome.findViewById(R.id.btn_skip).performClick();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Skip alone stored the flag as false. Storage persists within the test, so the next
        // launch sees it.
        assertTrue(!new IntroPreferences(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
        WelcomeActivity later = Robolectric.setupActivity(WelcomeActivity.class);
        // With the flag false, the second WelcomeActivity finishes during setup and only forwards
        // to the splash.
        assertTrue(later.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
