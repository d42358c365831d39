/*
 * Robolectric tests of the ad rules: summarized's slot parsing, the start-after, step and limit
 * check in sigh.isDue, and sigh's daily counters, which read only today's keys.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Joins the eight parsed fields in slot order, so one string compares them all.
     */
    private static String parsed(String slot) {
        summarized s = new summarized(slot);
        return s.threshold + "," + s.startAfter + "," + s.every + "," + s.dailyLimit + "," + s.interval + ","
                + s.maxAdapters + "," + s.network + "," + s.adUnit;
    }

    @Test
    public void summarizedParsesEightFieldsOrNothing() {
        // Spaces are trimmed, the network is lower-cased, a ninth field is ignored, and a zero
        // fifth field reads as 1.
        assertEquals("5,3,2,10,1,1,admob,x", parsed("5, 3,2,10,0,1, AdMob ,x,extra"));
        // Seven fields, a non-number or a blank numeric field each leave every number at 0 and
        // both strings empty.
        assertEquals("0,0,0,0,0,0,,", parsed("5,3,2,10,4,1,admob"));
        assertEquals("0,0,0,0,0,0,,", parsed("5,3,two,10,4,1,admob,x"));
        assertEquals("0,0,0,0,0,0,,", parsed("5,3,2, ,4,1,admob,x"));
        assertEquals("0,0,0,0,0,0,,", parsed("5,3,2,ten,4,1,admob,x"));
        assertEquals("0,0,0,0,0,0,,", parsed("5,3,2,10,4, ,admob,x"));
    }

    @Test
    public void fertilizerStartsAfterThenEveryStepWhileUnderTheLimit() {
        Activity activity = Support.launch(vanessa.class).get();
        // The slot's "adaptersv" count of 5 is under the limit of 6 in the loop but not under the
        // limit of 5 in the last call.
        Support.prefs().edit().putLong("adaptersv", 5).commit();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            due.append(sigh.isDue(activity, "v", 3L, 2L, 6L) ? 'T' : '.');
        }
        // Start-after 3 makes the first three calls false; from the fourth call on, every second
        // call is due.
        assertEquals("...T.T.T", due.toString());
        assertEquals(false, sigh.isDue(activity, "v", 3L, 1L, 5L));
    }

    @Test
    public void dailyCountersReadOnlyToday() {
        Activity activity = Support.launch(vanessa.class).get();
        // The key for another day holds 7 and is ignored; only today's sublime and seether keys
        // are read.
        Support.prefs().edit().putLong("sublime20000101v", 7).putLong(Support.today("sublime", "v"), 2)
                .putLong(Support.today("seether", "v"), 3).putLong(Support.today("seether", "w"), 4).commit();
        assertEquals(2, sigh.shownToday(activity, "v"));
        assertEquals(3, sigh.clickedToday(activity, "v"));
        // Slot "w" has only clicks, so its shown count is 0.
        assertEquals(0, sigh.shownToday(activity, "w"));
    }
}
