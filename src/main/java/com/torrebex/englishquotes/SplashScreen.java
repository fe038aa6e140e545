/*
 * Shows a splash screen while making sure the main quote table matches the entries in
 * DataCollection, then opens MainActivity. onCreate opens the database, counts rows with _id from
 * 0 to the entry count, and starts a worker thread that runs openMainActivity; if the count
 * differs, BackgroundThread rebuilds the table alongside it. The worker either fills the progress
 * bar to 100 or cycles through the category icons and titles and waits for the rebuild. It then
 * closes both cursors and switches screens.
 */
package com.torrebex.englishquotes;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.MainActivity.MainActivity;

public class SplashScreen extends AppCompatActivity {

    EasyAccess easyAccess;
    DataCollection dataCollection;
    Thread thread;
    int[] iconArrayList;
    String[] titleArrayList;
    TextView title;
    ProgressBar progressBar;
    /**
     * Created on the main thread, so runnables posted from the worker update views on the UI
     * thread.
     */
    Handler handler = new Handler();
    ImageView icon;
    DatabaseSQLite mainSQLite;
    SQLiteDatabase sqLiteDatabase;
    Cursor constanceCursor,cursor;
    BackgroundThread backgroundThread = new BackgroundThread();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        easyAccess = new EasyAccess(this);
        EasyAccess.whiteStatus(this);
        dataCollection = new DataCollection(this);
        mainSQLite = new DatabaseSQLite(this);

        icon = findViewById(R.id.loadIcon);
        title = findViewById(R.id.loadTitle);
        progressBar = findViewById(R.id.loadProgress);

        iconArrayList = EasyAccess.categoryIcon;
        titleArrayList = getResources().getStringArray(R.array.category);

        // Must run before the worker and BackgroundThread start: it sets sqLiteDatabase, which the
        // rebuild uses, and constanceCursor, which openMainActivity closes.
        mainResume();

        // Assigned before the worker starts because openMainActivity reads its count; for example,
        // with 500 entries and 500 matching rows, no rebuild happens.
        cursor = mainSQLite.readData(0, dataCollection.allDataList.size());

        thread = new Thread(() -> openMainActivity());
        thread.start();


        if (cursor.getCount() != dataCollection.allDataList.size())
        {
            backgroundThread.start();
        }


        startAnimation();

    }


    private void startAnimation()
    {

        ImageView imageView = findViewById(R.id.imageView);
        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.anim_top_down);

        imageView.startAnimation(animFadeIn);
        imageView.setVisibility(View.VISIBLE);
    }

    /*
        Runs on a background thread: shows progress while the
        data is loaded, then opens MainActivity.
     */
    public void openMainActivity() {

        if (cursor.getCount() == dataCollection.allDataList.size())
        {
            int p = 0;
            progressBar.setMax(100);
            // 100 steps of 15 ms each give about 1.5 seconds of progress when the table is already
            // complete.
            while(p<100) {

                try {
                    Thread.sleep(15);
                    p=p+1;
                    progressBar.setProgress(p);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        else
        {
            try {
                // Runs length - 1 times and shows entries 1 through length - 1, so with 10
                // category icons the bar steps from 1 to 9, once every 100 ms.
                for (int i=0; i < EasyAccess.categoryIcon.length - 1; i++)
                {

                    Thread.sleep(100);
                    // Copied to a final local so the posted lambda can use the loop index.
                    final int index = i;
                    handler.post(() -> {
                        progressBar.setProgress(index + 1);
                        icon.setImageResource(iconArrayList[index + 1]);
                        title.setText(titleArrayList[index + 1]);

                    });

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // MainActivity reads the table, so it opens only once the rebuild has finished.
            try {
                backgroundThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Both cursors are closed before the screen finishes; closing constanceCursor depends on
        // mainResume having run in onCreate.
        cursor.close();
        constanceCursor.close();

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    public void mainResume()
    {
        sqLiteDatabase = mainSQLite.getWritableDatabase();
        String[] columns  = { "_id", DatabaseSQLite.QUOTA_STATUS, DatabaseSQLite.UNIQUE_DATA, DatabaseSQLite.QUOTA};

        constanceCursor= sqLiteDatabase.query(DatabaseSQLite.TABLE_NAME, columns,
                null, null, null, null, null);
    }

    class BackgroundThread extends Thread{

        @Override
        public void run() {

            // Dropping and recreating empties the table before it is refilled, so no earlier rows
            // remain alongside the new ones.
            sqLiteDatabase.execSQL(DatabaseSQLite.DELETE_TABLE);
            sqLiteDatabase.execSQL(DatabaseSQLite.CREATE_TABLE);
            for (int i =0; i < dataCollection.allDataList.size(); i++)
            {
                // Entry i is stored under the key img-(i+1), so the first entry gets img-1, with
                // surrounding whitespace trimmed from its text.
                mainSQLite.insertData("img-" + (i + 1),dataCollection.allDataList.get(i).trim());
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back button cannot leave the splash screen while loading; it
        // only shows a toast.
        Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
    }




}
