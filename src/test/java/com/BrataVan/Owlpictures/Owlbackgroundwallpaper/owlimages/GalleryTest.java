/*
 * Robolectric tests, with native graphics, of the gallery screen's preview and its apply, save and
 * share buttons. Each test starts from an empty remote node and a launched vanessa. select moves
 * the gallery, then waits until the preview's top-left pixel matches the color for that position,
 * which shows the decoded picture is the selected one. Save and share must first raise only the
 * storage permission prompt, and grantStorage completes the action. The tests then inspect the
 * wallpaper, the files, the shared intent and the preference counters.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Top-left pixel colors of the first three pictures, indexed by gallery position in select.
     */
    private static final int BLUE = 0xFF1E3A8A, GREEN = 0xFF166534, PURPLE = 0xFF6B21A8;

    private vanessa activity;
    private Gallery gallery;

    @Before
    public void launch() {
        // Empties the node, so the screen runs without a served config.
        Support.serve(0, null);
        activity = Support.launch(vanessa.class).get();
        gallery = activity.findViewById(R.id.thunder);
    }

    private void select(int position) throws InterruptedException {
        gallery.setSelection(position);
        ImageView preview = activity.findViewById(R.id.immense);
        // Polls because the preview bitmap appears only after background work; the color array has
        // three entries, so only positions 0 to 2 can be checked.
        Support.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0) == new int[]{BLUE, GREEN, PURPLE}[position]);
    }

    private void grantStorage() {
        // Grants the permission to the app, then delivers the granted result to the screen by
        // hand, as the system prompt would after the user agrees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The system's permission prompt is the only screen that opens. */
    private void assertAskedForStorageOnly() {
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was started, so the action waited for the grant instead of going on.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchLoadsSettingsAndGalleryAndPreviewsTheSelection() throws Exception {
        assertEquals("drawable", Support.prefs().getString("dividing", ""));
        assertEquals("launched", Support.prefs().getString("male", ""));
        // The adapter holds four pictures, though select has colors for only the first three.
        assertEquals(4, gallery.getAdapter().getCount());
        // Selecting position 2 must bring the purple picture into the preview.
        select(2);
    }

    @Test
    public void applyButtonSetsWallpaperCountsAndOpensResult() throws Exception {
        select(1);
        activity.findViewById(R.id.denny).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The system wallpaper's top-left pixel is green, so the picture at position 1 was
        // applied.
        assertEquals(GREEN, wallpaper.getPixel(0, 0));
        assertEquals(1, Support.prefs().getLong("voted", 0));
        assertEquals(1, Support.prefs().getLong("wesley", 0));
        // This message is the line the result screen shows under its title.
        assertEquals("Wallpaper applied", Support.prefs().getString("timely", ""));
        assertEquals(reusable.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveButtonAsksForStorageThenCopiesToDownloads() throws Exception {
        select(1);
        activity.findViewById(R.id.linkages).performClick();
        assertAskedForStorageOnly();
        // Position 1 is owl2, so the file is owl_owl2_hd.png in the public Downloads folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "owl_owl2_hd.png");
        assertFalse(saved.exists());

        grantStorage();
        byte[] original;
        try (InputStream in = activity.getResources().openRawResource(R.drawable.owl2)) {
            original = in.readAllBytes();
        }
        // Byte equality with the raw resource shows that the file is a copy of the PNG, not a
        // re-encoded bitmap.
        assertTrue(java.util.Arrays.equals(original, Files.readAllBytes(saved.toPath())));
        // The saved path was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertEquals("Saved to Downloads: owl_owl2_hd.png", Support.prefs().getString("timely", ""));
        assertEquals(reusable.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the permission held, a click saves at once.
        select(0);
        activity.findViewById(R.id.linkages).performClick();
        assertTrue(new File(saved.getParentFile(), "owl_owl1_hd.png").exists());
        // Both saves count, so "neighbour" and "bald" are 2.
        assertEquals(2, Support.prefs().getLong("neighbour", 0));
        assertEquals(2, Support.prefs().getLong("bald", 0));
    }

    @Test
    public void shareButtonSharesThePngThroughTheFileProvider() throws Exception {
        select(2);
        activity.findViewById(R.id.mechanisms).performClick();
        assertAskedForStorageOnly();
        grantStorage();

        // After the grant, the share goes out as a chooser wrapping the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getData();
        // The URI comes from the app's file provider, under the shared path, with the name
        // image_hd.png.
        assertEquals("content://com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages/shared/image_hd.png", uri.toString());
        // Decoding through the content resolver and finding purple shows that the shared file is
        // the picture at position 2.
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertEquals(PURPLE, shared.getPixel(0, 0));
    }
}
