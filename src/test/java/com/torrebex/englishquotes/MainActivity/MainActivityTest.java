package com.torrebex.englishquotes.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.App;
import com.torrebex.englishquotes.CategoryQuota;
import com.torrebex.englishquotes.DataCollection;
import com.torrebex.englishquotes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity main;

    @Before
    public void start() throws Exception {
        main = App.start(false);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private Intent tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void categoryTabListsEveryCategoryAndOpensOne() {
        RecyclerView categories = list(R.id.categoryRecyclerView);
        assertEquals(113, categories.getAdapter().getItemCount());
        String title = text(categories, 1, R.id.categoryText);
        Intent intent = tap(categories, 1);
        assertEquals(CategoryQuota.class.getName(), intent.getComponent().getClassName());
        assertEquals(main.getResources().getStringArray(R.array.category)[1], intent.getStringExtra("categoryText"));
        assertEquals(title, intent.getStringExtra("categoryText"));
    }

    @Test
    public void authorTabCountsQuotesPerAuthorMostFirst() {
        RecyclerView authors = list(R.id.authorRecyclerView);
        int last = Integer.MAX_VALUE;
        for (int row = 0; row < authors.getChildCount(); row++) {
            int count = Integer.parseInt(text(authors, row, R.id.authorCountId));
            assertTrue(count <= last);
            last = count;
        }
        String first = text(authors, 0, R.id.authorTextView);
        long quotes = new DataCollection(main).allDataList.stream().filter(q -> q.endsWith("*" + first)).count();
        assertEquals(quotes, Integer.parseInt(text(authors, 0, R.id.authorCountId)));
        assertTrue(quotes > last);
        Intent intent = tap(authors, 0);
        assertEquals(CategoryQuota.class.getName(), intent.getComponent().getClassName());
        assertEquals(first, intent.getStringExtra("categoryText"));
    }
}
