/*
 * Robolectric tests of FullScreen, a ViewPager2 of quotes opened from a quote list's menu
 * (activity 1) or from the favourites menu (activity 2). Each test starts from App.start(false).
 * Helpers move the pager without animation and then idle, read widths as drawn, and count the
 * page-change callbacks registered on the pager. The tests cover paging and favouriting in
 * category, author and favourites modes, the empty state, share, save and wallpaper, the category
 * and control buttons, the swipe hint, and back navigation.
 */
package com.torrebex.englishquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrebex.englishquotes.Database.FavoriteSQLite;
import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {

    MainActivity main;

    @Before
    public void start() throws Exception {
        main = App.start(false);
    }

    /** Full screen from a quote list's menu (activity 1). */
    private FullScreen fromCategory(int row) {
        CategoryQuota quota = App.category(main, row);
        App.menu(quota, R.id.fullScreen);
        return App.open(quota, FullScreen.class);
    }

    /** Full screen from the favourites' menu (activity 2). */
    private FullScreen fromFavourites() {
        Favorite favorite = App.favourites(main);
        App.menu(favorite, R.id.fullScreen);
        return App.open(favorite, FullScreen.class);
    }

    private static ViewPager2 pager(FullScreen full) {
        return full.findViewById(R.id.viewPager);
    }

    private static void page(FullScreen full, int position) {
        // false jumps without a smooth scroll; the idle lets the page-change callback run and the
        // page bind.
        pager(full).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Widths are read after a frame, as drawn, not as set. */
    private static int width(FullScreen full, int id) {
        // A width above zero shows that the label was measured and drawn after its text changed,
        // not merely given text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return full.findViewById(id).getWidth();
    }

    /** The page-change callbacks that the screen has registered on its pager. */
    private static int callbacks(FullScreen full) {
        // mExternalPageChangeCallbacks and its mCallbacks list are ViewPager2 internals read by
        // reflection, so these names depend on the ViewPager2 library in use.
        List<?> callbacks = ReflectionHelpers.getField(ReflectionHelpers.getField(pager(full), "mExternalPageChangeCallbacks"), "mCallbacks");
        return callbacks.size();
    }

    private static String text(FullScreen full, int id) {
        return ((TextView) full.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryModePagesThroughTheCategoryAndFavouritesTheShownQuote() {
        FullScreen full = fromCategory(1);
        // Alone has three quotes here; the header shows its name, its icon and a favourite count
        // of 0.
        assertEquals(3, pager(full).getAdapter().getItemCount());
        assertEquals("Alone", text(full, R.id.fullScreenCategoryName));
        assertEquals(R.drawable.alone, shadowOf(((ImageView) full.findViewById(R.id.fullScreenCategoryIcon)).getDrawable()).getCreatedFromResId());
        assertEquals("0", text(full, R.id.fullScreenFavoriteCount));
        assertTrue(width(full, R.id.fullScreenFavoriteCount) > 0);

        // The number of open closeables is taken before paging and favouriting; the same number
        // afterwards means those steps left no cursor open.
        int open = App.openCloseables();
        page(full, 2);
        assertTrue(width(full, R.id.fullScreenFavoriteCount) > 0);
        // Paging must not register another callback, so exactly one stays registered.
        assertEquals(1, callbacks(full));
        // The favourite button acts on the page shown, index 2, and the count becomes 1;
        // mainTextArray.get(2) is that page's quote.
        full.findViewById(R.id.fullScreenFavorite).performClick();
        assertEquals("1", text(full, R.id.fullScreenFavoriteCount));
        assertEquals(open, App.openCloseables());
        String quote = full.mainTextArray.get(2);

        Favorite favorite = App.favourites(main);
        RecyclerView list = favorite.findViewById(R.id.favouriteRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // The favourites row shows as its main text only the part before the "*" separator.
        assertEquals(quote.split("\\*")[0], ((TextView) row.findViewById(R.id.mainTextId)).getText().toString());
        assertEquals("Alone", ((TextView) row.findViewById(R.id.favouriteCategoryText)).getText().toString());

        // A second tap unfavourites the quote, the count returns to 0 and the favourites table is
        // empty.
        full.findViewById(R.id.fullScreenFavorite).performClick();
        assertEquals("0", text(full, R.id.fullScreenFavoriteCount));
        assertEquals(0, new FavoriteSQLite(full).readData().getCount());
    }

    @Test
    public void authorModePagesThroughTheAuthorsQuotesWithTheAuthorIcon() {
        // Author mode is reached through the first author's list. It must have as many pages as
        // that list has rows, every quote must contain the author's name, and the icon is the
        // author drawable.
        RecyclerView authors = main.findViewById(R.id.authorRecyclerView);
        authors.getChildAt(0).performClick();
        CategoryQuota quota = App.open(main, CategoryQuota.class);
        App.menu(quota, R.id.fullScreen);
        FullScreen full = App.open(quota, FullScreen.class);
        String name = quota.categoryText;
        assertEquals(name, text(full, R.id.fullScreenCategoryName));
        assertEquals(quota.adapter.getItemCount(), pager(full).getAdapter().getItemCount());
        for (String quote : full.mainTextArray) {
            assertTrue(quote.contains(name));
        }
        assertEquals(R.drawable.author, shadowOf(((ImageView) full.findViewById(R.id.fullScreenCategoryIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesModeFollowsEachPagesCategoryAndDropsAnUnfavourite() {
        // Alone is liked first, then Amazing. Newest first puts Amazing on page 0, and the
        // header's category follows the page shown.
        App.like(App.category(main, 1), 0);
        App.like(App.category(main, 2), 0);
        FullScreen full = fromFavourites();
        assertEquals(2, pager(full).getAdapter().getItemCount());
        assertTrue(width(full, R.id.fullScreenCategoryName) > 0);
        assertTrue(width(full, R.id.fullScreenFavoriteCount) > 0);
        page(full, 0);
        assertEquals("Amazing", text(full, R.id.fullScreenCategoryName));
        page(full, 1);
        assertEquals("Alone", text(full, R.id.fullScreenCategoryName));
        assertEquals("2", text(full, R.id.fullScreenFavoriteCount));
        assertTrue(width(full, R.id.fullScreenCategoryName) > 0);

        int open = App.openCloseables();
        // Unfavouriting in favourites mode drops the page from the adapter and lowers the count,
        // again without leaving a new closeable open.
        full.findViewById(R.id.fullScreenFavorite).performClick();
        assertEquals(1, pager(full).getAdapter().getItemCount());
        assertEquals("1", text(full, R.id.fullScreenFavoriteCount));
        assertEquals(open, App.openCloseables());
    }

    @Test
    public void favouritesModeWithoutFavouritesShowsTheEmptyState() {
        // With no favourites, the pager is empty, the empty-state view is visible and the
        // quick-access bar is INVISIBLE.
        FullScreen full = fromFavourites();
        assertEquals(0, pager(full).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, full.findViewById(R.id.noFavorite).getVisibility());
        assertEquals(View.INVISIBLE, full.findViewById(R.id.fullScreenQuickAccess).getVisibility());
    }

    @Test
    public void shareSaveAndWallpaper() {
        // Row 3 is Angry. Share starts a chooser carrying the first quote with "*" replaced by an
        // em dash.
        FullScreen full = fromCategory(3);
        full.findViewById(R.id.fullScreenShare).performClick();
        Intent share = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(full.mainTextArray.get(0).replace("*", "—"),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Without the permission, save only asks; after the grant it writes the first page's card
        // as <key>.jpeg.
        full.findViewById(R.id.fullScreenSave).performClick();
        assertNotNull(shadowOf(full).getLastRequestedPermission());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                full.getString(R.string.app_name) + "/" + full.keyArrayList.get(0) + ".jpeg");
        assertFalse(saved.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(EasyAccess.getPermissionString());
        full.findViewById(R.id.fullScreenSave).performClick();
        assertTrue(saved.length() > 0);

        // The wallpaper button asks in a dialog; No closes it and sets nothing, Yes sets a system
        // wallpaper bitmap.
        full.findViewById(R.id.fullScreenWallpaper).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.noDialog).performClick();
        assertFalse(ask.isShowing());
        WallpaperManager wallpaper = WallpaperManager.getInstance(full);
        assertEquals(null, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
        full.findViewById(R.id.fullScreenWallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesDialog).performClick();
        assertNotNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void categoryButtonOpensTheCategorysList() {
        // Row 4 is Anniversary; the category button starts its list.
        FullScreen full = fromCategory(4);
        full.findViewById(R.id.fullScreenCategory).performClick();
        Intent intent = shadowOf(full).getNextStartedActivity();
        assertEquals(CategoryQuota.class.getName(), intent.getComponent().getClassName());
        assertEquals("Anniversary", intent.getStringExtra("categoryText"));
    }

    @Test
    public void controlButtonHidesAndShowsTheQuickControls() {
        FullScreen full = fromCategory(1);
        View control = full.findViewById(R.id.fullScreenQuickControlIcon);
        // The control icon toggles the quick controls: the first tap disables share and wallpaper,
        // and the second enables share again.
        control.performClick();
        assertFalse(full.findViewById(R.id.fullScreenShare).isEnabled());
        assertFalse(full.findViewById(R.id.fullScreenWallpaper).isEnabled());
        control.performClick();
        assertTrue(full.findViewById(R.id.fullScreenShare).isEnabled());
    }

    @Test
    public void handHintShowsForMoreThanThreeQuotesUntilSwipedPastTheSecond() {
        // Four favourites, more than three, make the hand hint show. Page 1 leaves the stored flag
        // on, page 2 turns it off, and a new favourites full screen then hides the hint.
        for (int row = 0; row < 4; row++) {
            App.like(App.category(main, row), 0);
        }
        FullScreen full = fromFavourites();
        assertEquals(View.VISIBLE, full.findViewById(R.id.fullscreenAnimationLayout).getVisibility());
        page(full, 1);
        assertTrue(new EasyAccess(full).getFullscreenAnimation());
        page(full, 2);
        assertFalse(new EasyAccess(full).getFullscreenAnimation());
        assertEquals(View.GONE, fromFavourites().findViewById(R.id.fullscreenAnimationLayout).getVisibility());
    }

    @Test
    public void backReturnsWhereItCameFrom() {
        // Row 5 is Attitude. Opened from a list, back starts that list again by name; opened from
        // favourites, back starts Favorite and finishes.
        FullScreen category = fromCategory(5);
        category.onBackPressed();
        Intent list = shadowOf(category).getNextStartedActivity();
        assertEquals(CategoryQuota.class.getName(), list.getComponent().getClassName());
        assertEquals("Attitude", list.getStringExtra("categoryText"));

        FullScreen favourites = fromFavourites();
        favourites.onBackPressed();
        assertEquals(Favorite.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        assertTrue(favourites.isFinishing());
    }
}
