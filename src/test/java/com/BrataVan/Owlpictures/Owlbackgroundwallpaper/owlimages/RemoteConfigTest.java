/*
 * Robolectric tests of how vanessa's launch syncs the remote config. Each test starts from an
 * empty node and may seed the Gson cache in "huntsville", with its version in "traverse". It then
 * serves a config, launches, and checks which config won. remote reads the node back through a
 * single-value listener, and the "lady" flag is true after each launch that ran a config whose
 * strategy is "debug".
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Before
    public void emptyNode() {
        Support.serve(0, null);
    }

    private static commanding cached() {
        // Decodes the cached config; an empty cache string yields null from Gson.
        return new Gson().fromJson(Support.prefs().getString("huntsville", ""), commanding.class);
    }

    private static void cache(String strategy, long version) {
        commanding config = Support.config("", "", "", "");
        config.strategy = strategy;
        // Stores the config and its version together, in the same keys the app's cache uses.
        Support.prefs().edit().putString("huntsville", new Gson().toJson(config)).putLong("traverse", version).commit();
    }

    private static first remote() {
        // A one-element array lets the listener hand its value out of the inner class.
        first[] answer = new first[1];
        FirebaseDatabase.getInstance().getReference(Support.NODE).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                answer[0] = snapshot.getValue(first.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener runs only once the main looper idles; if it never runs, or the node is
        // empty, the result is null.
        ShadowLooper.idleMainLooper();
        return answer[0];
    }

    @Test
    public void firstLaunchCachesAndPublishesTheDefaults() {
        Support.launch(vanessa.class);

        // With an empty node, the launch caches built-in defaults at version 100 and writes them
        // to the node: the cached forefront of 10 and the published newsgroup of 20 both come from
        // these defaults.
        assertEquals(100, Support.prefs().getLong("traverse", 0));
        assertEquals(10, cached().forefront);
        assertEquals("normal", cached().strategy);
        first published = remote();
        assertEquals(100, published.skate);
        assertEquals(20, published.humour.newsgroup);
        assertEquals("keep", published.humour.tees);
    }

    @Test
    public void sameRemoteVersionKeepsTheCacheAndRunsIt() {
        cache("debug", 5);
        // The server also has version 5, with strategy "normal", so the cached "debug" config is
        // kept and run.
        Support.serve(5, Support.config("", "", "", ""));
        Support.launch(vanessa.class);

        assertEquals("debug", cached().strategy);
        assertTrue(Support.prefs().getBoolean("lady", false));
    }

    @Test
    public void newRemoteVersionReplacesTheCache() {
        commanding config = Support.config("", "", "", "");
        config.strategy = "debug";
        config.forefront = 4;
        // Version 7 differs from the cached version, so the served config replaces the cache and
        // sets "traverse" to 7.
        Support.serve(7, config);
        Support.launch(vanessa.class);

        assertEquals(7, Support.prefs().getLong("traverse", 0));
        assertEquals(4, cached().forefront);
        assertTrue(Support.prefs().getBoolean("lady", false));
    }

    @Test
    public void offlineUsesTheCacheOnlyFromTheDefaultVersionOn() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so only the cache can be used.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // At version 100 the cached debug config runs; at 99, one below the default version, it is
        // passed over.
        cache("debug", 100);
        Support.launch(vanessa.class);
        assertTrue(Support.prefs().getBoolean("lady", false));

        cache("debug", 99);
        Support.launch(vanessa.class);
        assertFalse(Support.prefs().getBoolean("lady", false));
        // Nothing is published to the node while offline.
        assertNull(remote());
    }
}
