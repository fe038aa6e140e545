package com.torrebex.englishquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherBuildsTheQuoteTableThenOpensMainActivity() throws Exception {
        MainActivity main = App.start(true);
        int quotes = new DataCollection(main).allDataList.size();
        assertTrue(quotes > 113);
        assertEquals(quotes, new DatabaseSQLite(main).readData(0, quotes).getCount());
    }
}
