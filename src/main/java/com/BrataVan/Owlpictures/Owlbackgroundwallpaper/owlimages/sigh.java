/*
 * Loads and shows interstitial ads from one of three networks: AdMob, Facebook and Unity Ads. The
 * network is picked by matching the name given to setNetwork() against the three names
 * loadSettings() reads from the "lipstick" preferences. There are two flows over shared static
 * state. loadAndShow() loads an ad and shows it once it arrives. preload() fills a second set of
 * holders, which isPreloaded() checks and showPreloaded() later displays. When given a nonzero
 * threshold, both show methods start the enforcing activity first, and only an OK result passed to
 * handleActivityResult() reaches showAd(). Per-day "sublime" and "seether" counters in the same
 * preferences are written by the show methods and the ad callbacks, and read back by shownToday()
 * and clickedToday().
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class sigh {
    /**
     * musings and measurable hold the Unity game id and placement id parsed by loadAndShow().
     * harvest and money hold the same pair for preload(). Each pair is reset to empty before every
     * parse.
     */
    public static String musings = "";
    public static String measurable = "";
    public static String harvest = "";
    public static String money = "";
    private static String emptyString;
    private static String errorSuffix;
    /**
     * Instances created by loadAndShow(). showAd() uses them only while fromAdLoaded is true.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static InterstitialAd admobInterstitial;
    private static AdRequest adRequest;
    private static String networkName;
    /**
     * Request code for starting enforcing. loadSettings() parses it from preferences, and
     * handleActivityResult() acts only on results that carry it.
     */
    private static int requestCode = 0;
    /**
     * Set by showPreloaded(), which starts enforcing from this activity so that the result comes
     * back to it.
     */
    private static Activity requestingActivity;
    private static String admobNetwork;
    private static String facebookNetwork;
    private static String unityNetwork;
    /**
     * showLoaded() sets it and showPreloaded() clears it, so showAd() shows the instance from
     * whichever of the two ran last.
     */
    private static boolean fromAdLoaded = false;
    private static String dashSeparator;
    /**
     * Instances created by preload(). showAd() uses them when fromAdLoaded is false.
     */
    public static InterstitialAd modern;
    private static com.facebook.ads.InterstitialAd facebookInterstitialNets;
    /**
     * Application context taken in showPreloaded(). The toasts in isPreloaded() and showAd() use
     * it, so it is still null until showPreloaded() has run once.
     */
    private static Context appContext;
    /**
     * The last activity passed to loadAndShow() or preload(). Ad callbacks, showLoaded() and the
     * Unity shows use it, and its class name is what isPreloaded() and showPreloaded() compare
     * against.
     */
    private static Activity currentActivity;
    /**
     * spades is the variant whose "seether" counter loadAndShow()'s callbacks bump, and regulate
     * is the same for preload()'s callbacks. Both are read when the callback fires, so a newer
     * loader call changes which variant an older ad's click counts toward.
     */
    public static String work;
    public static String spades;
    public static String regulate;
    public static String sectors;
    /**
     * Almost every method reassigns this handle. The callbacks and showAd() use whatever was
     * assigned last.
     */
    private static SharedPreferences prefs;
    private static Context activityContext;
    private static String lighterDefault;
    /**
     * Raised by each loadAndShow() or preload() call. isPreloaded() returns false while it is
     * zero.
     */
    private static int loadAttempts = 0;

    /**
     * Stored lower-cased. It is later matched with equals() against the network names read in
     * loadSettings(), so those stored names must also be lower-case to match.
     */
    public static void setNetwork(String value) {
        networkName = value.toLowerCase();
    }

    /**
     * Runs its body only on the first call, because facebookNetwork stays null until then.
     * Integer.parseInt throws NumberFormatException out of this method if the "lighter" value, or
     * the "costumes" fallback when "lighter" is absent, is not an int.
     */
    public static void loadSettings(Activity activity) {
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
            loadAttempts = 0;
            // The other methods use emptyString as a default and as the replacement text, so they
            // rely on this method having run first.
            emptyString = "";
            errorSuffix = prefs.getString("lanternfish", emptyString);
            lighterDefault = prefs.getString("costumes", emptyString);
            facebookNetwork = prefs.getString("norms", emptyString);
            admobNetwork = prefs.getString("celebrity", emptyString);
            unityNetwork = prefs.getString("democrat", emptyString);
            requestCode = Integer.parseInt(prefs.getString("lighter", lighterDefault));
            // The date keys strip this separator with String.replace, which throws
            // NullPointerException when the target is null, so the counters need loadSettings() to
            // have run.
            dashSeparator = "-";
        }
    }

    public static long shownToday(Activity activity, String adVariant) {
        long count = 0;
        // java.sql.Date.toString() gives yyyy-mm-dd in the default time zone. With dashes removed,
        // the key is "sublime" + yyyymmdd + variant, which gives one counter per calendar day and
        // variant.
        String key = "sublime" + new Date(System.currentTimeMillis()).toString().replace(dashSeparator, emptyString) + adVariant;
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        // A day with no recorded requests returns 0.
        count = prefs.getLong(key, 0);
        return count;
    }

    /**
     * Same per-day read as shownToday(), for the "seether" counter. That counter is bumped by the
     * click, leave-application and Unity finish callbacks.
     */
    public static long clickedToday(Activity activity, String adVariant) {
        long count = 0;
        // Same key layout as in shownToday(), with the "seether" prefix.
        String key = "seether" + new Date(System.currentTimeMillis()).toString().replace(dashSeparator, emptyString) + adVariant;
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        count = prefs.getLong(key, 0);
        return count;
    }

    // Counts calls per variant; true once past the trigger count, on every interval step, while under the limit.
    public static Boolean isDue(Activity activity, String adVariant, Long triggerCount, Long triggerInterval, Long adMobAdapters) {
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // This key has no date, so the call count keeps growing across days.
        String key = "holistic" + adVariant;
        long currentCount = prefs.getLong(key, 0) + 1;
        // The incremented count is saved before the check, so calls that return false still count.
        editor.putLong(key, currentCount).apply();
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        // The per-variant cap value. It is compared against the adMobAdapters limit passed in.
        Long adaptersCount = prefs.getLong("adapters" + adVariant, 0);
        // Example with triggerCount 2 and triggerInterval 3: calls 3, 6 and 9 give temp 0, 3 and
        // 6, so they are due, while calls 4 and 5 give 1 and 2 and are not. A zero triggerInterval
        // throws ArithmeticException, but only once the count passes triggerCount, because &&
        // short-circuits first.
        Long temp = currentCount - triggerCount - 1;
        if (currentCount > triggerCount && temp % triggerInterval == 0) {
            // An adMobAdapters limit of 0 (or less) can never be met, so the call returns false.
            if (adaptersCount < adMobAdapters) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Loads an interstitial that is shown as soon as it loads. AdMob goes through showLoaded().
     * Facebook and Unity call show directly from their listeners, and a Unity placement that is
     * already ready is shown at once. If setNetwork() has not run, the NPE lands in the
     * catch below.
     */
    public static void loadAndShow(String adid, Activity activity, Long threshold, String adVariant) {
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            activityContext = activity;
            spades = adVariant;
            work = adVariant;
            // This also satisfies isPreloaded()'s zero check, even when only loadAndShow() has
            // run.
            loadAttempts = loadAttempts + 1;
            // A null networkName throws NullPointerException here, and the catch at the end
            // handles it.
            if (networkName.equals(admobNetwork)) {
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adid);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobInterstitial != null) {
                            // Passes currentActivity instead of the activity given to
                            // loadAndShow(). If another loader ran in between, the ad is counted
                            // and shown through that newer activity.
                            showLoaded(currentActivity, threshold, adVariant);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        System.out.println(i + errorSuffix);
                        // Error toasts appear only when the "lady" preference is true. Otherwise
                        // the error is only printed.
                        if (prefs.getBoolean("lady", false)) {
                            Toast.makeText(activityContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Bumps two of today's "seether" counters: one for spades and one for the
                        // variant named by the "partisan" preference. Both are written in one
                        // apply().
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key = "seether" + today.replace(dashSeparator, emptyString) + spades;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        editor.apply();
                        // Re-reads the preferences through currentActivity so that the shared
                        // handle points at the latest activity.
                        prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                admobInterstitial.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adid);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("lady", false)) {
                            Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitial != null) {
                            // Facebook ads are shown straight from this callback and never go
                            // through showLoaded(). Because of that, no "sublime" counter is
                            // bumped and enforcing is not started.
                            facebookInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key = "seether" + today.replace(dashSeparator, emptyString) + spades;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity ids come as "gameId#placementId"
                String[] temp = adid.split("#");
                musings = "";
                measurable = "";
                // An id with no '#', or with more than one, loads nothing and shows the "victory"
                // text if toasts are on.
                if (temp.length == 2) {
                    musings = temp[0];
                    measurable = temp[1];
                    // If the placement is already ready, initialize is skipped and it is shown at
                    // once.
                    if (!UnityAds.isReady(measurable)) {
                        UnityAds.initialize(currentActivity, musings, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(measurable)) {
                                    // As with Facebook, a Unity show bypasses showLoaded(), so no
                                    // "sublime" counter is written.
                                    UnityAds.show(currentActivity, measurable);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both bump the same two "seether" counters.
                                // SKIPPED leaves them unchanged.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "seether" + today.replace(dashSeparator, emptyString) + spades;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "seether" + today.replace(dashSeparator, emptyString) + spades;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("lady", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("lady", false));
                    } else {
                        UnityAds.show(currentActivity, measurable);
                    }
                } else {
                    if (prefs.getBoolean("lady", false)) {
                        Toast.makeText(activityContext, prefs.getString("victory", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            // Every failure inside the try, including a null network name or a bad id, ends here
            // without being rethrown.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial into modern, facebookInterstitialNets, or harvest/money, without
     * showing it. A later isPreloaded() check and showPreloaded() call display it.
     */
    public static void preload(String adid, Activity activity, String adVariant) {
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            activityContext = activity;
            regulate = adVariant;
            work = adVariant;
            // Any nonzero value lets isPreloaded() proceed past its first check.
            loadAttempts = loadAttempts + 1;
            if (networkName.equals(admobNetwork)) {
                modern = new InterstitialAd(activity);
                modern.setAdUnitId(adid);
                adRequest = new AdRequest.Builder().build();
                modern.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("armored", i + errorSuffix);
                        if (prefs.getBoolean("lady", false)) {
                            Toast.makeText(activityContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        // Counts against regulate, the variant from the latest preload() call,
                        // plus the "partisan" variant.
                        String key = "seether" + today.replace(dashSeparator, emptyString) + regulate;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                modern.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookInterstitialNets = new com.facebook.ads.InterstitialAd(activity, adid);
                facebookInterstitialNets.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.e("armored", error.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("lady", false)) {
                            Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Left empty so the Facebook ad waits in facebookInterstitialNets until
                    // showAd() displays it.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key = "seether" + today.replace(dashSeparator, emptyString) + regulate;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitialNets.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity ids come as "gameId#placementId"
                String[] temp = adid.split("#");
                harvest = "";
                money = "";
                if (temp.length == 2) {
                    harvest = temp[0];
                    money = temp[1];
                    // If the placement is already ready, no initialize call is needed, and
                    // isPreloaded() reports it as ready.
                    if (!UnityAds.isReady(money)) {
                        UnityAds.initialize(currentActivity, harvest, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "seether" + today.replace(dashSeparator, emptyString) + regulate;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key = "seether" + today.replace(dashSeparator, emptyString) + regulate;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    key = "seether" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("lady", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("lady", false));

                    }
                }
            } else {
                if (prefs.getBoolean("lady", false)) {
                    // Reached when networkName matches none of the three configured names.
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("lipstick", Context.MODE_PRIVATE).getString("victory", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("armored", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when the ad preloaded by preload() is ready for the same activity class that
     * requested it. Returns false if neither loader has run yet.
     */
    public static boolean isPreloaded(Activity activity) {
        // Before either loader has run, currentActivity is null, so the method returns false.
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        // Only class names are compared, so a new instance of the same activity class still
        // passes.
        if (currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
        } else {
            return false;
        }
        boolean ready = false;
        try {
            if (loadAttempts == 0) {
                return false;
            }
            if (networkName.equals(admobNetwork)) {
                // A null instance leaves ready false instead of throwing.
                if (modern == null) {
                } else {
                    ready = modern.isLoaded();
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (facebookInterstitialNets == null) {
                } else {
                    ready = facebookInterstitialNets.isAdLoaded();
                }
            } else if (networkName.equals(unityNetwork)) {
                // As a side effect, this clears loadAndShow()'s Unity ids.
                musings = "";
                measurable = "";
                // Checks the placement stored by preload(), not by loadAndShow().
                ready = UnityAds.isReady(money);
            } else {
                if (prefs.getBoolean("lady", false)) {
                    // appContext is set only by showPreloaded(), so before that runs, this toast
                    // gets a null context.
                    Toast.makeText(appContext, prefs.getString("victory", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("armored", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return ready;
    }

    /**
     * Shows the preloaded ad. It first records a request in today's "sublime" counters.
     * currentActivity must be set by loadAndShow() or preload(), or the NPE is caught below.
     */
    public static void showPreloaded(Activity activity, long threshold, String adVariant) {
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        // Clearing the flag makes showAd() pick the holders that preload() filled.
        fromAdLoaded = false;
        try {
            requestingActivity = activity;
            appContext = requestingActivity.getApplicationContext();
            // Throws NullPointerException, caught below, if no loader has set currentActivity.
            if (currentActivity.getLocalClassName().equals(requestingActivity.getLocalClassName())) {
            } else {
                if (prefs.getBoolean("lady", false)) {
                    // On a class mismatch, it shows the "incredible" text and returns before
                    // anything is counted or shown.
                    Toast.makeText(appContext, prefs.getString("incredible", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            sectors = adVariant;
            // Bumps today's "sublime" counter for adVariant and for the "partisan" variant. This
            // counts the request even if enforcing later returns a non-OK result and no ad
            // appears.
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String key = "sublime" + today.replace(dashSeparator, emptyString) + adVariant;
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            key = "sublime" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
            // A nonzero threshold goes through enforcing, which gets the threshold as "revealed"
            // and the stored "recruit" string. The ad then appears only if that result reaches
            // handleActivityResult() with RESULT_OK. A zero threshold shows the ad at once.
            if (threshold != 0) {
                Intent intent = new Intent(appContext, enforcing.class);
                intent.putExtra("revealed", threshold);
                intent.putExtra("recruit", prefs.getString("recruit", emptyString));
                requestingActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            Log.e("armored", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * From loadAndShow()'s AdMob onAdLoaded. It counts the request like showPreloaded(), but sets
     * fromAdLoaded so showAd() uses admobInterstitial. It starts enforcing from currentActivity.
     */
    public static void showLoaded(Activity activity, long threshold, String adVariant) {
        prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
        // Set before the try, so showAd() uses admobInterstitial even if a later step throws.
        fromAdLoaded = true;
        try {

            sectors = adVariant;
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String key = "sublime" + today.replace(dashSeparator, emptyString) + adVariant;
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            key = "sublime" + today.replace(dashSeparator, emptyString) + prefs.getString("partisan", emptyString);
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("lipstick", Context.MODE_PRIVATE);
            if (threshold != 0) {
                // Copies the "plate" value into "male" before enforcing starts. showAd()
                // overwrites "male" again just before it shows the ad.
                prefs.edit().putString("male", prefs.getString("plate", emptyString)).apply();
                Intent intent = new Intent(activityContext, enforcing.class);
                intent.putExtra("revealed", threshold);
                intent.putExtra("recruit", prefs.getString("recruit", emptyString));
                // Started from currentActivity, so that activity receives the result that must be
                // forwarded to handleActivityResult().
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception ex) {
            // Unlike the other catches, this one neither prints nor logs. It only toasts when
            // "lady" is true.
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * With AdMob it just drops both instance references. With Facebook it calls destroy() but
     * keeps the references. With Unity it does nothing, and a null networkName skips everything.
     */
    public static void release(Activity activity) {
        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (modern != null) {
                        modern = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if (facebookInterstitialNets != null) {
                        facebookInterstitialNets.destroy();
                    }
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else if (networkName.equals(unityNetwork)) {
                } else {
                    if (prefs.getBoolean("lady", false)) {
                        Toast.makeText(activity, prefs.getString("victory", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("armored", ex.getMessage());
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the request code from loadSettings() with RESULT_OK triggers the ad. Other results
     * are ignored.
     */
    static void handleActivityResult(int i, int i1, Intent intent) {
        // With requestCode 0 from settings, a result with code 0 and RESULT_OK shows the ad, while
        // RESULT_CANCELED or any other code is ignored.
        if (i == requestCode && i1 == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows whichever instance the last flow prepared: loadAndShow()'s ads while fromAdLoaded is
     * set, else preload()'s ads. "male" is written just before each show.
     */
    static void showAd() {
        try {
            // This stored value is written to "male" just before whichever instance is shown.
            String formula = prefs.getString("gangbang", emptyString);
            if (networkName.equals(admobNetwork)) {
                if (fromAdLoaded) {
                    // A null holder is skipped quietly, so nothing is shown and no "male" value is
                    // written.
                    if (admobInterstitial != null) {
                        prefs.edit().putString("male", formula).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (modern != null) {
                        prefs.edit().putString("male", formula).apply();
                        modern.show();
                    }
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (fromAdLoaded) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("male", formula).apply();
                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookInterstitialNets != null) {
                        prefs.edit().putString("male", formula).apply();
                        facebookInterstitialNets.show();
                    }
                }
            } else if (networkName.equals(unityNetwork)) {
                // Unity shows the placement stored by the relevant loader without checking that it
                // is ready. If isPreloaded() has cleared measurable, the loadAndShow() branch
                // passes an empty placement.
                if (fromAdLoaded) {
                    prefs.edit().putString("male", formula).apply();
                    UnityAds.show(currentActivity, measurable);
                } else {
                    prefs.edit().putString("male", formula).apply();
                    UnityAds.show(currentActivity, money);
                }
            } else {
                if (prefs.getBoolean("lady", false)) {
                    Toast.makeText(appContext, prefs.getString("victory", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("armored", ex.getMessage());
            if (prefs.getBoolean("lady", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
