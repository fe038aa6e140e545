/*
 * Checks that SplashScreen fills the SQLite quote table from DataCollection and that MainActivity
 * opens only after that. The first test goes through App.start(true) and compares the rows read
 * back with the collection size; the second builds the splash directly and interrupts its thread
 * to cut the wait short.
 */
package com.torrebex.englishquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherBuildsTheQuoteTableThenOpensMainActivity() throws Exception {
        MainActivity main = App.start(true);
        int quotes = new DataCollection(main).allDataList.size();
        // There must be more than 113 quotes.
        assertTrue(quotes > 113);
        // Reading rows 0 to quotes must return one row per collected quote.
        assertEquals(quotes, new DatabaseSQLite(main).readData(0, quotes).getCount());
    }

    @Test
    public void mainActivityOpensOnlyOnceTheRebuildIsDone() throws Exception {
        App.host();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The progress wait is cut short at once, so the rebuild outlasts it, as on a slow device.
        splash.thread.interrupt();
        // join waits for the splash thread to end before the started Intent and the table are
        // checked.
        splash.thread.join();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        int quotes = splash.dataCollection.allDataList.size();
        assertEquals(quotes, splash.mainSQLite.readData(0, quotes).getCount());
    }
}
