/*
 * Week two of plan 5. onCreateView starts an interstitial load, picks a layout from the plan flags
 * in Plan05, binds seven day buttons and check boxes, and loads the 28 day counters. A box change
 * writes its own key, then markSetDays or clearUnsetDays recounts all 28 keys and pushes the
 * percent and days left into Plan5Act's static views and back into Plan05. A button click first
 * may show the ad, then opens the day screen chosen by the plan flags. The subscription flags that
 * gate the ad come from a separate preferences file read through getPrefs.
 */
package alnono.losebellyfat.workoutforwomen.Planes.Plan5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.uniquestudio.library.CircleCheckBox;

import app.planes.dialog.PlanChoiceDialog;
import app.planes.ExerciseActivity05;
import app.workout.dialog.PlanOptionsDialog;
import workout.plan2.dialog.Plan2EquipmentDialog;
import plan5day01.Plan5Day01Activity;
import plan5day02.Plan5Day02Activity;
import plan5day05.Plan5Day05Activity;

import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;

/**
 * Shows seven day buttons and check boxes, stores each box's state in the Plan05 file, and keeps
 * the Plan5Percent and Plan5Dias values in step with the stored day keys.
 */
public class Plan5WeekTwoFragment extends Fragment implements View.OnClickListener {

    /**
     * prefs is the Plan05 file and is set only in onCreateView. onClick and both recompute methods
     * read it with no null check, so none of them may run before the view has been created.
     */
    SharedPreferences prefs;
    /**
     * These LinearLayouts act as buttons. All seven share this fragment as their click listener,
     * and onClick tells them apart only by view id.
     */
    LinearLayout dayButton01, dayButton02, dayButton03, dayButton04, dayButton05, dayButton06, dayButton07;
    /**
     * Written by the load callback and read by showInterstitialAd. Every onCreateView starts a new
     * load whose result replaces whatever object this field held before.
     */
    private InterstitialAd interstitialAd;
    /**
     * Each box stores false when unchecked rather than removing its key, so a cleared day still
     * has an entry in Plan05.
     */
    CircleCheckBox dayCheckBox01, dayCheckBox02, dayCheckBox03, dayCheckBox04, dayCheckBox05, dayCheckBox06, dayCheckBox07;

    /**
     * One counter per stored key Plan5dia01 to Plan5dia28, each held at 0 or 1, so their sum is
     * the number of done days.
     */
    int day01Done = 0, day02Done = 0, day03Done = 0, day04Done = 0, day05Done = 0, day06Done = 0, day07Done = 0,
            day08Done = 0, day09Done = 0, day10Done = 0, day11Done = 0, day12Done = 0, day13Done = 0, day14Done = 0,
            day15Done = 0, day16Done = 0, day17Done = 0, day18Done = 0, day19Done = 0, day20Done = 0,
            day21Done = 0, day22Done = 0, day23Done = 0, day24Done = 0, day25Done = 0, day26Done = 0,
            day27Done = 0, day28Done = 0;


    /**
     * These stay null until onCreateView assigns them, and both write into the Plan05 file.
     */
    SharedPreferences.Editor percentEditor = null;
    /**
     * A second editor on the same file is used only for Plan5Dias. It is reused across recomputes,
     * so each put simply replaces the earlier pending value of that key.
     */
    SharedPreferences.Editor daysEditor = null;

