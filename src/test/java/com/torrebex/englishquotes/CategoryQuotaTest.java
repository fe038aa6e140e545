/*
 * Robolectric tests of the quote list screen CategoryQuota. Each test starts from a fresh
 * MainActivity made by App.start(false) and reaches the screen by tapping a Category or Author tab
 * row, as a user would. Helpers read the adapter's items, find views inside a bound row, read a
 * quote's status column from DatabaseSQLite, and build the Pictures path where a saved card lands.
 * The tests cover listing, favourites mirrored in both databases, copy, save with its permission
 * path, the share popup and sheet, background cycling, back-to-top, the menu popup and the rating
 * dialog count.
 */
package com.torrebex.englishquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Database.FavoriteSQLite;
import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.Function.HardAccess;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryQuotaTest {

    MainActivity main;

    @Before
    public void start() throws Exception {
        // false interrupts the splash wait once the quote table is built, so each test starts
        // quickly with the database already filled.
        main = App.start(false);
    }

    /** Taps a row of the Category (list R.id.categoryRecyclerView) or Author tab. */
    CategoryQuota open(int list, int row) {
        // getChildAt counts drawn children, so row must be one of the rows laid out on screen; it
        // is not an adapter position.
        RecyclerView tab = main.findViewById(list);
        tab.getChildAt(row).performClick();
        return App.open(main, CategoryQuota.class);
    }

    /**
     * Items are read from the adapter's own list, so every quote counts, including rows that are
     * not drawn.
     */
    static List<String> quotes(CategoryQuota quota) {
        List<String> quotes = new ArrayList<>();
        for (Object item : quota.adapter.quotesItemArrayList) {
            quotes.add(((QuotesItem) item).getMainString());
        }
        return quotes;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not bound, so callers
     * pass rows near the top, mostly position 0.
     */
    static View row(CategoryQuota quota, int position, int id) {
        RecyclerView list = quota.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Column 1 of the found row holds the favourite status as the text "true" or "false", as the
     * asserts below read it; moveToFirst assumes the key exists.
     */
    static String status(Context context, String key) {
        try (Cursor cursor = new DatabaseSQLite(context).searchData(key)) {
            cursor.moveToFirst();
            return cursor.getString(1);
        }
    }

    /**
     * A saved card is named <key>.jpeg, in a folder named after the app under the public Pictures
     * directory, which App.host set up as external storage.
     */
    static File saved(Context context, String key) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name) + "/" + key + ".jpeg");
    }

    /**
     * Grants the permission that EasyAccess reports, so the next save tap writes the file instead
     * of asking.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(EasyAccess.getPermissionString());
    }

    @Test
    public void categoryListsItsOwnQuotesAndAnAuthorTheQuotesNamingHim() {
        // Row 2 is Amazing. Both lists are sorted before they are compared, because only the set
        // of quotes must match the R.array.amazing resource, not their order.
        CategoryQuota quota = open(R.id.categoryRecyclerView, 2);
        String[] amazing = main.getResources().getStringArray(R.array.amazing);
        assertEquals("Amazing", ((TextView) quota.findViewById(R.id.categoryName)).getText().toString());
        List<String> shown = quotes(quota);
        shown.sort(null);
        List<String> expected = new ArrayList<>(Arrays.asList(amazing));
        expected.sort(null);
        assertEquals(expected, shown);

        // The list for Author row 0 must hold exactly as many quotes as contain the author's name
        // across all data, and each listed quote must contain it; the screen's icon is the author
        // drawable.
        CategoryQuota author = open(R.id.authorRecyclerView, 0);
        String name = author.categoryText;
        long naming = new DataCollection(main).allDataList.stream().filter(q -> q.contains(name)).count();
        assertEquals(naming, quotes(author).size());
        for (String quote : quotes(author)) {
            assertTrue(quote.contains(name));
        }
        assertEquals(R.drawable.author, author.categoryIcon);
    }

    @Test
    public void unknownAuthorShowsWrongAndAnEmptyList() {
        // The activity is built directly with a name that is neither a category nor a known
        // author; it shows the "wrong" toast and an empty adapter.
        Intent intent = new Intent(main, CategoryQuota.class).putExtra("categoryText", "Nobody Known");
        CategoryQuota quota = Robolectric.buildActivity(CategoryQuota.class, intent).setup().get();
        assertEquals(main.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(0, quota.adapter.getItemCount());
    }

    @Test
    public void favouriteAndUnfavouriteFollowInBothDatabases() {
        // Row 3 is Angry. A like tap sets the quote's status to "true" and adds one FavoriteSQLite
        // row holding the text in column 3, the category name in column 4 and its icon resource
        // id, as text, in column 5.
        CategoryQuota quota = open(R.id.categoryRecyclerView, 3);
        QuotesItem item = (QuotesItem) quota.adapter.quotesItemArrayList.get(0);
        String key = item.getKeyString();
        row(quota, 0, R.id.linearLikeId).performClick();
        assertEquals("true", status(quota, key));
        try (Cursor favourite = new FavoriteSQLite(quota).searchData(key)) {
            assertEquals(1, favourite.getCount());
            favourite.moveToFirst();
            assertEquals(item.getMainString(), favourite.getString(3));
            assertEquals("Angry", favourite.getString(4));
            assertEquals(String.valueOf(R.drawable.angry), favourite.getString(5));
        }
        ImageView like = (ImageView) row(quota, 0, R.id.likeIcon);
        assertEquals(R.drawable.favorite_icon, shadowOf(like.getDrawable()).getCreatedFromResId());

        // A second tap reverses both databases, giving status "false" and no favourite row, and
        // restores the unfavourite icon.
        row(quota, 0, R.id.linearLikeId).performClick();
        assertEquals("false", status(quota, key));
        assertEquals(0, new FavoriteSQLite(quota).searchData(key).getCount());
        assertEquals(R.drawable.unfavorite_icon, shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void copyPutsTheQuoteWithADashOnTheClipboard() {
        CategoryQuota quota = open(R.id.categoryRecyclerView, 5);
        String quote = quotes(quota).get(0);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener collects the shadow of each MediaPlayer created from here on, so the copy
        // sound can be checked after the tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        row(quota, 0, R.id.linearCopyId).performClick();
        ClipboardManager clipboard = (ClipboardManager) quota.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the quote with each "*" replaced by an em dash.
        assertEquals(quote.replace("*", "—"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());
        // One second of main looper time lets the sound finish; its player must then be in state
        // END, released rather than left open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void saveWritesTheCardAsJpegOrAsksForThePermission() {
        CategoryQuota quota = open(R.id.categoryRecyclerView, 4);
        String key = ((QuotesItem) quota.adapter.quotesItemArrayList.get(0)).getKeyString();
        // Without the permission, the tap writes no file and requests EasyAccess's permission; a
        // denial fed back with request code 1 shows the permission toast.
        row(quota, 0, R.id.linearSaveId).performClick();
        assertFalse(saved(quota, key).exists());
        assertEquals(EasyAccess.getPermissionString(), shadowOf(quota).getLastRequestedPermission().requestedPermissions[0]);
        quota.onRequestPermissionsResult(1, new String[]{EasyAccess.getPermissionString()}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.permission), ShadowToast.getTextOfLatestToast());

        // After the grant, the same tap writes a non-empty JPEG, switches the row's save icon to
        // the saved drawable and shows the downloaded toast.
        grantStorage();
        row(quota, 0, R.id.linearSaveId).performClick();
        assertTrue(saved(quota, key).length() > 0);
        ImageView icon = (ImageView) row(quota, 0, R.id.saveIcon);
        assertEquals(R.drawable.saved_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePopupSharesTextOrTheSavedImageThroughTheSheet() {
        CategoryQuota quota = open(R.id.categoryRecyclerView, 5);
        String quote = quotes(quota).get(0);
        String key = ((QuotesItem) quota.adapter.quotesItemArrayList.get(0)).getKeyString();
        // The share tap opens a popup; its text entry starts a chooser whose wrapped intent
        // carries the dashed quote in EXTRA_TEXT.
        row(quota, 0, R.id.linearShareId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.shareText).performClick();
        Intent chooser = shadowOf(quota).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(quote.replace("*", "—"), text.getStringExtra(Intent.EXTRA_TEXT));

        // Image share without the permission only asks for it and saves nothing.
        row(quota, 0, R.id.linearShareId).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shareImage).performClick();
        assertNotNull(shadowOf(quota).getLastRequestedPermission());
        assertFalse(saved(quota, key).exists());

        // With the permission and only the WhatsApp package installed, image share saves the card
        // and shows a sheet dialog with two entries, WhatsApp first.
        grantStorage();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(quota.getPackageManager()).installPackage(whatsapp);
        row(quota, 0, R.id.linearShareId).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shareImage).performClick();
        assertTrue(saved(quota, key).exists());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView apps = sheet.findViewById(R.id.shareAppRecyclerView);
        // The wait lets the sheet's RecyclerView lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("WhatsApp", ((TextView) apps.getChildAt(0).findViewById(R.id.appName)).getText().toString());
        // Picking WhatsApp closes the sheet and starts a chooser wrapping an intent for
        // com.whatsapp; its stream is a content URI from the app's provider that ends in
        // <key>.jpeg, not a file path.
        apps.getChildAt(0).performClick();
        assertFalse(sheet.isShowing());
        Intent image = shadowOf(quota).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", image.getPackage());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torrebex.englishquotes.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(key + ".jpeg"));
    }

    @Test
    public void tappingThePictureCyclesBackgroundsAndHidesTheHintForGood() {
        // Row 1 is Alone. Before each tap the hint is still visible, and tap n on the card's
        // picture shows entry n of DataCollection.backgroundImg, so taps 1 to 3 show entries 1 to
        // 3.
        CategoryQuota quota = open(R.id.categoryRecyclerView, 1);
        View hint = quota.findViewById(R.id.quoteAnimationLayout);
        ImageView picture = (ImageView) row(quota, 0, R.id.saveScreenImageId);
        int[] backgrounds = new DataCollection(quota).backgroundImg;
        for (int tap = 1; tap <= 3; tap++) {
            assertEquals(View.VISIBLE, hint.getVisibility());
            picture.performClick();
            assertEquals(backgrounds[tap], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        // After the third tap the hint is gone and EasyAccess's stored flag is false, so a list
        // opened afterwards hides the hint from the start.
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(new EasyAccess(quota).getQuotesAnimation());
        CategoryQuota again = open(R.id.categoryRecyclerView, 1);
        assertEquals(View.GONE, again.findViewById(R.id.quoteAnimationLayout).getVisibility());
    }

    @Test
    public void backToTopAppearsDownTheListAndScrollsUp() {
        // The first author's list is long enough to scroll, and its back-to-top button starts
        // hidden.
        CategoryQuota quota = open(R.id.authorRecyclerView, 0);
        RecyclerView list = quota.findViewById(R.id.recyclerView);
        View top = quota.findViewById(R.id.click_top);
        assertEquals(View.GONE, top.getVisibility());
        // A jump to the last item and one frame of looper time lay out the list; the small
        // scrollBy that follows is a scroll with movement, after which the button must be visible.
        list.scrollToPosition(quota.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollBy(0, 10);
        assertEquals(View.VISIBLE, top.getVisibility());
        // Tapping the button scrolls back; two seconds of looper time let the scroll finish before
        // the first visible position is checked.
        top.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void menuPopupOpensFullScreenSwitchesBackgroundsAndOpensFavourites() {
        CategoryQuota quota = open(R.id.categoryRecyclerView, 2);
        // One like comes first, so the menu's favourite count reads 1.
        row(quota, 0, R.id.linearLikeId).performClick();
        quota.findViewById(R.id.screenMenu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("1", ((TextView) menu.findViewById(R.id.favouriteCount)).getText().toString());
        // The prior value is read instead of assumed; the background entry flips both
        // HardAccess.backgroundChangeState and EasyAccess's stored flag to the opposite value.
        boolean colourful = HardAccess.backgroundChangeState;
        menu.findViewById(R.id.backgroundColor).performClick();
        assertEquals(!colourful, HardAccess.backgroundChangeState);
        assertEquals(!colourful, new EasyAccess(quota).getSOLID_OR_RANDOM());

        // The full screen entry starts FullScreen with the category name and activity 1, and it
        // finishes the list.
        quota.findViewById(R.id.screenMenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fullScreen).performClick();
        Intent full = shadowOf(quota).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), full.getComponent().getClassName());
        assertEquals("Amazing", full.getStringExtra("categoryText"));
        assertEquals(1, full.getIntExtra("activity", 0));
        assertTrue(quota.isFinishing());

        // A new list is opened because the last one finished; its favourites entry starts Favorite
        // with activity 2 and the category name.
        CategoryQuota other = open(R.id.categoryRecyclerView, 2);
        other.findViewById(R.id.screenMenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.favouriteList).performClick();
        Intent favourites = shadowOf(other).getNextStartedActivity();
        assertEquals(Favorite.class.getName(), favourites.getComponent().getClassName());
        assertEquals(2, favourites.getIntExtra("activity", 0));
        assertEquals("Amazing", favourites.getStringExtra("categoryText"));
    }

    @Test
    public void ratingDialogShowsOnTheFifthOpeningNotTheFourth() {
        // Within one test the openings add up: the first four show no dialog, and the fifth shows
        // the rating dialog with its rating bar.
        for (int opening = 1; opening <= 4; opening++) {
            open(R.id.categoryRecyclerView, 0);
            assertNull(ShadowDialog.getLatestDialog());
        }
        open(R.id.categoryRecyclerView, 0);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.ratingBar));
    }
}
