/*
 * Test classpath only, not the platform class: Robolectric 4.18.1's ShadowWallpaperManager names
 * this API-36 class in its signatures, and android-all 35 lacks it, so without this empty
 * stand-in WallpaperManager cannot even load under sdk 35.
 */
package android.app.wallpaper;

/**
 * Left empty: only its name has to resolve when classes load.
 */
public final class WallpaperDescription {
}
