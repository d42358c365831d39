// Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: initialize readies each
// placement asked about so far and reports it ready, and show reports a completed view, both on
// the main thread to the listener given to initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) {
            return true;
        }
        asked.add(placementId);
        return false;
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        for (final String placementId : asked) {
            ready.add(placementId);
            post(new Runnable() {
                @Override
                public void run() {
                    adsListener.onUnityAdsReady(placementId);
                }
            });
        }
        asked.clear();
    }

    public static void show(Activity activity, final String placementId) {
        if (!ready.contains(placementId)) {
            return;
        }
        final IUnityAdsListener shownTo = listener;
        post(new Runnable() {
            @Override
            public void run() {
                shownTo.onUnityAdsStart(placementId);
                shownTo.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
