package com.torrebex.englishquotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import dalvik.system.CloseGuard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a start, for the tests and AppStart: Android's launch of the manifest's
 * launcher activity, the device's media and storage, and the opening of the activity that the
 * splash screen starts.
 */
public class App {

    /**
     * Robolectric's part as the device: media info for the app's sounds, and one external storage
     * that holds the public Pictures folder, as on a device.
     */
    public static void host() {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        for (int id : new int[]{R.raw.sound, R.raw.sound2}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.torrebex.englishquotes/" + id),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /**
     * Launches the launcher activity and returns the MainActivity that it opens. With wait false
     * the splash's progress wait is cut short (its thread is interrupted) once the table is built.
     */
    public static MainActivity start(boolean wait) throws InterruptedException {
        // The app leaves its cursors open; Robolectric would print a warning for each.
        CloseGuard.setEnabled(false);
        host();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashScreen splash = (SplashScreen) Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        int size = splash.dataCollection.allDataList.size();
        while (rows(splash.mainSQLite, size) != size) {
            Thread.sleep(20);
        }
        if (!wait) {
            splash.thread.interrupt();
        }
        splash.thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        return open(splash, MainActivity.class);
    }

    private static int rows(DatabaseSQLite database, int size) {
        try (Cursor cursor = database.readData(0, size)) {
            return cursor.getCount();
        }
    }

    /** Opens the activity that the given one started last, as Android would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError(type.getSimpleName() + " was not started: " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the quote list of a Category tab row, as a tap does. */
    public static CategoryQuota category(MainActivity main, int row) {
        RecyclerView categories = main.findViewById(R.id.categoryRecyclerView);
        categories.getChildAt(row).performClick();
        return open(main, CategoryQuota.class);
    }

    /** Taps the favourite button of a quote list row. */
    public static void like(CategoryQuota quota, int row) {
        RecyclerView list = quota.findViewById(R.id.recyclerView);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.linearLikeId).performClick();
    }

    /** Opens a screen's menu popup and taps one of its entries. */
    public static void menu(Activity activity, int entry) {
        activity.findViewById(R.id.screenMenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** Opens Favorite from the drawer. */
    public static Favorite favourites(MainActivity main) {
        NavigationView navigation = main.findViewById(R.id.nav_menu);
        navigation.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        return open(main, Favorite.class);
    }

    /** Cursors, players and other closeables that are open now, as Robolectric's CloseGuard counts them. */
    public static int openCloseables() {
        return ShadowCloseGuard.getErrors().size();
    }
}
