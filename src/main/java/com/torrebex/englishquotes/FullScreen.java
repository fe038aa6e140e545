/*
 * Shows quotes one per page in a swipeable ViewPager2 and offers a quick-access bar to favorite,
 * share, save or set the page as wallpaper. onCreate reads the intent extras, finds the views, and
 * fills index-aligned lists either from one category's or author's rows in the main database or
 * from the favorite table. It opens two cursors that live until onDestroy, and only then attaches
 * MainAdapter, whose binds and click handlers read those lists by the pager's current position. A
 * favorite tap updates the status list, the main row and the favorite table together; on the
 * favorites screen it also reloads the lists and removes the page. Back relaunches the calling
 * screen with the same extras.
 */
package com.torrebex.englishquotes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Database.FavoriteSQLite;
import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.Function.HardAccess;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FullScreen extends AppCompatActivity {

    /**
     * Replaced by the "categoryText" extra when extras exist; it is used as the header, the lookup
     * key for the category, and the category saved with new favorites.
     */
    String categoryText = "none";

    /**
     * Stays at this default on the favorites screen; on the category screen it is replaced by the
     * category's icon, or by the author icon when no category matches.
     */
    int categoryIcon = R.drawable.amazing;
    /**
     * activity picks the source: 1 loads one category's rows from the main table, 2 loads the
     * favorite table; any other value leaves every list empty. categoryPosition stays -1 when
     * no category name matches, and the text is then taken as an author, as in CategoryQuota.
     */
    int activity, categoryPosition = -1, length = 0, first, last, currentValue = 0;
    /**
     * Category names from the resource array; an index here also indexes EasyAccess.categoryIcon
     * and dataCollection.dataSize.
     */
    String[] categoryNameList;
    /**
     * Starts true because the quick buttons are visible at launch, so the first tap on the control
     * icon hides them.
     */
    boolean isOpen = true;
    Animation animation, fullscreen_open, fullscreen_close,
            fullscreen_rotate_forward, fullscreen_rotate_backward;
    EasyAccess easyAccess;
    HardAccess hardAccess;
    LinearLayout fullScreenQuickAccess, fullScreenCategory, fullScreenFavorite,
            fullScreenShare, fullScreenSave, fullScreenWallpaper;
    LinearLayout noFavorite, fullscreenHandAnimation;
    TextView fullScreenCategoryName, fullScreenFavoriteCount;
    RelativeLayout rootFullScreen, fullscreenAnimationLayout;
    ImageView fullScreenQuickControlIcon, fullScreenCategoryIcon, fullScreenFavoriteIcon;
    /**
     * DataCollection supplies the per-category row counts used for the id range and the background
     * images cycled in the pager.
     */
    DataCollection dataCollection;
    DatabaseSQLite mainSQLite;
    /**
     * Opened by mainResume and favoriteResume and closed in onDestroy; favoriteCursor is requeried
     * after a favorite is removed on the favorites screen.
     */
    Cursor constanceCursor, favoriteCursor;
    /**
     * Ends up holding the favorite database, because favoriteResume runs after mainResume;
     * deleteData deletes from "favorite_table" through it.
     */
    SQLiteDatabase sqLiteDatabase;
    FavoriteSQLite favoriteSQLite;
    ViewPager2 viewPager2;
    /**
     * Kept so the next bind can unregister it before registering its replacement.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Parallel lists indexed by pager position; the category name and icon lists are filled only
     * from the favorite table, so they stay empty on the category screen.
     */
    ArrayList<String> mainTextArray, keyArrayList, statusList, categoryNameArray, categoryIconArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);


        //Intialized of classes
        dataCollection = new DataCollection(this);
        mainSQLite = new DatabaseSQLite(this);
        favoriteSQLite = new FavoriteSQLite(this);
        easyAccess = new EasyAccess(this);
        hardAccess = new HardAccess(this);

        //Intializde of arrayList
        mainTextArray = new ArrayList<>();
        keyArrayList = new ArrayList<>();
        statusList = new ArrayList<>();
        categoryNameArray = new ArrayList<>();
        categoryIconArray = new ArrayList<>();


        viewFind();

        //For get Intent data
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryText = bundle.getString("categoryText");
            activity = bundle.getInt("activity");
        }


        if (activity == 1) {

            categoryNameList = getResources().getStringArray(R.array.category);

            // The match is a substring test and the loop does not break, so the last matching
            // category index wins.
            for(int i=0;i<categoryNameList.length;i++){
                if (categoryNameList[i].contains(categoryText)){
                    categoryPosition = i;
                }
            }

            if (categoryPosition == -1) {
                categoryIcon = R.drawable.author;
            } else {
                categoryIcon = EasyAccess.categoryIcon[categoryPosition];

                // Rows are taken as stored in category order with consecutive ids from 1. Example:
                // dataSize {10, 20, 15} and position 2 give length 30, first 31 and last 45.
                for (int j = 0; j < categoryPosition; j++) {
                    length += dataCollection.dataSize[j];
                }
                first = length + 1;
                last = length + dataCollection.dataSize[categoryPosition];
            }
            // A failing query is swallowed, leaving the lists empty and the pager without pages.
            try {
                viewCategoryAllData();
            } catch (Exception ignore) {
            }
        } else if (activity == 2) {
            viewFavouriteAllData();
        }


        // Only the category screen has one fixed header; on the favorites screen the page callback
        // sets the name per page.
        if (activity == 1) {
            fullScreenCategoryName.setText(categoryText);
        }

        fullScreenCategoryIcon.setImageResource(categoryIcon);

        // mainResume is guarded and favoriteResume is not; onDestroy null-checks only
        // constanceCursor to match.
        try {
            mainResume();
        } catch (Exception ignore) {
        }
        favoriteResume();
        // The hint needs the stored flag and more than three quotes; the non-short-circuit &
        // evaluates both sides either way.
        if (easyAccess.getFullscreenAnimation() & mainTextArray.size() > 3) {
            fullscreenAnimationLayout.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(this, R.anim.hand_animation);
            fullscreenHandAnimation.startAnimation(animation);

        }

        // The adapter is attached after the lists are filled, so getItemCount reports the loaded
        // size on the first layout.
        viewPager2 = findViewById(R.id.viewPager);
        MainAdapter adapter = new MainAdapter();
        viewPager2.setAdapter(adapter);
    }

    //// for find view
    void viewFind() {
        rootFullScreen = findViewById(R.id.rootFullScreen);
        fullScreenQuickAccess = findViewById(R.id.fullScreenQuickAccess);
        fullScreenCategory = findViewById(R.id.fullScreenCategory);
        fullScreenFavorite = findViewById(R.id.fullScreenFavorite);
        fullScreenShare = findViewById(R.id.fullScreenShare);
        fullScreenSave = findViewById(R.id.fullScreenSave);
        fullScreenWallpaper = findViewById(R.id.fullScreenWallpaper);
        noFavorite = findViewById(R.id.noFavorite);
        fullscreenAnimationLayout = findViewById(R.id.fullscreenAnimationLayout);
        fullscreenHandAnimation = findViewById(R.id.fullscreenHandAnimation);
        fullScreenQuickControlIcon = findViewById(R.id.fullScreenQuickControlIcon);
        fullScreenCategoryIcon = findViewById(R.id.fullScreenCategoryIcon);
        fullScreenFavoriteIcon = findViewById(R.id.fullScreenFavoriteIcon);
        fullScreenCategoryName = findViewById(R.id.fullScreenCategoryName);
        fullScreenFavoriteCount = findViewById(R.id.fullScreenFavoriteCount);

        fullScreenQuickControlIcon.setOnClickListener(view -> {
            easyAccess.playSound();
            fullscreenViewControl();
        });
    }

    //// For enable disable quick button
    void fullscreenViewControl() {
        fullscreen_open = AnimationUtils.loadAnimation(this, R.anim.fullscreen_open);
        fullscreen_close = AnimationUtils.loadAnimation(this, R.anim.fullscreen_close);
        fullscreen_rotate_forward = AnimationUtils.loadAnimation(this, R.anim.fullscreen_rotate_forward);
        fullscreen_rotate_backward = AnimationUtils.loadAnimation(this, R.anim.fullscreen_rotate_backward);
        if (isOpen) {
            fullScreenQuickControlIcon.startAnimation(fullscreen_rotate_forward);
            // setAnimation schedules the button animations, while the control icon's rotation is
            // started at once with startAnimation.
            fullScreenCategory.setAnimation(fullscreen_close);
            fullScreenFavorite.setAnimation(fullscreen_close);
            fullScreenShare.setAnimation(fullscreen_close);
            fullScreenSave.setAnimation(fullscreen_close);
            fullScreenWallpaper.setAnimation(fullscreen_close);

            fullScreenCategory.setEnabled(false);
            fullScreenFavorite.setEnabled(false);
            fullScreenShare.setEnabled(false);
            fullScreenSave.setEnabled(false);
            fullScreenWallpaper.setEnabled(false);
            isOpen = false;
        } else {
            fullScreenQuickControlIcon.startAnimation(fullscreen_rotate_backward);
            fullScreenCategory.setAnimation(fullscreen_open);
            fullScreenFavorite.setAnimation(fullscreen_open);
            fullScreenShare.setAnimation(fullscreen_open);
            fullScreenSave.setAnimation(fullscreen_open);
            fullScreenWallpaper.setAnimation(fullscreen_open);

            fullScreenCategory.setEnabled(true);
            fullScreenFavorite.setEnabled(true);
            fullScreenShare.setEnabled(true);
            fullScreenSave.setEnabled(true);
            fullScreenWallpaper.setEnabled(true);
            isOpen = true;
        }
    }


    ///////// For view Data
    public void viewCategoryAllData() {
        // Column order is assumed: 1 is the favorite status, 2 the key, 3 the quote text. All
        // three lists stay index-aligned with the pager positions. An author's quotes are found by text.
        Cursor c = categoryPosition == -1 ? mainSQLite.filter(categoryText) : mainSQLite.readData(first, last);
        if (c.getCount() != 0) {
            while (c.moveToNext()) {
                statusList.add(c.getString(1));
                keyArrayList.add(c.getString(2));
                mainTextArray.add(c.getString(3));
            }
        }
        c.close();
    }

    /**
     * Reads every favorite row; columns 4 and 5 hold the category name and the icon resource id as
     * text, as written by insertData in the favorite click handler.
     */
    public void viewFavouriteAllData() {
        Cursor c = favoriteSQLite.readData();

        // An empty table greys the background and swaps the quick-access bar for the no-favorites
        // view.
        if (c.getCount() == 0) {
            rootFullScreen.setBackgroundColor(Color.parseColor("#DFDEDE"));
            fullScreenQuickAccess.setVisibility(View.INVISIBLE);
            noFavorite.setVisibility(View.VISIBLE);
        } else {
            while (c.moveToNext()) {
                statusList.add(c.getString(1));
                keyArrayList.add(c.getString(2));
                mainTextArray.add(c.getString(3));
                categoryNameArray.add(c.getString(4));
                categoryIconArray.add(c.getString(5));
            }

        }
        c.close();
    }

    //// for resume
    public void mainResume() {
        sqLiteDatabase = mainSQLite.getWritableDatabase();
        String query[] = {"_id", "false", DatabaseSQLite.UNIQUE_DATA, "quota"};

        constanceCursor = sqLiteDatabase.query("main", query,
                null, null, null, null, null);
    }

    /**
     * Runs after mainResume, so sqLiteDatabase is left on the favorite database that deleteData
     * needs.
     */
    public void favoriteResume() {
        sqLiteDatabase = favoriteSQLite.getWritableDatabase();
        String query[] = {"_id", "false", "quota"};

        favoriteCursor = sqLiteDatabase.query("favorite_table", query,
                null, null, null, null, null);
    }

    /**
     * Queries the table again on each call and closes the cursor; it runs on every bind and every
     * favorite tap, so the count follows inserts and deletes.
     */
    public int itemCount() {
        int count;
        Cursor c = favoriteSQLite.readData();
        count = c.getCount();
        c.close();
        return count;
    }

    // For delete operation
    public void deleteData() {
        try {
            ArrayList<String> deleteId = new ArrayList<>();
            Cursor cursor = favoriteSQLite.searchData(keyArrayList.get(viewPager2.getCurrentItem()));
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    deleteId.add(cursor.getString(0));
                }
            }
            cursor.close();
            String whereClause = "_id=?";
            String[] whereArgs = new String[]{
                    (deleteId.get(0))};
            sqLiteDatabase.delete("favorite_table", whereClause, whereArgs);
        } catch (Exception ignore) {
        }
    }

    //For update operation
    public void update(String currentData) {
        try {
            ArrayList<String> updateId = new ArrayList<>();
            Cursor ct = mainSQLite.searchData(keyArrayList.get(viewPager2.getCurrentItem()));
            if (ct.getCount() == 0) {
                Toast.makeText(this, "NO Quotes FOUND", Toast.LENGTH_SHORT).show();
            } else {
                while (ct.moveToNext()) {
                    updateId.add(ct.getString(0));
                }
            }
            ct.close();

            mainSQLite.updateData(updateId.get(0), currentData);

        } catch (Exception ignore) {
        }
    }

    //// For back
    @Override
    public void onBackPressed() {
        startActivity();
    }

    /**
     * favoriteCursor is always opened in onCreate; constanceCursor may be null when mainResume
     * threw.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        favoriteCursor.close();
        if (constanceCursor != null) {
            constanceCursor.close();
        }
    }

    /**
     * Sends categoryText and activity back so the caller reopens in the same mode and category.
     */
    private void startActivity() {
        Intent intent = null;
        if (activity == 1) {
            intent = new Intent(getApplicationContext(), CategoryQuota.class);
            intent.putExtra("categoryText", categoryText);
        } else if (activity == 2) {
            intent = new Intent(getApplicationContext(), Favorite.class);
            intent.putExtra("categoryText", categoryText);
        }

        intent.putExtra("activity", activity);
        startActivity(intent);
        finish();
    }

    //////////// For set wallpaper ///////////////
    // For call dialog
    public void appWallpaper(Context context) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        dialog.setContentView(R.layout.wallpaper_dialog);
        dialog.show();
        Button yesDialog = dialog.findViewById(R.id.yesDialog);
        Button noDialog = dialog.findViewById(R.id.noDialog);

        yesDialog.setOnClickListener(view -> {
            easyAccess.playSound();
            hardAccess.fullScreenSave(rootFullScreen, fullScreenQuickAccess,
                    keyArrayList.get(viewPager2.getCurrentItem()), true);

            dialog.cancel();
        });
        noDialog.setOnClickListener(view -> {
            easyAccess.playSound();
            dialog.cancel();
        });

    }

    ////////// For view Pager
    class MainAdapter extends RecyclerView.Adapter<MainAdapter.mainViewHolder> {

        @NonNull
        @Override
        public mainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.fullscreen_flow_model
                    , parent, false);
            return new mainViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull mainViewHolder holder, int position) {
            String currentText = mainTextArray.get(position);
            // Text before the first "*" is the quote and text after it is the author. Example:
            // "A*B" shows "A", and shows "©B" below only when the author setting is on.
            if (currentText.contains("*")) {
                holder.fullScreenText.setText(currentText.substring(0, currentText.indexOf("*")));
                if (easyAccess.getAuthor()) {
                    holder.subFullScreenText.setVisibility(View.VISIBLE);
                    holder.subFullScreenText.setText("\u00a9" + currentText.substring(currentText.indexOf("*") + 1));
                } else {
                    holder.subFullScreenText.setVisibility(View.GONE);
                }
            } else {
                holder.fullScreenText.setText(currentText);
                holder.subFullScreenText.setVisibility(View.GONE);
            }

            // The favorite count is refreshed with a fresh query on every bind.
            fullScreenFavoriteCount.setText(String.valueOf(itemCount()));

            // Backgrounds cycle in bind order, not by position: with 5 images, binds 0 to 4 use
            // images 0 to 4 and the sixth bind wraps to 0, so a page bound again can get another
            // image.
            if(currentValue >= dataCollection.backgroundImg.length){
                currentValue = 0;
            }
            holder.fullscreenImage.setImageResource(dataCollection.backgroundImg[currentValue]);
            currentValue += 1;

            // Each bind replaces the callback of the bind before; it keeps updating the header and
            // favorite icon for the current page.
            if (pageChangeCallback != null) {
                viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Swiping past the second page turns the hand hint off for later launches and
                    // fades it out; past the sixth its animation also stops.
                    if (position > 1) {
                        easyAccess.setFullscreenAnimation(false);
                        fullscreenAnimationLayout.animate().alpha(0).setDuration(500);
                    }
                    if (position > 5) {
                        fullscreenHandAnimation.clearAnimation();
                    }

                    try {
                        // Any lookup failure, such as an index past the end after the lists
                        // reload, is ignored and leaves the icon as it was.
                        if (statusList.get(viewPager2.getCurrentItem()).equals("true")) {
                            fullScreenFavoriteIcon.setImageResource(R.drawable.favorite_icon);
                        } else if (statusList.get(viewPager2.getCurrentItem()).equals("false")) {
                            fullScreenFavoriteIcon.setImageResource(R.drawable.unfavorite_icon);
                        }
                    }catch (Exception ignored){}

                    // Favorites carry their own category, so the header follows the current page;
                    // the icon id is stored as text and parsed back to a resource id.
                    if (activity == 2) {
                        fullScreenCategoryName.setText(categoryNameArray.get(viewPager2.getCurrentItem()));

                        fullScreenCategoryIcon.setImageResource(Integer.parseInt(categoryIconArray.get(viewPager2.getCurrentItem())));

                    }

                }
            };
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);

            //////////////// Click listener ///////////////
            fullScreenCategory.setOnClickListener(view -> {
                easyAccess.playSound();
                List<String> stringList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.category)));
                if (stringList.contains(fullScreenCategoryName.getText().toString())) {
                    Intent intent = new Intent(getApplicationContext(), CategoryQuota.class);
                    intent.putExtra("categoryText", fullScreenCategoryName.getText().toString());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }

            });

            // On the favorites screen every row is a favorite, so each bind resets the icon to
            // filled.
            if (activity == 2) {
                fullScreenFavoriteIcon.setImageResource(R.drawable.favorite_icon);
            }
            // Toggles the current page's status. remove followed by add at the same index keeps
            // statusList aligned with the other lists.
            fullScreenFavorite.setOnClickListener(view -> {
                easyAccess.playSound();
                if (statusList.get(viewPager2.getCurrentItem()).equals("true")) {
                    statusList.remove(viewPager2.getCurrentItem());
                    statusList.add(viewPager2.getCurrentItem(), "false");
                    fullScreenFavoriteIcon.setImageResource(R.drawable.unfavorite_icon);
                    // The main row is set to "false" and the favorite row deleted. On the
                    // favorites screen the lists are rebuilt from the table and the page removed,
                    // and fewer than two remaining quotes fade the hand hint.
                    update("false");
                    deleteData();
                    if (activity == 2) {
                        mainTextArray.clear();
                        keyArrayList.clear();
                        statusList.clear();
                        categoryNameArray.clear();
                        categoryIconArray.clear();
                        favoriteCursor.requery();
                        viewFavouriteAllData();
                        notifyItemRemoved(viewPager2.getCurrentItem());
                        fullScreenFavoriteIcon.setImageResource(R.drawable.favorite_icon);
                        if (mainTextArray.size() < 2) {
                            fullscreenHandAnimation.animate().alpha(0).setDuration(100);
                        }

                    }

                } else if (statusList.get(viewPager2.getCurrentItem()).equals("false")) {
                    statusList.remove(viewPager2.getCurrentItem());
                    statusList.add(viewPager2.getCurrentItem(), "true");
                    fullScreenFavoriteIcon.setImageResource(R.drawable.favorite_icon);
                    update("true");
                    favoriteSQLite.insertData("true",
                            keyArrayList.get(viewPager2.getCurrentItem()),
                            mainTextArray.get(viewPager2.getCurrentItem()),
                            categoryText, String.valueOf(categoryIcon));
                }
                // The count is recounted from the table after either branch.
                fullScreenFavoriteCount.setText(String.valueOf(itemCount()));
            });

            fullScreenShare.setOnClickListener(view -> {
                easyAccess.playSound();
                // Shares the stored text as is, including any "*" author part.
                hardAccess.share(mainTextArray.get(viewPager2.getCurrentItem()));
            });

            // Saving needs the storage permission; when it is missing the request is made, and a
            // denial is reported in onRequestPermissionsResult.
            fullScreenSave.setOnClickListener(view -> {
                easyAccess.playSound();
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        EasyAccess.getPermissionString()) == PackageManager.PERMISSION_GRANTED) {
                    hardAccess.fullScreenSave(rootFullScreen, fullScreenQuickAccess,
                            keyArrayList.get(viewPager2.getCurrentItem()), false);

                } else {
                    easyAccess.requestStoragePermission(FullScreen.this);
                }
            });

            // The wallpaper flow also checks the permission first and only then shows the
            // confirmation sheet.
            fullScreenWallpaper.setOnClickListener(view -> {
                easyAccess.playSound();
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        EasyAccess.getPermissionString()) == PackageManager.PERMISSION_GRANTED) {
                    appWallpaper(FullScreen.this);
                } else {
                    easyAccess.requestStoragePermission(FullScreen.this);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mainTextArray.size();
        }

        public class mainViewHolder extends RecyclerView.ViewHolder {

            ImageView fullscreenImage;
            TextView fullScreenText, subFullScreenText, watermarkText;

            public mainViewHolder(@NonNull View itemView) {
                super(itemView);
                fullscreenImage = itemView.findViewById(R.id.fullScreenImage);
                fullScreenText = itemView.findViewById(R.id.fullScreenText);
                subFullScreenText = itemView.findViewById(R.id.subFullScreenText);
                watermarkText = itemView.findViewById(R.id.watermark);
            }
        }
    }

    ///// For handle permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage request code is the one this screen reacts to; a denial shows a toast.
        if (requestCode == EasyAccess.READ_STORAGE_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, R.string.permission, Toast.LENGTH_SHORT).show();
        }
    }
}
