// Placeholder for an Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names and
// android-all 15 lacks; without it, setWallpaper(...) throws NoClassDefFoundError on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
