package android.app.wallpaper;

/**
 * Fills a Robolectric gap: at sdk 35 its WallpaperManager shadow refers to this class, which the
 * android-all jar lacks, so every WallpaperManager call would throw NoClassDefFoundError.
 */
public final class WallpaperDescription
{
}
