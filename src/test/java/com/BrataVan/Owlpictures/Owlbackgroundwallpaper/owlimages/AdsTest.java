/*
 * Robolectric tests of the ad slots. Each test serves a remote config through Support.serve and
 * launches the gallery or result screen. It then reads back the "male" state string and today's
 * shown and clicked counters from the shared preferences. Slot strings carry eight comma-separated
 * fields, as summarized parses them, and within a test each further config uses a higher version
 * so that it replaces the cached copy. Launch slots pass through the enforcing countdown and its
 * activity result, while preloaded slots are checked with sigh.isPreloaded.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Reads the "male" preference, which the tests compare against "countdown", "adshown",
     * "launched" and "idle"; a missing key reads as an empty string.
     */
    private static String male() {
        return Support.prefs().getString("male", "");
    }

    /**
     * Reads today's "sublime" counter for a slot, the same key sigh.shownToday reads; a missing
     * key counts as 0.
     */
    private static long shown(String slot) {
        return Support.prefs().getLong(Support.today("sublime", slot), 0);
    }

    /** Scrolls past forefront + 5 item views, the point where the gallery asks for its ad. */
    private static void scroll(vanessa screen) {
        Gallery gallery = screen.findViewById(R.id.thunder);
        Adapter adapter = gallery.getAdapter();
        // The served config's forefront is 20, so 26 getView calls go past forefront + 5 = 25, and
        // cycling the position with i % 4 stays inside the gallery's four items.
        for (int i = 0; i < 26; i++) {
            adapter.getView(i % 4, null, gallery);
        }
        // Drains the main looper so any work queued by the getView calls runs before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Launches the gallery with a remote config whose launch slot (ions21) is the given one. */
    private static vanessa launchWith(long version, String slot) {
        // Only the launch slot is filled; the empty strings leave ions22, ions31 and ions32 blank.
        Support.serve(version, Support.config(slot, "", "", ""));
        return Support.launch(vanessa.class).get();
    }

    private static ShadowActivity.IntentForResult countdown(long version, String slot) {
        // Returns null when the launch started no activity for result, which is how the tests tell
        // that no countdown, and so no ad, followed.
        return shadowOf(launchWith(version, slot)).getNextStartedActivityForResult();
    }

    @Test
    public void gallerySlotAtLaunchCountsDownThenShows() {
        // In the slot "3,0,1,5,5,1000,admob,unit21" the first field, 3, becomes the countdown's
        // "revealed" seconds, which are checked below.
        vanessa gallery = launchWith(2, "3,0,1,5,5,1000,admob,unit21");
        ShadowActivity.IntentForResult countdown = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(enforcing.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(7, countdown.requestCode);
        assertEquals(3, countdown.intent.getLongExtra("revealed", 0));
        assertEquals("countdown", male());

        // Starts the countdown with the intent the gallery built, so its text and delay come from
        // the gallery's extras.
        enforcing timer = Robolectric.buildActivity(enforcing.class, countdown.intent).setup().get();
        ViewGroup content = timer.findViewById(android.R.id.content);
        assertEquals("Your ad starts in a moment", ((TextView) content.getChildAt(0)).getText().toString());
        // After 2 of the 3 seconds the delayed finish has not run; one more second reaches 3 ×
        // 1000 ms, and it sets RESULT_OK and finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(timer.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());

        // Handing RESULT_OK back to the gallery is what shows the ad and raises both the slot's
        // shown counter and the all-slots shown counter to 1.
        shadowOf(gallery).receiveResult(countdown.intent, Activity.RESULT_OK, null);
        assertEquals("adshown", male());
        assertEquals(1, shown("gallerynow"));
        assertEquals(1, shown("allslots"));
    }

    @Test
    public void leavingTheCountdownEarlyShowsNoAd() {
        ShadowActivity.IntentForResult countdown = countdown(2, "3,0,1,5,5,1000,admob,unit21");
        ActivityController<enforcing> timer = Robolectric.buildActivity(enforcing.class, countdown.intent).setup();
        // Pausing after one second removes the pending callback and finishes at once. Idling five
        // more seconds shows that the callback never fires later, so the result stays at the
        // default RESULT_CANCELED.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        timer.pause();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(timer.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(timer.get()).getResultCode());
    }

    @Test
    public void unityLaunchSlotShowsAgainOnceItsPlacementIsReady() {
        // Appending nanoTime gives each run a fresh Unity placement name.
        String slot = "0,0,1,9,9,1000,unity,game#placeL" + System.nanoTime();
        launchWith(2, slot);
        // A second launch with a newer version shows the slot again; each completed Unity view
        // adds to today's "seether" click counter, so it reaches 2.
        launchWith(3, slot);
        assertEquals(2, Support.prefs().getLong(Support.today("seether", "gallerynow"), 0));
    }

    @Test
    public void noGalleryAdPastTheDailyLimitOrClickCapOrForABadSlot() {
        // Five shows today against a fourth field of 5 means no countdown.
        Support.prefs().edit().putLong(Support.today("sublime", "gallerynow"), 5).commit();
        assertNull(countdown(2, "3,0,1,5,9,1000,admob,unit21"));
        // Five clicks today against a fifth field of 5 also means no countdown, even with the
        // fourth field raised to 9.
        Support.prefs().edit().putLong(Support.today("sublime", "gallerynow"), 0)
                .putLong(Support.today("seether", "gallerynow"), 5).commit();
        assertNull(countdown(3, "3,0,1,9,5,1000,admob,unit21"));
        Support.prefs().edit().putLong(Support.today("seether", "gallerynow"), 0).commit();
        // A seven-field slot and a non-number second field both parse to all zeros, so neither
        // starts a countdown; the same valid slot with fresh counters then does.
        assertNull(countdown(4, "3,0,1,9,9,1000,admob"));
        assertNull(countdown(5, "3,x,1,9,9,1000,admob,unit21"));
        assertNotNull(countdown(6, "3,0,1,9,9,1000,admob,unit21"));
    }

    @Test
    public void galleryPreloadShowsWhileScrollingAndPreloadsAgainOnReturn() {
        // Only ions22, the gallery's preload slot, is filled, so no countdown starts at launch.
        Support.serve(2, Support.config("", "0,0,1,5,5,1000,facebook,unit22", "", ""));
        ActivityController<vanessa> controller = Support.launch(vanessa.class);
        vanessa gallery = controller.get();
        assertTrue(sigh.isPreloaded(gallery));

        // Scrolling past the threshold shows the preloaded ad and uses it up.
        scroll(gallery);
        assertEquals("adshown", male());
        assertEquals(1, shown("gallerylater"));
        assertFalse(sigh.isPreloaded(gallery));

        // A pause and resume loads a fresh preload for the next time.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(sigh.isPreloaded(gallery));
    }

    @Test
    public void resultScreenShowsItsSlotAtOpenAndItsPreloadOnSolvent() {
        // ions31 is shown as the result screen opens, and ions32 is preloaded for the solvent
        // button.
        Support.serve(2, Support.config("", "", "0,0,1,5,5,1000,admob,unit31", "0,0,1,5,5,1000,admob,unit32"));
        vanessa gallery = Support.launch(vanessa.class).get();
        gallery.findViewById(R.id.denny).performClick();
        // Feeds the intent that applying a wallpaper started into a real result-screen controller.
        ActivityController<reusable> controller = Robolectric.buildActivity(reusable.class, shadowOf(gallery).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        reusable screen = controller.get();
        assertEquals("adshown", male());
        assertEquals(1, shown("resultnow"));
        assertTrue(sigh.isPreloaded(screen));

        // Back from the ad, the screen stays with its preload ready.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        // Returning from the ad sets the state to "idle" without closing the screen.
        assertEquals("idle", male());
        assertTrue(sigh.isPreloaded(screen));

        // The first solvent click spends the preload as an ad; the second click then finishes the
        // screen.
        screen.findViewById(R.id.solvent).performClick();
        assertEquals("adshown", male());
        assertEquals(1, shown("resultlater"));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.solvent).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachNetworkCarriesTheGallerySlotToTheScreen() {
        String[] units = {"admob,unitA", "facebook,unitF", "unity,game#placeU" + System.nanoTime()};
        for (int i = 0; i < units.length; i++) {
            // Versions 10, 11 and 12 each replace the cached config, and clearing "male" makes
            // each pass's "adshown" its own.
            Support.serve(10 + i, Support.config("", "0,0,1,9,9,1000," + units[i], "", ""));
            Support.prefs().edit().putString("male", "").commit();
            scroll(Support.launch(vanessa.class).get());
            assertEquals(units[i], "adshown", male());
            // The gallerylater key is the same for all three passes today, so it climbs to i + 1.
            assertEquals(units[i], i + 1, shown("gallerylater"));
        }
        // The completed Unity view counts in today's click counter.
        assertEquals(1, Support.prefs().getLong(Support.today("seether", "allslots"), 0));
    }
}