    /**
     * This reads a different file from prefs (Plan05), and both isPrefEnabled and isPrefChecked go
     * through it.
     */
    private SharedPreferences getPrefs() {
        // A new lookup happens on every call. getActivity() returns null once the fragment is
        // detached, so the ad check in a late click would fail here before any day screen opens.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription flag is set.
    private void showInterstitialAd() {
        // Each key is read with a false default, so a missing key counts as not set, and any one
        // true key skips the ad.
        if (!isPrefChecked(SubsActivity.firstSubscriptionKey) && !isPrefChecked(SubsActivity.secondSubscriptionKey)
                && !isPrefChecked(SubsActivity.thirdSubscriptionKey) && !isPrefEnabled(SubsActivity.purchaseFlagKey)) {
            // interstitialAd is null until the load callback assigns it, and null again after a
            // load error, so clicks in that time open the plan screen with no ad.
            if (interstitialAd != null) {
                // The field is not cleared after show, so a later click passes the null check
                // again with the same object.
                interstitialAd.show(getActivity());
            }
        }
    }
    /**
     * Must run before any box listener, recompute or click, because it assigns prefs, both editors
     * and every view field they use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // levelo holds the default layout. The 4Dias branch keeps it unchanged, so 4Dias and no
        // flag at all give the same layout.
        int levelo = R.layout.fragment_planes_w_a;
        // With attachToRoot false the layout is not added to container here. The fragment manager
        // attaches the view this method returns.
        View view = inflater.inflate(levelo, container, false);

        // The completion listener is empty, so nothing waits for initialization and the ad load
        // below starts at once. The call repeats on every view creation.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from string resources. The callbacks only set the field, so whether
        // the load succeeds or fails has no other effect on this screen.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // This may run after the user has already clicked a day, so an early click
                        // gets no ad but a later click does.
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is not retried here. Ads return only after the view is
                        // created again.
                        interstitialAd = null;
                    }
                });




        // The flags are tested in the order 4Dias, 5Dias, 6Dias, and the first true one picks the
        // layout. With none set, the fragment_planes_w_a view inflated above is kept.
        prefs = getActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE);
        if (prefs.getBoolean("4Dias", false)) {
            view = inflater.inflate(levelo, container, false);
        } else if (prefs.getBoolean("5Dias", false)) {
            // Only 5Dias and 6Dias change the layout id. The view returned is always the last one
            // inflated.
            levelo = R.layout.fragment_planes_w_b;
            view = inflater.inflate(levelo, container, false);
        } else if (prefs.getBoolean("6Dias", false)) {
            levelo = R.layout.fragment_planes_w_c;
            view = inflater.inflate(levelo, container, false);
        }

        // Every layout choice must contain Button01 to Button07 and circle_check_box_01 to 07,
        // because each lookup is used with no null check.
        dayButton01 = view.findViewById(R.id.Button01);
        // Passing this fragment makes onClick the single entry point. It picks its target from the
        // id and the plan flags, not from which layout was inflated.
        dayButton01.setOnClickListener(this);
        dayButton02 = view.findViewById(R.id.Button02);
        dayButton02.setOnClickListener(this);
        dayButton03 = view.findViewById(R.id.Button03);
        dayButton03.setOnClickListener(this);
        dayButton04 = view.findViewById(R.id.Button04);
        dayButton04.setOnClickListener(this);
        dayButton05 = view.findViewById(R.id.Button05);
        dayButton05.setOnClickListener(this);
        dayButton06 = view.findViewById(R.id.Button06);
        dayButton06.setOnClickListener(this);
        dayButton07 = view.findViewById(R.id.Button07);
        dayButton07.setOnClickListener(this);

        dayCheckBox01 = view.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = view.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = view.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = view.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = view.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = view.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = view.findViewById(R.id.circle_check_box_07);

        // The seven boxes on this screen map to days 08 through 14, so dayCheckBox01 reads
        // Plan5dia08.
        dayCheckBox01.setChecked(prefs.getBoolean("Plan5dia08", false));
        dayCheckBox02.setChecked(prefs.getBoolean("Plan5dia09", false));
        dayCheckBox03.setChecked(prefs.getBoolean("Plan5dia10", false));
        dayCheckBox04.setChecked(prefs.getBoolean("Plan5dia11", false));
        dayCheckBox05.setChecked(prefs.getBoolean("Plan5dia12", false));
        dayCheckBox06.setChecked(prefs.getBoolean("Plan5dia13", false));
        // Missing keys read as false, so on a first run all seven boxes start unchecked.
        dayCheckBox07.setChecked(prefs.getBoolean("Plan5dia14", false));
        // Each box gets its own editor, so an apply from one listener carries only that box's key.
        final SharedPreferences.Editor editor0 = prefs.edit();
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();

        // Both editors are created once per view and shared by markSetDays and clearUnsetDays, so
        // calls from different boxes write through the same two objects.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // Listeners are attached only after the saved states above are restored, so restoring the
        // boxes never runs these handlers or rewrites progress.
        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // apply() updates the in-memory preferences at once, so the recompute below reads
                // the new value of this key before the disk write finishes.
                editor0.putBoolean("Plan5dia08", b);
                editor0.apply();
                // A check leads to markSetDays and an uncheck to clearUnsetDays. Both recount
                // every key from the file, so they reach the same totals; only the starting value
                // of the counters differs. For example, after checking day 08 with nine other days
                // stored, both would give 10.
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });
        // Boxes 2 to 7 repeat box 1's handler and differ only in key and editor. Changing which
        // day a box controls means changing the setChecked read and this put together.
        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor1.putBoolean("Plan5dia09", b);
                editor1.apply();
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });
        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor2.putBoolean("Plan5dia10", b);
                editor2.apply();
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });
        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor3.putBoolean("Plan5dia11", b);
                editor3.apply();
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });
        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor4.putBoolean("Plan5dia12", b);
                editor4.apply();
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });
        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor5.putBoolean("Plan5dia13", b);
                editor5.apply();
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });
        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor6.putBoolean("Plan5dia14", b);
                editor6.apply();
                if (b) {
                    markSetDays();
                } else {
                    clearUnsetDays();
                }
            }
        });

        // All 28 counters are loaded here, including days no box on this screen controls. This way
        // the recompute methods also count days that were stored elsewhere before this view was
        // created.
        if (prefs.getBoolean("Plan5dia01", false)) {
            // Loading days 08 to 14 here agrees with the box states just restored, so counters and
            // boxes start in step.
            day01Done = 1;
        } else day01Done = 0;
        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 1;
        } else day02Done = 0;
        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 1;
        } else day03Done = 0;
        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 1;
        } else day04Done = 0;
        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 1;
        } else day05Done = 0;
        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 1;
        } else day06Done = 0;
        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 1;
        } else day07Done = 0;
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 1;
        } else day08Done = 0;
        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 1;
        } else day09Done = 0;
        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 1;
        } else day10Done = 0;
        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 1;
        } else day11Done = 0;
        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 1;
        } else day12Done = 0;
        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 1;
        } else day13Done = 0;
        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 1;
        } else day14Done = 0;
        // Days 15 to 28 are read here, but no box in this fragment writes them.
        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 1;
        } else day15Done = 0;
        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 1;
        } else day16Done = 0;
        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 1;
        } else day17Done = 0;
        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 1;
        } else day18Done = 0;
        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 1;
        } else day19Done = 0;
        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 1;
        } else day20Done = 0;
        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 1;
        } else day21Done = 0;
        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 1;
        } else day22Done = 0;
        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 1;
        } else day23Done = 0;
        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 1;
        } else day24Done = 0;
        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 1;
        } else day25Done = 0;
        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 1;
        } else day26Done = 0;
        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 1;
        } else day27Done = 0;
        // day28Done is the last counter. A longer plan would need new fields, new reads here and
        // in both recompute methods, and a new totalDias.
        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 1;
        } else day28Done = 0;



        // The counters loaded above are reset and reread by the next recompute, so they only
        // matter until the first box change.
        return view;
    }

    /**
     * isPrefEnabled and isPrefChecked do the same read. A missing key gives false, so an empty
     * file shows the ad.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prfs = getPrefs();
        return prfs.getBoolean(pref, false);
    }
    public boolean isPrefChecked(String pref) {
        SharedPreferences prfs = getPrefs();
        return prfs.getBoolean(pref, false);
    }

    // Recomputes the plan progress after a day was unchecked and stores it.
    public void clearUnsetDays(){

        // Every counter starts at 1 and days stored as not done drop to 0. This method is the
        // one called after a box is unchecked.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 1;
        if (!prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 0;
        }
        // Days 08 to 14 are the keys this screen writes. The other keys hold whatever other
        // screens stored in Plan05.
        if (!prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 0;
        }


        // Each counter is 0 or 1, so result is the count of done days, from 0 to 28.
        double result = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done +
                day27Done + day28Done;
        // The total is 28 whichever of 4Dias, 5Dias or 6Dias is set.
        double totalDias = 28;

        // With 10 days done, 1000 / 28 = 35.71, so the int cast gives 35 for the bar and
        // Plan5Percent while the "%.0f" label shows 36. With 7 days done, all three agree on 25.
        double pecentage = (100 * result) / totalDias;
        // Days left are 28 - 10 = 18 in that example, and since result never exceeds 28 this is
        // never negative.
        double resta = totalDias - result;

        // Plan5Act.progressBar, percentText and daysLeftText are static and are used with no null check, so they must be
        // assigned before any box here changes.
        Plan5Act.progressBar.setProgress((int) pecentage);
        Plan5Act.percentText.setText(String.format("%.0f", pecentage));
        // dias is a copy of resta. The int cast below is exact because resta is always a whole
        // number from 0 to 28, so ten done days store 18.
        double dias = resta;
        Plan5Act.daysLeftText.setText(String.format("%.0f", dias));

        // Percent and days go through separate editors, and each apply() commits only its own key.
        // Both editors are null until onCreateView runs, so neither recompute method may be called
        // before it.
        percentEditor.putInt("Plan5Percent", (int)pecentage);
        // Both keys are rewritten on every box change, even when the values are unchanged.
        percentEditor.apply();
        daysEditor.putInt("Plan5Dias", (int)dias);
        daysEditor.apply();


    }
    // Recomputes the plan progress after a day was checked and stores it.
    public void markSetDays(){

        // Every counter starts at 0 and days stored as done rise to 1. This method is the one
        // called after a box is checked.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done =
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done =
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done =
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done =
                day28Done = 0;
        // If Plan5dia08 was just stored true and nine other keys are true, ten counters rise to 1
        // and result is 10, giving 35 for the bar and 18 days left.
        if (prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 1;
        }
        // The counters are reset at the top of each call, so recomputing many times never lets a
        // day count more than once.
        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 1;
        }



        // result is a double so the division below is floating point. With int arithmetic, 1000 /
        // 28 would give 35 and the label would show 35 instead of 36.
        double result = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done +
                day27Done + day28Done;
        // totalDias is 28 in both recompute methods, so they must change together if the plan
        // length changes.
        double totalDias = 28;

        double pecentage = (100 * result) / totalDias;
        double resta = totalDias - result;

        Plan5Act.progressBar.setProgress((int) pecentage);
        Plan5Act.percentText.setText(String.format("%.0f", pecentage));
        double dias = resta;
        Plan5Act.daysLeftText.setText(String.format("%.0f", dias));

        percentEditor.putInt("Plan5Percent", (int)pecentage);
        percentEditor.apply();
        daysEditor.putInt("Plan5Dias", (int)dias);
        daysEditor.apply();


    }

    /**
     * Each target below is built with the fragment's context and is not kept by this fragment, so
     * nothing here holds a reference after the click.
     */
    @Override
    public void onClick(View view) {
        // The ad check runs on every click, whatever the button id, before any plan screen opens.
        showInterstitialAd();

        // 4Dias defaults to true here, so with no plan flag saved the first switch below still
        // handles the click.
        boolean[] fourDays = {prefs.getBoolean("4Dias", true)};
        // onCreateView defaults 4Dias to false when picking a layout, but this read defaults it to
        // true. With no 4Dias key, the layout and the click targets can follow different flags.
        boolean[] fiveDays = {prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = {prefs.getBoolean("6Dias", false)};

        // Under 4Dias, Buttons 05, 06 and 07 all go to ExerciseActivity05.
        if (fourDays[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    // Buttons 01 to 04 open the same targets in all three plan switches.
                    new Plan5Day01Activity(getContext());
                    break;
                case R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;
                case R.id.Button03:
                    // PlanChoiceDialog receives only a context, so nothing here tells it which
                    // button was clicked.
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    // ExerciseActivity05 gets the same argument for three buttons, so it is given
                    // nothing to tell Button05, 06 and 07 apart.
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button06:
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:

                    new ExerciseActivity05(getContext());

                    break;


            }


        }
        // This test stands apart from the one above, so when 4Dias and 5Dias are both true, both
        // switches run for one click. The 6Dias branch is reached only when 5Dias is false.
        if (fiveDays[0]) {
            // With 5Dias true and no 4Dias key, fourDays is still true by default, so this switch
            // runs after the 4Dias one for the same click.
            switch (view.getId()) {
                case R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;
                case R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    // In this plan Button05 opens Plan5Day05Activity instead of
                    // ExerciseActivity05.
                    new Plan5Day05Activity(getContext());
                    break;
                case R.id.Button06:
                    // Under 5Dias, Buttons 06 and 07 still go to ExerciseActivity05.
                    new ExerciseActivity05(getContext());
                    break;
                case R.id.Button07:
                    new ExerciseActivity05(getContext());

                    break;


            }
        }
        else if (sixDays[0]) {
            // Under 6Dias only Button07 keeps ExerciseActivity05, and Button05 gets
            // Plan5Day05Activity just as under 5Dias.
            switch (view.getId()) {
                case R.id.Button01:
                    new Plan5Day01Activity(getContext());
                    break;
                case R.id.Button02:
                    new Plan5Day02Activity(getContext());
                    break;
                case R.id.Button03:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan2EquipmentDialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan5Day05Activity(getContext());
                    break;
                case R.id.Button06:
                    // Only the 6Dias plan sends Button06 to PlanOptionsDialog.
                    new PlanOptionsDialog(getContext());

                    break;
                case R.id.Button07:
                    // An id outside Button01 to Button07 matches no case in any switch, so such a
                    // click only runs the ad check.
                    new ExerciseActivity05(getContext());

                    break;


            }
        }

    }
}
