// Stand-in, for the tests only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
// class in a method signature, and the SDK 35 jar that the tests run on lacks it, so Robolectric
// could not shadow WallpaperManager without it. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
