/*
 * Robolectric tests of the Favorite screen. Each test begins from App.start(false), adds
 * favourites by tapping like buttons in quote lists, and then opens Favorite from the drawer or
 * from a list's menu. Helpers read adapter items, scroll a row into view before reading its views,
 * and read the count label. The tests cover order and category labels, the author line on reused
 * rows, the empty state, unfavouriting, saving, opening a category, the menu's full screen entry
 * and where back leads.
 */
package com.torrebex.englishquotes.Favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.App;
import com.torrebex.englishquotes.CategoryQuota;
import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Database.FavoriteSQLite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.FullScreen;
import com.torrebex.englishquotes.MainActivity.MainActivity;
import com.torrebex.englishquotes.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    MainActivity main;

    @Before
    public void start() throws Exception {
        main = App.start(false);
    }

    /** Favourites the first quote of Alone, then of Amazing, from their quote lists. */
    private void likeTwo() {
        // Category rows 1 and 2 are Alone and Amazing, so Amazing is liked second.
        App.like(App.category(main, 1), 0);
        App.like(App.category(main, 2), 0);
    }

    private static FavouriteItem item(Favorite favorite, int position) {
        return (FavouriteItem) favorite.favouriteAdapter.favouriteItemArrayList.get(position);
    }

    private static View row(Favorite favorite, int position, int id) {
        RecyclerView list = favorite.findViewById(R.id.favouriteRecyclerView);
        // Scrolling and then idling binds the row, so the holder lookup works for positions below
        // the screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String count(Favorite favorite) {
        return ((TextView) favorite.findViewById(R.id.mainCountId)).getText().toString();
    }

    @Test
    public void listsFavouritesNewestFirstWithTheirCategory() {
        // Newest first: Amazing, liked last, is position 0 and Alone is position 1. With
        // favourites present the empty-state view is INVISIBLE, not GONE.
        likeTwo();
        Favorite favorite = App.favourites(main);
        assertEquals("2", count(favorite));
        assertEquals(View.INVISIBLE, favorite.findViewById(R.id.noFavorite).getVisibility());
        assertEquals("Amazing", item(favorite, 0).getCategoryName());
        assertEquals(R.drawable.amazing, item(favorite, 0).getFavouriteIcon());
        assertEquals("Alone", ((TextView) row(favorite, 1, R.id.favouriteCategoryText)).getText().toString());
        assertTrue(item(favorite, 1).getKeyString().startsWith("img-"));
    }

    @Test
    public void aReusedRowShowsNoAuthorForAQuoteWithoutOne() {
        // Three quotes from each of five categories give 15 rows, more than fit on screen, so
        // scrolling reuses row views; each row must set its author line again, VISIBLE when the
        // quote has a "*" separator and GONE when it has none.
        for (int category = 1; category <= 5; category++) {
            CategoryQuota quota = App.category(main, category);
            for (int quote = 0; quote < 3; quote++) {
                App.like(quota, quote);
            }
        }
        Favorite favorite = App.favourites(main);
        for (int position = 0; position < 15; position++) {
            boolean author = item(favorite, position).getMainString().contains("*");
            assertEquals(author ? View.VISIBLE : View.GONE, row(favorite, position, R.id.subTextId).getVisibility());
        }
    }

    @Test
    public void withoutFavouritesTheEmptyStateShows() {
        Favorite favorite = App.favourites(main);
        assertEquals("0", count(favorite));
        assertEquals(View.VISIBLE, favorite.findViewById(R.id.noFavorite).getVisibility());
    }

    @Test
    public void unfavouriteRemovesTheRowAndClearsTheQuoteStatus() {
        likeTwo();
        Favorite favorite = App.favourites(main);
        String key = item(favorite, 0).getKeyString();
        // Unfavouriting from this list removes the row and its FavoriteSQLite entry, lowers the
        // count label, and sets the quote's status in DatabaseSQLite back to "false".
        row(favorite, 0, R.id.linearLikeId).performClick();
        assertEquals("1", count(favorite));
        assertEquals(1, favorite.favouriteAdapter.getItemCount());
        assertEquals("Alone", item(favorite, 0).getCategoryName());
        assertEquals(0, new FavoriteSQLite(favorite).searchData(key).getCount());
        try (Cursor quote = new DatabaseSQLite(favorite).searchData(key)) {
            quote.moveToFirst();
            assertEquals("false", quote.getString(1));
        }
    }

    @Test
    public void saveWritesTheImageUnderTheQuotesKey() {
        likeTwo();
        Favorite favorite = App.favourites(main);
        // The permission is granted before the tap, so the save writes at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(EasyAccess.getPermissionString());
        row(favorite, 0, R.id.linearSaveId).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                favorite.getString(R.string.app_name) + "/" + item(favorite, 0).getKeyString() + ".jpeg");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void categoryLabelOpensThatCategory() {
        likeTwo();
        Favorite favorite = App.favourites(main);
        // Tapping the category label of row 1 (Alone) starts CategoryQuota for Alone and finishes
        // Favorite.
        row(favorite, 1, R.id.favouriteCategoryLayoutId).performClick();
        Intent intent = shadowOf(favorite).getNextStartedActivity();
        assertEquals(CategoryQuota.class.getName(), intent.getComponent().getClassName());
        assertEquals("Alone", intent.getStringExtra("categoryText"));
        assertTrue(favorite.isFinishing());
    }

    @Test
    public void menuOpensFullScreenOfTheFavourites() {
        likeTwo();
        Favorite favorite = App.favourites(main);
        favorite.findViewById(R.id.screenMenu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // When Favorite is opened from the drawer, the menu's favourites entry is GONE; its full
        // screen entry starts FullScreen with activity 2.
        assertEquals(View.GONE, menu.findViewById(R.id.favouriteListLayout).getVisibility());
        menu.findViewById(R.id.fullScreen).performClick();
        Intent intent = shadowOf(favorite).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("activity", 0));
    }

    @Test
    public void backReturnsToTheQuoteListOnlyWhenOpenedFromIt() {
        // Row 3 is Angry. When Favorite is opened from that list's menu, back starts the list
        // again by name; when it is opened from the drawer, back only finishes and starts nothing.
        CategoryQuota quota = App.category(main, 3);
        App.menu(quota, R.id.favouriteList);
        Favorite fromList = App.open(quota, Favorite.class);
        fromList.onBackPressed();
        Intent back = shadowOf(fromList).getNextStartedActivity();
        assertEquals(CategoryQuota.class.getName(), back.getComponent().getClassName());
        assertEquals("Angry", back.getStringExtra("categoryText"));
        assertTrue(fromList.isFinishing());

        Favorite fromDrawer = App.favourites(main);
        fromDrawer.onBackPressed();
        assertNull(shadowOf(fromDrawer).getNextStartedActivity());
        assertTrue(fromDrawer.isFinishing());
    }
}
