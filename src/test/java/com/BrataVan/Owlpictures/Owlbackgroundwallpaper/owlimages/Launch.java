/*
 * Renders the gallery screen once and saves its window as an image for viewing. It builds vanessa
 * directly, waits until the preview holds a drawable, then draws the decor view into a bitmap of
 * the same size and compresses it.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches vanessa as the host would and writes a picture of its window to
 * target/vanessa.png. Run with mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // Built without Support.launch, so no config is served and the main looper is not idled
        // first.
        vanessa activity = Robolectric.buildActivity(vanessa.class).setup().get();
        ImageView preview = activity.findViewById(R.id.immense);
        // The preview is filled by background work, so drawing before this could catch it without
        // a picture.
        Support.waitFor(() -> preview.getDrawable() != null);
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/vanessa.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
