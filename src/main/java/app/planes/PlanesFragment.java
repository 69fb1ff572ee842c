/*
 * Builds the workout-plan list screen. It picks one of several card layouts by which "orden" flag
 * is true in the Plan01 preferences, gives each plan card a click handler, and fills each card's
 * progress bar and texts from that plan's own preferences file. Each click handler records the
 * chosen plan by setting its orden flag true and the other eight false, sets one level flag, then
 * starts that plan's activity. Every card except plan 1 opens SubsActivity instead unless a
 * subscription or promo key is true in MyPrf2023_1; the same check swaps the lock icons. The saved
 * orden flag decides which layout the next onCreateView inflates.
 */
package app.planes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import alnono.losebellyfat.workoutforwomen.Planes.Plan1.Plan1Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan3.Plan3Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan4.Plan4Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan6.Plan6Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan7.Plan7Act;
import alnono.losebellyfat.workoutforwomen.Planes.Plan9.Plan9Act;
import alnono.losebellyfat.workoutforwomen.Subs.SubsActivity;
import alnono.losebellyfat.workoutforwomen.R;

public class PlanesFragment extends Fragment {

    /**
     * One handle per plan preferences file, all assigned in onCreateView before any listener can
     * run. plan1Prefs also holds every orden flag, and the level flags written by the plan 1, 4
     * and 7 handlers.
     */
    SharedPreferences plan1Prefs;
    /**
     * The Plan03 file gets Plan3Percent and Plan3Dias, and also the level flags written by the
     * plan 3, 6 and 9 handlers.
     */
    SharedPreferences plan3Prefs;

    /**
     * This handle and the plan6, plan7 and plan9 handles are only read, for their plan's percent
     * and remaining-days values.
     */
    SharedPreferences plan4Prefs;

    SharedPreferences plan6Prefs;

    SharedPreferences plan7Prefs;
    SharedPreferences plan9Prefs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflation here gives v a value even when no orden flag below is true. In that case
        // this card_planes_01 view is the one returned, so a missing layout choice falls back to
        // the first plan's layout.
        int x =R.layout.card_planes_01;
        View v= inflater.inflate(x, container, false);
        // All six files are opened before the listeners and the progress fill below use them.
        plan1Prefs = requireActivity().getSharedPreferences("Plan01",Context.MODE_PRIVATE);
        plan3Prefs = requireActivity().getSharedPreferences("Plan03",Context.MODE_PRIVATE);
        plan4Prefs = requireActivity().getSharedPreferences("Plan04",Context.MODE_PRIVATE);
        plan6Prefs = requireActivity().getSharedPreferences("Plan06",Context.MODE_PRIVATE);
        plan7Prefs = requireActivity().getSharedPreferences("Plan07",Context.MODE_PRIVATE);
        plan9Prefs = requireActivity().getSharedPreferences("Plan09",Context.MODE_PRIVATE);
        // Every orden flag is read from the Plan01 file, including those for plans 3 to 9. Only
        // orden1 defaults to true, so with nothing saved yet the first branch picks
        // card_planes_01. The one-element arrays are not changed after this point.
        final boolean[] orden1 = {plan1Prefs.getBoolean("orden1",true)};
        final boolean[] orden3 = {plan1Prefs.getBoolean("orden3",false)};
        final boolean[] orden4 = {plan1Prefs.getBoolean("orden4",false)};
        final boolean[] orden6 = {plan1Prefs.getBoolean("orden6",false)};
        final boolean[] orden7 = {plan1Prefs.getBoolean("orden7",false)};
        final boolean[] orden9 = {plan1Prefs.getBoolean("orden9",false)};
        // The first true flag wins, checked in the order 1, 3, 4, 6, 7, 9. For example, with
        // orden1 and orden3 false and orden4 true, card_planes_04 is inflated even if orden9 is
        // also true. The handlers below leave exactly one flag true, so normally only one branch
        // matches.
        if (orden1[0]){
            x=R.layout.card_planes_01;
            v= inflater.inflate(x, container, false);
        }else {
            if (orden3[0]){
                x=R.layout.card_planes_03;
                v= inflater.inflate(x, container, false);
            }else {
                if (orden4[0]){
                    x=R.layout.card_planes_04;
                    v= inflater.inflate(x, container, false);
                }else {
                    if (orden6[0]){
                        x=R.layout.card_planes_06;
                        v= inflater.inflate(x, container, false);
                    }else {
                        if (orden7[0]){
                            x=R.layout.card_planes_07;
                            v= inflater.inflate(x, container, false);
                        }else {
                            if (orden9[0]){
                                x=R.layout.card_planes_09;
                                v= inflater.inflate(x, container, false);
                            }
                        }
                    }
                }
            }
        }

