/*
 * Runs the first-launch intro: a muted, looping background video behind a ViewPager of four slide
 * layouts with a row of dot indicators. onCreate checks IntroPreferences and calls finishIntro
 * when this is not the first launch, then sets up the video, pager and buttons. Page changes go
 * through pageChangeListener, which redraws the dots and, on the last slide, renames Next to Start
 * and hides Skip. Pressing Skip, or pressing Next on the last slide, both end in finishIntro,
 * which clears the first-launch flag and opens SplashActivity.
 */
package alnono.losebellyfat.workoutforwomen.IntroSlider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.SplashActivity;
import prefs.IntroPreferences;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Holds the first-launch flag: read in onCreate and cleared in finishIntro.
     */
    private IntroPreferences introPreferences;

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Its length drives the pager's page count, the number of dots and the last-page test, so
     * adding a layout here updates all three.
     */
    private int[] slideLayouts;
    private Button skipButton, nextButton;


    ScalableVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        introPreferences = new IntroPreferences(this);

        // When the flag says the intro was already seen, finishIntro sends the user straight to
        // SplashActivity.
        if (!introPreferences.isFirstTimeLaunch()) {
            finishIntro();
           finish();
            
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar.
            // Together with setTransparentStatusBar, this lets the video show through that bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_welcome);

        videoView = (ScalableVideoView) findViewById(R.id.video_view);

        try {
            // Plays a raw resource with both channels at volume 0 and looping on. start() is
            // deferred to onPrepared because the player must finish preparing before it can play.
            videoView.setRawData(R.raw.video);
            videoView.setVolume(0, 0);
            videoView.setLooping(true);
            videoView.prepare(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                }
            });
        } catch (IOException e) {
        }




        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        
        slideLayouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4,
                
        };

        
        // Draws the dots for page 0, the pager's starting page. Later redraws come from
        // pageChangeListener.
        updateDots(0);
        setTransparentStatusBar();
        SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(slidePagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        
        skipButton.setOnClickListener(view -> finishIntro());
        nextButton.setOnClickListener(view -> {
            // Moves one page past the current one. For example, on page 2 the next page is 3,
            // which is less than 4, so the pager advances. On page 3 the next page is 4, which is
            // not less than 4, so the intro finishes.
            int nextPage = getNextPage(1);
            
            if (nextPage < slideLayouts.length) {
                viewPager.setCurrentItem(nextPage);
            } else {
                finishIntro();
            }
        });
        

    }





    
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        
        // Selected page changed
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            
            // With four layouts, the last index is 3. Only that page shows Start and hides Skip;
            // every other page restores Next and Skip.
            if (position == slideLayouts.length - 1) {
                nextButton.setText(getString(R.string.Start));
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(getString(R.string.Next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Rebuilds every dot on each call. It clears the old views and adds one bullet TextView per
     * slide coloured inactiveDot[currentPage], then recolours the current dot with
     * activeDot[currentPage]. Both colour arrays are indexed by page, so each needs at least as
     * many entries as there are slides. Example: for currentPage 2, all four dots take
     * inactiveDot[2] and the third dot takes activeDot[2].
     */
    private void updateDots(int currentPage) {
        int size = slideLayouts.length;
        TextView[] dots = new TextView[size];
        int[] activeDot = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveDot = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        
        for (int i = 0; i < size; i++) {
            dots[i] = new TextView(WelcomeActivity.this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35f);
            dots[i].setTextColor(inactiveDot[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        
        // Guards the index when there are no slides, since the dots array is then empty.
        if (size > 0) {
            dots[currentPage].setTextColor(activeDot[currentPage]);
        }
    }

    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A colour value of 0 is fully transparent, so the status bar shows the content behind
            // it.
            window.setStatusBarColor(0);
        }
    }

    /**
     * Returns the current index plus adder with no bounds check; callers compare the result
     * against slideLayouts.length.
     */
    private int getNextPage(int adder) {
        return viewPager.getCurrentItem() + adder;
    }







    /**
     * Inflates each slide on demand and returns the view itself as the page key. That is why
     * isViewFromObject compares identity and destroyItem casts the key back to a View.
     */
    public class SlidePagerAdapter extends PagerAdapter {
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated with attachToRoot set to false and then added explicitly,
            // because instantiateItem must add the page to the container itself.
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(slideLayouts[position], container, false);
            container.addView(view);
            return view;
        }
        
        @Override
        public int getCount() {
            return slideLayouts.length;
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }




    private void finishIntro() {
        // The flag is cleared before leaving so the next launch skips the intro. finish() removes
        // this screen from the back stack.
        introPreferences.setFirstTimeLaunch(false);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
