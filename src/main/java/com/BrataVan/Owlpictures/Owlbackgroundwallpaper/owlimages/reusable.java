/*
 * Shows a prompt screen whose texts all come from the "lipstick" preferences file and decides when
 * to show or preload interstitial ads through the sigh helper, using limits parsed by summarized
 * from a JSON config stored under "huntsville". Counters stored in the same file ("skins",
 * "amanath" and others) decide whether the store-listing prompt with a visible rating bar appears
 * and whether the solvent button is hidden. The pearson button opens a store listing, an ad link
 * or the quota screen; the solvent button shows a preloaded interstitial or closes. Create, resume
 * and destroy write a marker into "male", and onResume reads it back to decide between refreshing
 * the preloaded ad and finishing.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class reusable extends Activity {
    Button pearsonButton;

    Button solventButton;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Counters read from long preferences in onCreate; clickCount mirrors "skins" and retryCount
     * mirrors "amanath", and the code raises each in-memory copy together with its stored value.
     */
    long baldCount;
    long clickCount;
    long demandCount;
    long neighbourCount;
    long resumeCount; // onResume() count
    long retryCount;
    long votedCount;
    long wesleyCount;

    /**
     * String values loaded from preferences in onCreate; they serve as sigh keys (freq, sarasota,
     * partisan), as "male" marker values, as config match values and as URI prefixes.
     */
    String acadValue;
    String adsenseValue;
    String anbuchelvanValue;
    String aspectsValue;
    String beanPrefix;
    String beforeValue;
    String chellamuthuValue;
    String descendingValue;
    String detectiveValue;
    String freqValue;
    String freshmanPrefix;
    String gangbangValue;
    String gartnerValue;
    String jitendraValue;
    String montenegroValue;
    String narahariPrefix;
    String partisanValue;
    String petitionValue;
    String plateValue;
    String sarasotaValue;
    String societalValue;
    String totallyValue;
    String trackedValue;
    /**
     * Package name that openStoreListing requires of a resolved activity before it launches that
     * activity directly.
     */
    String trustPackage;
    private InterstitialAd interstitialAd;
    commanding commandingModel;

    /**
     * Extra intent flags added to the ad link intent in PearsonClickListener.
     */
    int intentFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reset here so the first onResume, which always follows onCreate, fails the resumeCount >
        // 1 check and does nothing.
        resumeCount = 0; // onResume() count

        commandingModel = new commanding();
        // We use the "lipstick" shared preferences file
        prefs = getSharedPreferences("lipstick", 0);

        trackedValue = prefs.getString("tracked", "");
        freqValue = prefs.getString("freq", "");
        sarasotaValue = prefs.getString("sarasota", "");
        plateValue = prefs.getString("plate", "");
        gangbangValue = prefs.getString("gangbang", "");
        detectiveValue = prefs.getString("detective", "");
        partisanValue = prefs.getString("partisan", "");
        beforeValue = prefs.getString("before", "");
        adsenseValue = prefs.getString("adsense", "");
        trustPackage = prefs.getString("trust", "");
        totallyValue = "";
        chellamuthuValue = prefs.getString("chellamuthu", "");
        descendingValue = prefs.getString("descending", "");
        montenegroValue = prefs.getString("montenegro", "");
        petitionValue = prefs.getString("petition", "");
        aspectsValue = prefs.getString("aspects", "");
        societalValue = prefs.getString("societal", "");
        acadValue = prefs.getString("acad", "");
        freshmanPrefix = prefs.getString("freshman", "");
        narahariPrefix = prefs.getString("narahari", "");
        beanPrefix = prefs.getString("bean", "");
        anbuchelvanValue = prefs.getString("anbuchelvan", "");
        jitendraValue = prefs.getString("jitendra", "");
        gartnerValue = prefs.getString("gartner", "");
        // Integer.parseInt throws NumberFormatException if neither "twiki" nor its "jitendra"
        // fallback holds an integer, which stops creation.
        SharedPreferences section = getSharedPreferences("lipstick", MODE_PRIVATE);
        String intval = section.getString("twiki", jitendraValue);
        intentFlags = Integer.parseInt(intval);

        SharedPreferences titleA = getSharedPreferences("lipstick", 0);
        // Writes the tracked marker so a later onResume treats a return to this screen as a
        // refresh unless another screen overwrites "male".
        titleA.edit().putString("male", trackedValue).apply();

        // Get the "Config" entity from the preferences file
        String serverconfig = prefs.getString("huntsville", "");
        final Gson gson = new Gson();
        // The parsed config supplies the ions31 and ions32 strings for summarized and the
        // musician, tees and viper fields read below.
        commanding temp = gson.fromJson(serverconfig, commanding.class);

        /* Counters stored in the preferences */

        votedCount = prefs.getLong("voted", 0);
        neighbourCount = prefs.getLong("neighbour", 0);
        wesleyCount = prefs.getLong("wesley", 0);
        baldCount = prefs.getLong("bald", 0);
        demandCount = prefs.getLong("demand", 0);
        clickCount = prefs.getLong("skins", 0);
        retryCount = prefs.getLong("amanath", 0);

        // The layout must be set before any findViewById call below, or those calls find no views.
        setContentView(R.layout.minute);

        pearsonButton = (Button) findViewById(R.id.pearson);
        pearsonButton.setText(prefs.getString("skeptical", ""));

        solventButton = (Button) findViewById(R.id.solvent);
        solventButton.setText(prefs.getString("shade", ""));

        pearsonButton.setOnClickListener(new PearsonClickListener(this));
        solventButton.setOnClickListener(new SolventClickListener(this));

        Button closeBtn = (Button) findViewById(R.id.computing);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.cheer);
        // Kept hidden unless the prompt branch below makes it visible.
        ratingBar.setVisibility(View.GONE);//default

        closeBtn.setOnClickListener(new CloseClickListener(this));

        // A null ions31 is replaced so summarized always gets a string.
        if (temp.ions31 == null) temp.ions31 = "";
        sigh.loadSettings(this);
        summarized iadw;

        iadw = new summarized(temp.ions31);
        // The interstitial for freqValue needs all of: today's shows below dailyLimit, today's
        // clicks below interval, no stored "skins" click, the "realism" flag and a due check; &&
        // short-circuits, so isDue runs only if the earlier checks pass.
        boolean doShowInt = (sigh.shownToday(this, freqValue) < iadw.dailyLimit);
        doShowInt = doShowInt && (sigh.clickedToday(this, freqValue) < iadw.interval);
        doShowInt = doShowInt && (prefs.getLong("skins", 0) < 1);
        doShowInt = doShowInt && prefs.getBoolean("realism", false);
        doShowInt = doShowInt && sigh.isDue(this, freqValue,
                iadw.startAfter, iadw.every, iadw.maxAdapters);

        String msg = "";
        // Prompt branch: nothing shown today under partisanValue, no interstitial this time, no
        // pearson click yet and fewer than 5 retries; with retryCount 4 the prompt still shows,
        // with 5 it does not.
        if (sigh.shownToday(this, partisanValue) == 0 && !doShowInt && clickCount < 1 && retryCount < 5) {
            msg = prefs.getString("tragic", "");
            TextView tv = (TextView) findViewById(R.id.infinite);
            tv.setText(msg);
            ratingBar.setVisibility(View.VISIBLE);

            // Config is parsed again here, so temp also feeds the ions32 preload block after this
            // if-else.
            temp = gson.fromJson(prefs.getString("huntsville", ""), commanding.class);
            if (temp.ions32 == null) temp.ions32 = "";
            new summarized(temp.ions32);
            // Either the config match (realism off or nothing shown today, voted + neighbour above
            // musician, tees equal to gartnerValue) or the counter rule hides solvent; e.g. wesley
            // 10 + bald 6 = 16 > 15 with voted 1 + neighbour 1 = 2 > 1 takes the counter rule.
            if (((!prefs.getBoolean("realism", false) || sigh.shownToday(this, partisanValue) == 0)
                    && votedCount + neighbourCount > temp.musician && temp.tees.equals(gartnerValue))
                    || (wesleyCount + baldCount > 15 && votedCount + neighbourCount > 1)) {
                // Hide the solvent button and center the pearson button
                solventButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pearsonButton.getLayoutParams();
                // A value of 0 removes the right alignment so CENTER_IN_PARENT alone positions the
                // button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                pearsonButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // Raising both the stored "amanath" and retryCount means that after five hides the
                // prompt gate above stops opening.
                editor.putLong("amanath", prefs.getLong("amanath", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("lipstick", 0);
                retryCount += 1;
            }
        } else {
            // Non-prompt message; the rating bar stays hidden in this case.
            msg = prefs.getString("dinesh", "");
            TextView tv = (TextView) findViewById(R.id.infinite);
            tv.setText(msg);
        }
        TextView txt = (TextView) findViewById(R.id.meter);
        txt.setText(prefs.getString("laden", ""));
        TextView txt1 = (TextView) findViewById(R.id.howard);
        txt1.setText(prefs.getString("timely", ""));

        // The freqValue interstitial is loaded and shown right away with the limits parsed from
        // ions31.
        if (doShowInt) {
            sigh.setNetwork(iadw.network);
            sigh.loadAndShow(iadw.adUnit, this, iadw.threshold, freqValue);
        }

        if (temp.ions32 == null) temp.ions32 = "";
        // Second gate, using ions32 limits for sarasotaValue; it only preloads, and the due check
        // is left to SolventClickListener at click time.
        summarized ianycadw = new summarized(temp.ions32);
        doShowInt = sigh.shownToday(this, sarasotaValue) < ianycadw.dailyLimit;
        doShowInt = doShowInt && (sigh.clickedToday(this, sarasotaValue) < ianycadw.interval);
        doShowInt = doShowInt && (prefs.getLong("skins", 0) < 1);
        doShowInt = doShowInt && prefs.getBoolean("realism", false);
        if (doShowInt) {
            sigh.setNetwork(ianycadw.network);
            sigh.preload(ianycadw.adUnit, this, sarasotaValue);
        }

    }

    /** Called when leaving the activity   */
    @Override
    protected void onDestroy() {
        // Marker rewritten on the way out so the stored "male" value holds the tracked value once
        // this activity is gone.
        SharedPreferences titleA = getSharedPreferences("lipstick", 0);
        titleA.edit().putString("male", trackedValue).apply();
        super.onDestroy();
    }
    /** Called when returning to activity   */
    @Override
    protected void onResume() {

        super.onResume();
        resumeCount += 1; // onResume() count
        // Only resumes after the first one are handled, i.e. returns from another screen.
        if (resumeCount > 1){
            boolean doRefresh = false;
            SharedPreferences section = getSharedPreferences("lipstick", MODE_PRIVATE);
            String title = section.getString("male", "");
            // Marker equal to plateValue or trackedValue refreshes, gangbangValue refreshes only
            // when sigh.sectors equals freqValue, and any other value finishes; e.g. after the ad
            // link the marker holds detectiveValue, so the activity finishes unless that value
            // equals one of the other three.
            if (title.equals(plateValue)){
                doRefresh = true;
            } else {
                if (title.equals(gangbangValue)){
                    doRefresh = sigh.sectors.equals(freqValue);
                } else if (title.equals(trackedValue)){
                    doRefresh = true;
                }
            }
            if (doRefresh) {
                String serverconfig = prefs.getString("huntsville", "");
                final Gson gson = new Gson();
                commanding config = gson.fromJson(serverconfig, commanding.class);
                if (config.ions32 == null) config.ions32 = "";
                summarized iadw = new summarized(config.ions32);
                // Same gate as the preload in onCreate, so a refresh never preloads more than
                // onCreate would allow.
                boolean b = sigh.shownToday(this, sarasotaValue) < iadw.dailyLimit;
                b = b && (sigh.clickedToday(this, sarasotaValue) < iadw.interval);
                b = b && (prefs.getLong("skins", 0) < 1);
                b = b && prefs.getBoolean("realism", false);
                if (b) {
                    // When isPreloaded is true, the ad is skipped if regulate already equals the
                    // sarasota value. Otherwise release runs first.
                    if (sigh.isPreloaded(this)) {
                        if (!sigh.regulate.equals(sarasotaValue)) {
                            sigh.release(this);
                            sigh.setNetwork(iadw.network);
                            sigh.preload(iadw.adUnit, this, sarasotaValue);
                        }
                    } else {
                        sigh.setNetwork(iadw.network);
                        sigh.preload(iadw.adUnit, this, sarasotaValue);
                    }
                }
            }
            // Both paths restore the tracked marker; only a return without refresh closes the
            // activity.
            if (!doRefresh) {
                SharedPreferences titleA = getSharedPreferences("lipstick", 0);
                titleA.edit().putString("male", trackedValue).apply();
                finish();
            } else{
                SharedPreferences titleA = getSharedPreferences("lipstick", 0);
                titleA.edit().putString("male", trackedValue).apply();
            }
        }
    }


    /**  onActivityResult   */

    @Override
    protected void onActivityResult(int requestCode, int rc, Intent data) {
        // Every result is forwarded to sigh.handleActivityResult, and super is not called.
        sigh.handleActivityResult(requestCode, rc, data);
    }


    /**
     * Opens the "freshman" prefix plus the given fragment in the app whose package
     * is the "trust" package, if that app can handle it. Otherwise opens the
     * "narahari" prefix plus the fragment.
     *
     * @param  context The context used to query and start activities
     */
    public void openStoreListing(Context context, String screeningPackageNameFragment) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(freshmanPrefix + screeningPackageNameFragment));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> orderedQrList = packageManager.queryIntentActivities(intent, 0);
        boolean installed = false;
        for (ResolveInfo info : orderedQrList) {
            // Only activities from trustPackage qualify; the first match is launched and the loop
            // breaks, so at most one activity starts.
            if (!info.activityInfo.applicationInfo.packageName.equals(trustPackage)) continue;
            final ActivityInfo activityInfo = info.activityInfo;
            final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // Launches in a new task, resets that task if needed and clears activities above the
            // target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(name);
            context.startActivity(intent);
            installed = true;
            break;
        }
        if (!installed) {
            // Fallback when no trustPackage activity resolves; an ActivityNotFoundException here
            // propagates to the caller, which PearsonClickListener catches.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(narahariPrefix + screeningPackageNameFragment)));
        }
    }


    /*
     * Handles clicks on the pearson button.
     */
    class PearsonClickListener implements View.OnClickListener {
        final reusable activity;
        /**
         * Parsed once when the listener is built in onCreate, so later changes to "huntsville" are
         * not seen by clicks.
         */
        commanding config;

        PearsonClickListener(reusable activity) {
            this.activity = activity;
            // Get the "Config" entity from the preferences file
            String serverconfig = prefs.getString("huntsville", "");
            final Gson gson = new Gson();
            config = gson.fromJson(serverconfig, commanding.class);
        }

        @Override
        public void onClick(View arg0) {
            // Same gate as the prompt branch in onCreate except that the interstitial check is not
            // repeated.
            boolean b = (sigh.shownToday(activity, partisanValue) == 0 && activity.clickCount < 1 && activity.retryCount < 5);
            if (b) {
                try {
                    openStoreListing(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    // Raising the stored "skins" count disables the prompt and every interstitial
                    // gate that requires "skins" below 1.
                    long clickCount = activity.prefs.getLong("skins", 0);
                    ++clickCount;
                    activity.editor.putLong("skins", clickCount);
                    activity.editor.apply();
                    prefs = getSharedPreferences("lipstick", 0);

                    ++activity.clickCount;
                } catch (ActivityNotFoundException anfe) {
                    // No activity can handle the intent
                    activity.finish();
                }
            } else {
                // viper is lowercased before comparing; with voted 2 + neighbour 1 = 3 (odd) only
                // a match with adsenseValue opens the ad link, while an even total also accepts
                // beforeValue.
                long totalCount = activity.votedCount + activity.neighbourCount;
                boolean even = (totalCount % 2 == 0);
                if ((even && config.viper.toLowerCase().equals(beforeValue))
                        || config.viper.toLowerCase().equals(adsenseValue)) {
                    Intent adIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(beanPrefix + activity.prefs.getString("germans", "")));
                    adIntent.addFlags(intentFlags);
                    try {
                        SharedPreferences prefs = getSharedPreferences("lipstick", 0);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Marker is set before leaving so onResume can tell, on return, that the
                        // ad link was opened.
                        editor.putString("male", detectiveValue).apply();
                        activity.startActivity(adIntent);
                    } catch (ActivityNotFoundException e) {
                        // No activity can handle the intent
                        activity.finish();
                    }
                } else {
                    // Neither viper match: opens the quota screen instead of an ad link.
                    activity.startActivity(new Intent(activity, quota.class));
                }
            }
        }
    }

    class SolventClickListener implements View.OnClickListener {
        final reusable activity;
        SolventClickListener(reusable activity){this.activity=activity;}
        @Override
        public void onClick(View v) {
            String serverconfig = prefs.getString("huntsville",""); // Config obj
            final Gson gson = new Gson();
            commanding temp = gson.fromJson(serverconfig, commanding.class);

            if (temp.ions32 == null) temp.ions32 = "";
            summarized iadw = new summarized(temp.ions32);
            // Same gate as the sarasota preload in onCreate plus the due check, evaluated fresh at
            // each click.
            boolean doShowInt = sigh.shownToday(activity, sarasotaValue) < iadw.dailyLimit;
            doShowInt = doShowInt && (sigh.clickedToday(activity, sarasotaValue) < iadw.interval);
            doShowInt = doShowInt && (prefs.getLong("skins", 0) < 1);
            doShowInt = doShowInt && prefs.getBoolean("realism", false);
            doShowInt = doShowInt && sigh.isDue(activity, sarasotaValue,
                    iadw.startAfter, iadw.every, iadw.maxAdapters);

            // The interstitial is shown only when isPreloaded is true. Every other path closes the
            // activity.
            if (doShowInt){
                if (sigh.isPreloaded(activity)){
                    sigh.showPreloaded(activity, iadw.threshold, sarasotaValue);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }

        }
    }

    class CloseClickListener implements  View.OnClickListener {
        final reusable activity;
        CloseClickListener(reusable activity){this.activity=activity;}
        @Override
        public void onClick(View v) {
            // Closing only finishes this activity; no preference or counter is written.
            activity.finish();
        }
    }

}