        // Every layout chosen above has to contain planes_1 and the other ids looked up below.
        // findViewById returns null for an id the layout lacks, and the setOnClickListener call
        // would then throw.
        LinearLayout l1 = v.findViewById(R.id.planes_1);
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets orden1 true and the other eight orden flags false, so the next onCreateView
                // inflates card_planes_01. Each put uses its own editor and apply call, so the
                // writes are queued one at a time and not as a single batch.
                plan1Prefs.edit().putBoolean("orden1",true).apply();
                plan1Prefs.edit().putBoolean("orden2",false).apply();
                plan1Prefs.edit().putBoolean("orden3",false).apply();
                plan1Prefs.edit().putBoolean("orden4",false).apply();
                plan1Prefs.edit().putBoolean("orden5",false).apply();
                plan1Prefs.edit().putBoolean("orden6",false).apply();
                plan1Prefs.edit().putBoolean("orden7",false).apply();
                plan1Prefs.edit().putBoolean("orden8",false).apply();
                plan1Prefs.edit().putBoolean("orden9",false).apply();
                // The level flags for plan 1 go to the Plan01 file: level1 true, level2 and level3
                // false.
                plan1Prefs.edit().putBoolean("level1",true).apply();
                plan1Prefs.edit().putBoolean("level2",false).apply();
                plan1Prefs.edit().putBoolean("level3",false).apply();
                // Plan 1 opens directly, with no subscription check.
                Intent intent = new Intent(getContext(), Plan1Act.class);
                startActivity(intent);
            }
        });
        LinearLayout l3 = v.findViewById(R.id.planes_3);

        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same reset as in the plan 1 handler, but with orden3 true, so card_planes_03
                // is inflated next time.
                plan1Prefs.edit().putBoolean("orden1",false).apply();
                plan1Prefs.edit().putBoolean("orden2",false).apply();
                plan1Prefs.edit().putBoolean("orden3",true).apply();
                plan1Prefs.edit().putBoolean("orden4",false).apply();
                plan1Prefs.edit().putBoolean("orden5",false).apply();
                plan1Prefs.edit().putBoolean("orden6",false).apply();
                plan1Prefs.edit().putBoolean("orden7",false).apply();
                plan1Prefs.edit().putBoolean("orden8",false).apply();
                plan1Prefs.edit().putBoolean("orden9",false).apply();
                // This handler writes its level flags to the Plan03 file, not Plan01.
                plan3Prefs.edit().putBoolean("level1",true).apply();
                plan3Prefs.edit().putBoolean("level2",false).apply();
                plan3Prefs.edit().putBoolean("level3",false).apply();
                Intent intent;
                // The plan opens if any of the three subscription keys or the promo key is true in
                // MyPrf2023_1; otherwise SubsActivity starts in its place. The orden and level
                // flags above are saved either way, so the layout choice changes even when the
                // user only reaches the subscription screen.
                if(isSubscribed(SubsActivity.firstSubscriptionKey) || isSubscribed(SubsActivity.secondSubscriptionKey) || isSubscribed(SubsActivity.thirdSubscriptionKey) || isPromoUnlocked(SubsActivity.purchaseFlagKey)){
                    intent = new Intent(getContext(), Plan3Act.class);
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                }

                startActivity(intent);
            }
        });
        LinearLayout l4 = v.findViewById(R.id.planes_4);

        l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orden4 becomes the only true flag; the level2 flag goes to Plan01.
                plan1Prefs.edit().putBoolean("orden1",false).apply();
                plan1Prefs.edit().putBoolean("orden2",false).apply();
                plan1Prefs.edit().putBoolean("orden3",false).apply();
                plan1Prefs.edit().putBoolean("orden4",true).apply();
                plan1Prefs.edit().putBoolean("orden5",false).apply();
                plan1Prefs.edit().putBoolean("orden6",false).apply();
                plan1Prefs.edit().putBoolean("orden7",false).apply();
                plan1Prefs.edit().putBoolean("orden8",false).apply();
                plan1Prefs.edit().putBoolean("orden9",false).apply();
                plan1Prefs.edit().putBoolean("level1",false).apply();
                plan1Prefs.edit().putBoolean("level2",true).apply();
                plan1Prefs.edit().putBoolean("level3",false).apply();
                Intent intent;
                if(isSubscribed(SubsActivity.firstSubscriptionKey) || isSubscribed(SubsActivity.secondSubscriptionKey) || isSubscribed(SubsActivity.thirdSubscriptionKey) || isPromoUnlocked(SubsActivity.purchaseFlagKey)){
                    intent = new Intent(getContext(), Plan4Act.class);
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                }
                startActivity(intent);
            }
        });
        LinearLayout l6 = v.findViewById(R.id.planes_6);

        l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orden6 becomes the only true flag; the level2 flag goes to Plan03.
                plan1Prefs.edit().putBoolean("orden1",false).apply();
                plan1Prefs.edit().putBoolean("orden2",false).apply();
                plan1Prefs.edit().putBoolean("orden3",false).apply();
                plan1Prefs.edit().putBoolean("orden4",false).apply();
                plan1Prefs.edit().putBoolean("orden5",false).apply();
                plan1Prefs.edit().putBoolean("orden6",true).apply();
                plan1Prefs.edit().putBoolean("orden7",false).apply();
                plan1Prefs.edit().putBoolean("orden8",false).apply();
                plan1Prefs.edit().putBoolean("orden9",false).apply();
                plan3Prefs.edit().putBoolean("level1",false).apply();
                plan3Prefs.edit().putBoolean("level2",true).apply();
                plan3Prefs.edit().putBoolean("level3",false).apply();
                Intent intent;
                if(isSubscribed(SubsActivity.firstSubscriptionKey) || isSubscribed(SubsActivity.secondSubscriptionKey) || isSubscribed(SubsActivity.thirdSubscriptionKey) || isPromoUnlocked(SubsActivity.purchaseFlagKey)){
                    intent = new Intent(getContext(), Plan6Act.class);
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                }
                startActivity(intent);
            }
        });
        LinearLayout l7 = v.findViewById(R.id.planes_7);

        l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orden7 becomes the only true flag; the level3 flag goes to Plan01.
                plan1Prefs.edit().putBoolean("orden1",false).apply();
                plan1Prefs.edit().putBoolean("orden2",false).apply();
                plan1Prefs.edit().putBoolean("orden3",false).apply();
                plan1Prefs.edit().putBoolean("orden4",false).apply();
                plan1Prefs.edit().putBoolean("orden5",false).apply();
                plan1Prefs.edit().putBoolean("orden6",false).apply();
                plan1Prefs.edit().putBoolean("orden7",true).apply();
                plan1Prefs.edit().putBoolean("orden8",false).apply();
                plan1Prefs.edit().putBoolean("orden9",false).apply();
                plan1Prefs.edit().putBoolean("level1",false).apply();
                plan1Prefs.edit().putBoolean("level2",false).apply();
                plan1Prefs.edit().putBoolean("level3",true).apply();
                Intent intent;
                if(isSubscribed(SubsActivity.firstSubscriptionKey) || isSubscribed(SubsActivity.secondSubscriptionKey) || isSubscribed(SubsActivity.thirdSubscriptionKey) || isPromoUnlocked(SubsActivity.purchaseFlagKey)) {
                    intent = new Intent(getContext(), Plan7Act.class);
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                }
                startActivity(intent);
            }
        });
        LinearLayout l9 = v.findViewById(R.id.planes_9);

        l9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orden9 becomes the only true flag; the level3 flag goes to Plan03.
                plan1Prefs.edit().putBoolean("orden1",false).apply();
                plan1Prefs.edit().putBoolean("orden2",false).apply();
                plan1Prefs.edit().putBoolean("orden3",false).apply();
                plan1Prefs.edit().putBoolean("orden4",false).apply();
                plan1Prefs.edit().putBoolean("orden5",false).apply();
                plan1Prefs.edit().putBoolean("orden6",false).apply();
                plan1Prefs.edit().putBoolean("orden7",false).apply();
                plan1Prefs.edit().putBoolean("orden8",false).apply();
                plan1Prefs.edit().putBoolean("orden9",true).apply();
                plan3Prefs.edit().putBoolean("level1",false).apply();
                plan3Prefs.edit().putBoolean("level2",false).apply();
                plan3Prefs.edit().putBoolean("level3",true).apply();
                Intent intent;
                if(isSubscribed(SubsActivity.firstSubscriptionKey) || isSubscribed(SubsActivity.secondSubscriptionKey) || isSubscribed(SubsActivity.thirdSubscriptionKey) || isPromoUnlocked(SubsActivity.purchaseFlagKey)) {
                    intent = new Intent(getContext(), Plan9Act.class);
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                }
                startActivity(intent);
            }
        });

        TextView txt_percent_1 = v.findViewById(R.id.txt_percent_1);
        TextView txt_dias_restantes_1 = v.findViewById(R.id.txt_dias_restantes_1);
        TextView txt_percent_3 = v.findViewById(R.id.txt_percent_3);
        TextView txt_dias_restantes_3 = v.findViewById(R.id.txt_dias_restantes_3);
        TextView txt_percent_4 = v.findViewById(R.id.txt_percent_4);
        TextView txt_dias_restantes_4 = v.findViewById(R.id.txt_dias_restantes_4);
        TextView txt_percent_6 = v.findViewById(R.id.txt_percent_6);
        TextView txt_dias_restantes_6 = v.findViewById(R.id.txt_dias_restantes_6);
        TextView txt_percent_7 = v.findViewById(R.id.txt_percent_7);
        TextView txt_dias_restantes_7 = v.findViewById(R.id.txt_dias_restantes_7);
        TextView txt_percent_9 = v.findViewById(R.id.txt_percent_9);
        TextView txt_dias_restantes_9 = v.findViewById(R.id.txt_dias_restantes_9);
        // A maximum of 100 lets the stored percent be used as the progress value as it is.
        // ProgressBar clamps values outside 0 to max, so a stored 120 shows as a full bar.
        ProgressBar prog1 = v.findViewById(R.id.progressBar_1);
        prog1.setMax(100);
        ProgressBar prog3 = v.findViewById(R.id.progressBar_3);
        prog3.setMax(100);
        ProgressBar prog4 = v.findViewById(R.id.progressBar_4);
        prog4.setMax(100);
        ProgressBar prog6 = v.findViewById(R.id.progressBar_6);
        prog6.setMax(100);
        ProgressBar prog7 = v.findViewById(R.id.progressBar_7);
        prog7.setMax(100);
        ProgressBar prog9 = v.findViewById(R.id.progressBar_9);
        prog9.setMax(100);
        // Each bar reads its own plan's file and key, so a plan with no saved progress shows an
        // empty bar.
        prog1.setProgress(plan1Prefs.getInt("Plan1Percent",0));
        prog3.setProgress(plan3Prefs.getInt("Plan3Percent",0));
        prog4.setProgress(plan4Prefs.getInt("Plan4Percent",0));
        prog6.setProgress(plan6Prefs.getInt("Plan6Percent",0));
        prog7.setProgress(plan7Prefs.getInt("Plan7Percent",0));
        prog9.setProgress(plan9Prefs.getInt("Plan9Percent",0));
        // The percent is read again for the text. With nothing stored, the card shows 0 and 28
        // days remaining, the defaults given here.
        txt_percent_1.setText(String.valueOf(plan1Prefs.getInt("Plan1Percent",0)));
        txt_dias_restantes_1.setText(String.valueOf(plan1Prefs.getInt("Plan1Dias",28)));
        txt_percent_3.setText(String.valueOf(plan3Prefs.getInt("Plan3Percent",0)));
        txt_dias_restantes_3.setText(String.valueOf(plan3Prefs.getInt("Plan3Dias",28)));
        txt_percent_4.setText(String.valueOf(plan4Prefs.getInt("Plan4Percent",0)));
        txt_dias_restantes_4.setText(String.valueOf(plan4Prefs.getInt("Plan4Dias",28)));
        txt_percent_6.setText(String.valueOf(plan6Prefs.getInt("Plan6Percent",0)));
        txt_dias_restantes_6.setText(String.valueOf(plan6Prefs.getInt("Plan6Dias",28)));
        txt_percent_7.setText(String.valueOf(plan7Prefs.getInt("Plan7Percent",0)));
        txt_dias_restantes_7.setText(String.valueOf(plan7Prefs.getInt("Plan7Dias",28)));
        txt_percent_9.setText(String.valueOf(plan9Prefs.getInt("Plan9Percent",0)));
        txt_dias_restantes_9.setText(String.valueOf(plan9Prefs.getInt("Plan9Dias",28)));
        // locks
        ImageView pro3 = v.findViewById(R.id.premium3);
        ImageView pro4 = v.findViewById(R.id.premium4);
        ImageView pro6 = v.findViewById(R.id.premium6);
        ImageView pro7 = v.findViewById(R.id.premium7);
        ImageView pro9 = v.findViewById(R.id.premium9);
        // When the user is subscribed or the promo flag is set, all five lock images switch to
        // ic_tool_8. Otherwise they keep the drawable the layout gives them.
        if (isSubscribed(SubsActivity.firstSubscriptionKey) || isSubscribed(SubsActivity.secondSubscriptionKey) || isSubscribed(SubsActivity.thirdSubscriptionKey) || isPromoUnlocked(SubsActivity.purchaseFlagKey)){
            pro3.setImageResource(R.drawable.ic_tool_8);
            pro4.setImageResource(R.drawable.ic_tool_8);
            pro6.setImageResource(R.drawable.ic_tool_8);
            pro7.setImageResource(R.drawable.ic_tool_8);
            pro9.setImageResource(R.drawable.ic_tool_8);
        }


        return v;
    }
    /**
     * Opens the MyPrf2023_1 file on each call. requireActivity throws IllegalStateException when
     * the fragment is not attached, so these checks have to run while it is attached.
     */
    private SharedPreferences getPrefs() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A plain boolean read of the given key that defaults to false when the key is absent. It
     * differs from isSubscribed only in name.
     */
    public boolean isPromoUnlocked(String pack) {
        return getPrefs().getBoolean(pack, false);
    }
/**
 * Returns the stored flag for the given key. An absent key counts as not subscribed, so a fresh
 * install sees plans 3 to 9 as locked.
 */
public boolean isSubscribed(String moldeo) {
        return getPrefs().getBoolean(moldeo, false);
    }


}
