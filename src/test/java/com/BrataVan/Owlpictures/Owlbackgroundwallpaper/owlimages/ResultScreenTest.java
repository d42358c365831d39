/*
 * Robolectric tests of the result screen reusable, opened with the intent that a real wallpaper
 * apply produces. open can swap the cached remote config before building the screen. The tests
 * check the screen's texts, the rating prompt, the pearson link's store, web and more-apps
 * targets, the solvent button's layout and the close button.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * The app's package id, used in the store and web listing links.
     */
    private static final String PACKAGE = "com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages";

    private Intent opened;

    /** Applies a wallpaper in the gallery, as a user would, and keeps the intent it opens. */
    @Before
    public void applyWallpaper() {
        Support.serve(0, null);
        vanessa gallery = Support.launch(vanessa.class).get();
        gallery.findViewById(R.id.denny).performClick();
        // Keeps the intent the gallery started after applying, so every test opens the screen with
        // the same extras.
        opened = shadowOf(gallery).getNextStartedActivity();
    }

    private ActivityController<reusable> open(commanding config) {
        if (config != null) {
            // Writes only the config and leaves "traverse" as it is; the screen's behavior follows
            // this cached copy.
            Support.prefs().edit().putString("huntsville", new Gson().toJson(config)).commit();
        }
        return Robolectric.buildActivity(reusable.class, opened).setup();
    }

    private static String text(reusable screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleLineAndRatingPromptOnlyBeforeAnyAdToday() {
        // With no ad shown today, the rating prompt and the cheer view appear.
        reusable screen = open(null).get();
        assertEquals("Done", text(screen, R.id.meter));
        assertEquals("Wallpaper applied", text(screen, R.id.howard));
        assertEquals("Enjoying the owls? Rate the app!", text(screen, R.id.infinite));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cheer).getVisibility());

        // One shown ad today, counted under allslots, swaps the prompt for the thanks line and
        // hides cheer.
        Support.prefs().edit().putLong(Support.today("sublime", "allslots"), 1).commit();
        screen = open(null).get();
        assertEquals("Thanks for using Owl Wallpapers", text(screen, R.id.infinite));
        assertEquals(View.GONE, screen.findViewById(R.id.cheer).getVisibility());
    }

    @Test
    public void pearsonOpensTheStoreAppThenTheGallery() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registers a store app for the market link, so that the screen can resolve it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);

        reusable screen = open(null).get();
        screen.findViewById(R.id.pearson).performClick();
        Intent listing = shadowOf(screen).getNextStartedActivity();
        assertEquals(market.getData(), listing.getData());
        // The listing opens inside the store package, and "skins" counts this first click.
        assertEquals("com.android.vending", listing.getComponent().getPackageName());
        assertEquals(1, Support.prefs().getLong("skins", 0));

        screen.findViewById(R.id.pearson).performClick();
        // With the default config, the second click opens quota, which lists the same four
        // pictures as the gallery.
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(quota.class.getName(), more.getComponent().getClassName());
        quota wallpapers = Robolectric.buildActivity(quota.class, more).setup().get();
        assertEquals(4, ((Gallery) wallpapers.findViewById(R.id.thunder)).getAdapter().getCount());
    }

    @Test
    public void pearsonFallsBackToTheWebListingThenFollowsViperToMoreApps() {
        commanding config = Support.config("", "", "", "");
        // viper "ALWAYS" turns the second click into the more-apps web link.
        config.viper = "ALWAYS";
        ActivityController<reusable> controller = open(config);
        reusable screen = controller.get();
        // No store app is registered here, so the first click falls back to the https listing.
        screen.findViewById(R.id.pearson).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.pearson).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/developer?id=BrataVan", more.getDataString());
        // The more-apps link is started in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, more.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Coming back from the more-apps link closes the screen.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void solventHidesOncePastTheRemoteThresholds() {
        reusable screen = open(null).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.solvent).getVisibility());

        commanding config = Support.config("", "", "", "");
        // tees "trim" with musician 0 hides solvent, centers pearson and drops its right
        // alignment; "amanath" counts the hide.
        config.tees = "trim";
        config.musician = 0;
        screen = open(config).get();
        assertEquals(View.GONE, screen.findViewById(R.id.solvent).getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.findViewById(R.id.pearson).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(1, Support.prefs().getLong("amanath", 0));
    }

    @Test
    public void computingClosesTheScreen() {
        reusable screen = open(null).get();
        screen.findViewById(R.id.computing).performClick();
        assertTrue(screen.isFinishing());
    }
}
