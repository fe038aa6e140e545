/*
 * Drives MainActivity under Robolectric and checks its category and author tabs, search field,
 * grid/list toggle, navigation drawer and back handling. Each test gets an activity from start,
 * then reads views, taps rows or menu items, and checks the Intent the activity started next or
 * the dialog it showed last. Posted work only runs when the test advances the main looper, so the
 * helpers settle, frames and drawer step it by hand before any assertion. The grid/list choice is
 * stored, so the toggle test reads it back from a second activity.
 */
package com.torrebex.englishquotes.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.torrebex.englishquotes.App;
import com.torrebex.englishquotes.CategoryQuota;
import com.torrebex.englishquotes.DataCollection;
import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.R;
import com.torrebex.englishquotes.Setting;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Activity under test; the recreate test replaces it, so that list and tap then act on the
     * recreated instance.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        main = App.start(false);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    /**
     * getChildAt counts only laid-out children, so row must be a row that is on screen, not an
     * adapter position.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity returns and consumes the next started Intent, or null when the click
     * started nothing.
     */
    private Intent tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void categoryTabListsEveryCategoryAndOpensOne() {
        RecyclerView categories = list(R.id.categoryRecyclerView);
        // The category tab must hold 113 rows.
        assertEquals(113, categories.getAdapter().getItemCount());
        String title = text(categories, 1, R.id.categoryText);
        Intent intent = tap(categories, 1);
        assertEquals(CategoryQuota.class.getName(), intent.getComponent().getClassName());
        // The extra must match both the resource array entry at the same index and the text shown
        // in the row, so the row order follows the array.
        assertEquals(main.getResources().getStringArray(R.array.category)[1], intent.getStringExtra("categoryText"));
        assertEquals(title, intent.getStringExtra("categoryText"));
    }

    @Test
    public void tabsStillOpenTheirListsAfterTheSystemRecreatesTheScreen() {
        // A separate activity is set up and then recreated, as after a configuration change;
        // tapping both tabs afterwards proves the click handlers are attached again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.recreate().get();
        // Lets layout and other posted work of the new instance run before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CategoryQuota.class.getName(), tap(list(R.id.categoryRecyclerView), 1).getComponent().getClassName());
        assertEquals(CategoryQuota.class.getName(), tap(list(R.id.authorRecyclerView), 0).getComponent().getClassName());
    }

    @Test
    public void authorTabCountsQuotesPerAuthorMostFirst() {
        RecyclerView authors = list(R.id.authorRecyclerView);
        // Starting at MAX_VALUE lets the first row pass; each later count must not exceed the one
        // before, so visible rows are in descending order.
        int last = Integer.MAX_VALUE;
        for (int row = 0; row < authors.getChildCount(); row++) {
            int count = Integer.parseInt(text(authors, row, R.id.authorCountId));
            assertTrue(count <= last);
            last = count;
        }
        String first = text(authors, 0, R.id.authorTextView);
        // Counts quotes ending in "*" plus the author name, so the author's count is checked
        // against the raw data.
        long quotes = new DataCollection(main).allDataList.stream().filter(q -> q.endsWith("*" + first)).count();
        assertEquals(quotes, Integer.parseInt(text(authors, 0, R.id.authorCountId)));
        // last is the count of the last visible row, e.g. counts 40, 12, 12 leave last at 12, and
        // 40 > 12 passes.
        assertTrue(quotes > last);
        Intent intent = tap(authors, 0);
        assertEquals(CategoryQuota.class.getName(), intent.getComponent().getClassName());
        assertEquals(first, intent.getStringExtra("categoryText"));
    }

    /** Waits for a search filter's background thread, then runs its result on the main thread. */
    private static void settle(RecyclerView list, int expected) throws InterruptedException {
        // Up to 200 rounds of 10 ms real sleep plus 50 ms looper time give the filter thread about
        // two seconds to post its result.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A final 100 ms flushes any result posted after the count was reached; the assert fails
        // if it never was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(expected, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersTheOpenTabAndTheClearButtonEmptiesIt() throws Exception {
        EditText search = main.findViewById(R.id.editTextId);
        View clear = main.findViewById(R.id.editClean);
        RecyclerView categories = list(R.id.categoryRecyclerView);
        RecyclerView authors = list(R.id.authorRecyclerView);
        int allAuthors = authors.getAdapter().getItemCount();

        // Upper-case input must still match, since each shown row is checked in lower case against
        // "day"; seven categories are expected.
        search.setText("DAY");
        settle(categories, 7);
        assertEquals(View.VISIBLE, clear.getVisibility());
        for (int row = 0; row < categories.getChildCount(); row++) {
            assertTrue(text(categories, row, R.id.categoryText).toLowerCase().contains("day"));
        }
        search.setText("no such category");
        settle(categories, 0);
        // Clearing empties the field and hides the button, and the category list must return to
        // all 113 rows.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        settle(categories, 113);

        TabLayout tabs = main.findViewById(R.id.tablayout);
        // With the author tab open, the search must filter only authors and leave the category
        // list at 113 rows.
        tabs.getTabAt(1).select();
        search.setText("shakespeare");
        settle(authors, 1);
        assertEquals("William Shakespeare", text(authors, 0, R.id.authorTextView));
        assertEquals(113, categories.getAdapter().getItemCount());
        // Switching tabs clears the search text, which restores the full author list counted
        // before the search.
        tabs.getTabAt(0).select();
        assertEquals("", search.getText().toString());
        settle(authors, allAuthors);
    }

    @Test
    public void toggleSwitchesGridAndListAndIsKeptForTheNextStart() {
        ImageView toggle = main.findViewById(R.id.viewToggle);
        // getCreatedFromResId shows which drawable the toggle holds; the grid icon is expected
        // before the first click.
        assertEquals(R.drawable.gridview, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.listview, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // After one click both lists use a single span and still hold every row.
        assertEquals(1, ((GridLayoutManager) list(R.id.categoryRecyclerView).getLayoutManager()).getSpanCount());
        assertEquals(1, ((GridLayoutManager) list(R.id.authorRecyclerView).getLayoutManager()).getSpanCount());
        assertEquals(113, list(R.id.categoryRecyclerView).getAdapter().getItemCount());

        // A second, fresh activity must start in list mode from the stored choice.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView nextToggle = next.findViewById(R.id.viewToggle);
        assertEquals(R.drawable.listview, shadowOf(nextToggle.getDrawable()).getCreatedFromResId());
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) next.findViewById(R.id.categoryRecyclerView)).getLayoutManager()).getSpanCount());
        nextToggle.performClick();
        // Clicking again in the new activity must store 2 through EasyAccess.
        assertEquals(2, new EasyAccess(next).getGRID_OR_LIST());
    }

    /** Runs a second of frames: Robolectric draws nothing, so the drawer's slide is stepped here. */
    private static void frames(DrawerLayout drawer) {
        // 60 steps of 16 ms cover about a second; computeScroll is called on each step to advance
        // the slide.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Picks a drawer item with the drawer open; the drawer must close after it. */
    private Intent drawer(int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer fully open at once; the 100 ms idle runs its
        // posted updates.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        NavigationView navigation = main.findViewById(R.id.nav_menu);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(navigation.getMenu().performIdentifierAction(item, 0));
        frames(drawer);
        // Every drawer item must close the drawer after it is picked.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks a VIEW Intent whose data must equal uri exactly.
     */
    private void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void drawerItemsStartTheirScreensAndLinks() {
        String store = "https://play.google.com/store/apps/details?id=com.torrebex.englishquotes";
        // Home starts nothing.
        assertNull(drawer(R.id.nav_home));

        Intent favourites = drawer(R.id.nav_favorite);
        assertEquals(Favorite.class.getName(), favourites.getComponent().getClassName());
        // The default of 0 makes a missing "activity" extra fail the check.
        assertEquals(1, favourites.getIntExtra("activity", 0));

        Intent share = drawer(R.id.nav_share);
        // Share is wrapped in a chooser; the inner Intent's text must contain the store link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(store));

        Intent feedback = drawer(R.id.nav_feedback);
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        // Only the prefix is checked, so text after the mailto address is allowed.
        assertTrue(feedback.getDataString().startsWith("mailto:feedback@quotes-app.example"));
        assertView(store, drawer(R.id.nav_update));
        assertView("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", drawer(R.id.nav_more));
        assertView(main.getString(R.string.facebook_link), drawer(R.id.nav_facebook));
        Intent instagram = drawer(R.id.nav_instagram);
        assertView(main.getString(R.string.instagram_link), instagram);
        // The Intent is pinned to one package, not left to any app that can view the link.
        assertEquals("com.instagram.android", instagram.getPackage());
        assertView(main.getString(R.string.privacy_link), drawer(R.id.nav_privacy));
        assertEquals(Setting.class.getName(), drawer(R.id.nav_setting).getComponent().getClassName());
    }

    @Test
    public void drawerRateAndAboutShowTheirDialogs() {
        String store = "https://play.google.com/store/apps/details?id=com.torrebex.englishquotes";
        // Rate shows a dialog instead of starting an activity.
        assertNull(drawer(R.id.nav_rate));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.ratingBar));
        rating.findViewById(R.id.feedbackClose).performClick();
        assertFalse(rating.isShowing());
        // The first dialog was dismissed, so the drawer item is picked again to get a new one,
        // whose button must open the store page.
        drawer(R.id.nav_rate);
        ShadowDialog.getLatestDialog().findViewById(R.id.ratingBtn).performClick();
        assertView(store, shadowOf(main).getNextStartedActivity());

        assertNull(drawer(R.id.nav_about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertNotNull(about.findViewById(R.id.aboutText));
        about.findViewById(R.id.cancelBtnId).performClick();
        assertFalse(about.isShowing());
        // Cancel in the about dialog must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        drawer(R.id.nav_about);
        ShadowDialog.getLatestDialog().findViewById(R.id.ratingBtnId).performClick();
        assertView(store, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDrawerOrAsksBeforeExit() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With the drawer open, back only closes it and shows no dialog.
        main.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back asks first: the no button keeps the activity, the yes
        // button finishes it.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.noDialog).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesDialog).performClick();
        assertTrue(main.isFinishing());
    }
}
