package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What the tests share: the app's preferences, the remote node, launching and waiting. */
final class Support {
    static final String NODE = "config/owlimages";

    private Support() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lipstick", Context.MODE_PRIVATE);
    }

    /** Today's counter key as sigh builds it, for example "sublime20261217gallerynow". */
    static String today(String counter, String slot) {
        return counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + slot;
    }

    /** Stores a remote config as the server's owner would; null empties the node. */
    static void serve(long version, commanding config) {
        first envelope = null;
        if (config != null) {
            envelope = new first();
            envelope.skate = version;
            envelope.humour = config;
        }
        FirebaseDatabase.getInstance().getReference(NODE).setValue(envelope);
    }

    /** A config that keeps ads on (ortho equals grass) with the given slots. */
    static commanding config(String ions21, String ions22, String ions31, String ions32) {
        commanding config = new commanding();
        config.ortho = 100;
        config.forefront = 20;
        config.newsgroup = 50;
        config.musician = 3;
        config.tees = "keep";
        config.viper = "store";
        config.strategy = "normal";
        config.ions21 = ions21;
        config.ions22 = ions22;
        config.ions31 = ions31;
        config.ions32 = ions32;
        return config;
    }

    static <T extends android.app.Activity> ActivityController<T> launch(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Lets background work and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
