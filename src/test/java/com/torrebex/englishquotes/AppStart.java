/*
 * Starts the app with App.start(true) and builds one text report of the main screen, which it
 * prints once: the action bar title, every tab label, and for the Category and Author lists the
 * adapter's item count and up to five drawn rows.
 */
package com.torrebex.englishquotes;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app under Robolectric as Android would and prints
 * what the main screen then shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // true lets the splash's progress wait run to its end rather than cutting it short.
        MainActivity main = App.start(true);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        StringBuilder out = new StringBuilder("\nMain screen: ");
        out.append(main.getSupportActionBar().getTitle()).append("\nTabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(' ').append(tabs.getTabAt(i).getText());
        }
        print(out, main.findViewById(R.id.categoryRecyclerView), R.id.categoryText, "Category tab", null);
        print(out, main.findViewById(R.id.authorRecyclerView), R.id.authorTextView, "Author tab", R.id.authorCountId);
        System.out.println(out);
    }

    /**
     * count is an Integer so that null can mean "no count view"; only the Author tab passes one.
     * Rows come from getChildCount, the views laid out, so fewer than five print when fewer are
     * drawn, while the total comes from the adapter.
     */
    private static void print(StringBuilder out, RecyclerView list, int text, String title, Integer count) {
        out.append("\n").append(title).append(": ").append(list.getAdapter().getItemCount()).append(" listed; first:");
        for (int i = 0; i < Math.min(5, list.getChildCount()); i++) {
            out.append("\n  ").append(((TextView) list.getChildAt(i).findViewById(text)).getText());
            if (count != null) {
                out.append(" (").append(((TextView) list.getChildAt(i).findViewById(count)).getText()).append(" quotes)");
            }
        }
    }
}
