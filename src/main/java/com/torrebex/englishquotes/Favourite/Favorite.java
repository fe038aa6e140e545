/*
 * Shows the quotes stored in the favourites table as a scrolling list of styled quote cards. Each
 * card can be unfavourited, saved as an image, copied, shared, or used to open its category.
 * onCreate wires the views and reads any launch extras, then loads all rows through
 * viewFavouriteAllData into the inner adapter and updates the count through itemCount. Removing a
 * favourite flags the row in the main quote table, deletes it from the favourites table, and
 * rebuilds the whole list. Back navigation reopens the category screen only when the launch extra
 * "activity" is 2 and MainActivity.isMain is false.
 */
package com.torrebex.englishquotes.Favourite;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.CategoryQuota;
import com.torrebex.englishquotes.DataCollection;
import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Database.FavoriteSQLite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.Function.HardAccess;
import com.torrebex.englishquotes.MainActivity.MainActivity;
import com.torrebex.englishquotes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Favorite extends AppCompatActivity implements View.OnClickListener {

    EasyAccess easyAccess;
    HardAccess hardAccess;
    DataCollection dataCollection;
    DatabaseSQLite mainSQLite;
    FavoriteSQLite favoriteSQLite;
    /**
     * Writable handle opened by viewFavouriteAllData; deleteData relies on it, so the list must be
     * loaded before any delete.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Both this and activity come from launch extras; without extras they stay null and 0, and
     * back navigation then just finishes.
     */
    String categoryText;
    int activity;
    ImageView backButtonId, click_top;
    RecyclerView recyclerView;
    FavouriteAdapter favouriteAdapter;
    TextView mainCountId;
    ImageView screenMenu;
    /**
     * Screen position of the tapped card's divider view, handed to the share popup.
     */
    Point point;
    /**
     * Screen position of the menu icon, handed to the screen popup.
     */
    Point screenPoint;
    /**
     * Index into dataCollection.backgroundImg for the next manual background change; every card
     * shares it, so taps on different cards continue one cycle.
     */
    int currentValue = 1;
    /**
     * Set by itemCount to the current favourites table row count.
     */
    int favouriteCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        easyAccess = new EasyAccess(this);
        hardAccess = new HardAccess(this);
        dataCollection = new DataCollection(this);
        mainSQLite = new DatabaseSQLite(this);
        favoriteSQLite = new FavoriteSQLite(this);

        EasyAccess.whiteStatus(this);


        backButtonId = findViewById(R.id.backButtonId);
        mainCountId = findViewById(R.id.mainCountId);
        screenMenu = findViewById(R.id.screenMenu);
        click_top = findViewById(R.id.click_top);


        backButtonId.setOnClickListener(this);
        screenMenu.setOnClickListener(this);
        click_top.setOnClickListener(this);

        recyclerView = findViewById(R.id.favouriteRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        favouriteAdapter = new FavouriteAdapter();
        recyclerView.setAdapter(favouriteAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryText = bundle.getString("categoryText");
            activity = bundle.getInt("activity");

        }
        // Loading the list first also opens sqLiteDatabase, which deleteData needs.
        viewFavouriteAllData();
        itemCount();
    }

    @Override
    public void onClick(View view) {
        easyAccess.playSound();
        int id = view.getId();
        if(id == R.id.backButtonId){
            onBackPressed();
        }else if(id == R.id.screenMenu){
            // getLocationOnScreen fills x then y; the menu icon's position anchors the popup.
            int loc[] = new int[2];
            screenMenu.getLocationOnScreen(loc);

            screenPoint = new Point();
            screenPoint.x = loc[0];
            screenPoint.y = loc[1];

            hardAccess.screenPopup(this, screenPoint, "0", categoryText, 2, recyclerView, favouriteAdapter);
        }else if(id == R.id.click_top){
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key and the back button both take this navigation path.
        startActivity();
    }

    private void startActivity(){
        // Example: with activity 2 while MainActivity.isMain is false, the category screen is
        // restarted with the same categoryText; in every case this activity finishes.
        if(activity == 2 & !MainActivity.isMain){
            Intent intent = new Intent(getApplicationContext(), CategoryQuota.class);
            intent.putExtra("categoryText",categoryText);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        finish();

    }



    public void viewFavouriteAllData() {
        sqLiteDatabase = favoriteSQLite.getWritableDatabase();

        // The random start runs from 0 to length - 2 because nextInt excludes its bound; the loop
        // then steps through the array and wraps to 0 past the end.
        int backgroundIndex = new Random().nextInt(dataCollection.backgroundImg.length - 1);
        ArrayList<FavouriteItem> favouriteItemArrayList = new ArrayList<>();
        String category, key, favouriteStatus, tempMainText;

        int favouriteIcon;

        Cursor cursor = favoriteSQLite.readData();
        // An empty table leaves the list empty, and the adapter still receives it.
        if(cursor.getCount() != 0){
            while (cursor.moveToNext()){
                if(backgroundIndex >= dataCollection.backgroundImg.length){
                    backgroundIndex = 0;
                }
                int colorCombination, backgroundImg;
                // Odd indices get soft_color and even ones hard_color, so neighbouring cards
                // alternate; e.g. starting at 1, indices 1, 2, 3 give soft, hard, soft.
                if (backgroundIndex % 2 != 0) {
                    colorCombination = getResources().getColor(R.color.soft_color);
                } else {
                    colorCombination = getResources().getColor(R.color.hard_color);
                }
                backgroundImg = dataCollection.backgroundImg[backgroundIndex];
                backgroundIndex++;

                // Column positions are fixed: 1 status, 2 key, 3 quote text, 4 category, 5 icon
                // resource; a schema change must keep this order.
                favouriteIcon = cursor.getInt(5);

                key = cursor.getString(2);
                favouriteStatus = cursor.getString(1);
                tempMainText = cursor.getString(3);
                category = cursor.getString(4);


                FavouriteItem favouriteItem = new FavouriteItem(colorCombination, backgroundImg,favouriteStatus, key, tempMainText,category, favouriteIcon);

                favouriteItemArrayList.add(favouriteItem);
            }

        }
        cursor.close();
        // setFavouriteItems appends, so a reload must clear the adapter list first, as the
        // unfavourite handler does.
        favouriteAdapter.setFavouriteItems(favouriteItemArrayList);
    }

    /**
     * Re-queries the table only for its row count, stores it, shows it in the header, and shows
     * the empty-state layout only when the count is 0.
     */
    public void itemCount(){
        LinearLayout linearLayout = findViewById(R.id.noFavorite);
        Cursor cursor = favoriteSQLite.readData();
        int counter = cursor.getCount();
        cursor.close();

        favouriteCount = counter;
        mainCountId.setText(String.valueOf(counter));

        if (favouriteCount > 0) {
            linearLayout.setVisibility(View.INVISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the favourites row whose key matches searchKey and deletes it by the _id in its first
     * column. When nothing matches, get(0) throws and the exception is swallowed, so no row is
     * touched; with several matches only the first is deleted.
     */
    public void deleteData(String searchKey) {
        try {
            ArrayList<String> keyString = new ArrayList<>();
            Cursor cursor = favoriteSQLite.searchData(searchKey);
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    keyString.add(cursor.getString(0));
                }
            }
            cursor.close();


                sqLiteDatabase.delete("favorite_table", "_id=?", new String[]{keyString.get(0)});
        } catch (Exception ignored) {
        }
    }

    /**
     * Same lookup against the main quote table: the first matching row's first column is passed
     * with status to updateData. No match throws inside the try and leaves the table unchanged.
     */
    public void update(String searchKey, String status) {
        try{
            ArrayList<String> keyString = new ArrayList<>();
            Cursor cursor = mainSQLite.searchData(searchKey);
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    keyString.add(cursor.getString(0));
                }
            }
            cursor.close();
            mainSQLite.updateData(keyString.get(0), status);
        }catch (Exception ignored){}
    }

    /**
     * Rows are held as Object and cast to FavouriteItem at bind time, so only FavouriteItem
     * instances may be added.
     */
    class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public ArrayList<Object> favouriteItemArrayList = new ArrayList<>();

        public void setFavouriteItems(List<FavouriteItem> items){
            favouriteItemArrayList.addAll(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.favourite_model_list_layout, parent, false);
            return new FavouriteViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FavouriteItem favouriteItem = (FavouriteItem) favouriteItemArrayList.get(position);
            ((FavouriteViewHolder)holder).setFavouriteItem(favouriteItem);
        }

        @Override
        public int getItemCount() {
            return favouriteItemArrayList.size();
        }
    }

    /**
     * Binds one quote card and attaches its action listeners on every bind, each capturing that
     * bind's item.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder{

        TextView favouriteCategoryText, mainTextId, subTextId, numberSerialId,  watermark;
        LinearLayout favouriteCategoryLayoutId, linearLikeId, linearSaveId, linearShareId, linearCopyId;
        RelativeLayout saveScreenId, canvasColorLayout;
        ImageView favouriteCategoryIcon, likeIcon, saveIcon, saveScreenImageId, firstComma, secondComma;
        View view;

        public FavouriteViewHolder(View v) {
            super(v);
            numberSerialId = v.findViewById(R.id.numberSerialId);
            favouriteCategoryText = v.findViewById(R.id.favouriteCategoryText);
            favouriteCategoryLayoutId = v.findViewById(R.id.favouriteCategoryLayoutId);
            linearLikeId = v.findViewById(R.id.linearLikeId);
            linearSaveId = v.findViewById(R.id.linearSaveId);
            linearShareId = v.findViewById(R.id.linearShareId);
            saveScreenId = v.findViewById(R.id.saveScreenId);
            canvasColorLayout = v.findViewById(R.id.canvasColorLayout);
            mainTextId = v.findViewById(R.id.mainTextId);
            subTextId = v.findViewById(R.id.subTextId);
            watermark = v.findViewById(R.id.watermark);
            linearCopyId = v.findViewById(R.id.linearCopyId);


            favouriteCategoryIcon = v.findViewById(R.id.favouriteCategoryIcon);
            likeIcon = v.findViewById(R.id.likeIcon);
            saveIcon = v.findViewById(R.id.saveIcon);
            saveScreenImageId = v.findViewById(R.id.saveScreenImageId);
            firstComma = v.findViewById(R.id.firstComma);
            secondComma = v.findViewById(R.id.secondComma);

            view = v.findViewById(R.id.view);
        }


        public void setFavouriteItem(FavouriteItem favouriteItem) {
            // A card counts as saved when Pictures/<app_name>/<key>.jpeg exists, so the key ties
            // the card to its image file.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "//" + getString(R.string.app_name) + "/" + favouriteItem.getKeyString() + ".jpeg";
            File file = new File(path);
            if(file.exists()){
                saveIcon.setImageResource(R.drawable.saved_icon);
            }else {
                saveIcon.setImageResource(R.drawable.download_icon);
            }
            favouriteCategoryIcon.setColorFilter(Color.BLACK);
            favouriteCategoryIcon.setImageResource(favouriteItem.getFavouriteIcon());
            likeIcon.setImageResource(R.drawable.favorite_icon);
            favouriteCategoryText.setText(favouriteItem.getCategoryName());
            String mainText = favouriteItem.getMainString();
            // text after '*' is the author
            if (mainText.contains("*")) {
                // Example: "Be kind*Someone" shows "Be kind" and, when author display is on,
                // "©Someone"; only the first '*' splits.
                mainTextId.setText(mainText.substring(0, mainText.indexOf("*")));
                if (easyAccess.getAuthor()) {
                    subTextId.setVisibility(View.VISIBLE);
                    subTextId.setText("©" + mainText.substring(mainText.indexOf("*") + 1));
                } else {
                    subTextId.setVisibility(View.GONE);
                }
            }else {
                mainTextId.setText(mainText);
                subTextId.setVisibility(View.GONE);
            }

            if (easyAccess.getWatermark()) {
                watermark.setText(easyAccess.getWatermarkText());
            } else {
                watermark.setText("");
            }

            // Favourite cards carry no serial number.
            numberSerialId.setVisibility(View.INVISIBLE);

            // When the setting is off, visibility stays as set by the layout or by a previous bind
            // of this recycled holder.
            if (easyAccess.getDoubleComma()) {
                firstComma.setVisibility(View.VISIBLE);
                secondComma.setVisibility(View.VISIBLE);
            }

            // With background changes enabled, the card uses the colour and image picked in
            // viewFavouriteAllData; otherwise a default background is shown.
            if(HardAccess.backgroundChangeState){
                canvasColorLayout.setBackgroundColor(favouriteItem.getColorCombination());
                saveScreenImageId.setImageResource(favouriteItem.getBackgroundImage());
            }else {
                saveScreenImageId.setImageResource(R.color.default_background_color);
            }


            // Opens the tapped card's category and always finishes this screen, without the
            // launch-extra check used by back navigation.
            favouriteCategoryLayoutId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    easyAccess.playSound();
                    Intent intent = new Intent(getApplicationContext(), CategoryQuota.class);
                    intent.putExtra("categoryText",favouriteItem.getCategoryName());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }
            });

            // Tapping the image cycles its background through dataCollection.backgroundImg using
            // the shared currentValue and resets the save icon to download. Example with four
            // images: currentValue 1, 2, 3, then 4 wraps to 0.
            saveScreenImageId.setOnClickListener(view -> {
                easyAccess.playSound();

                saveIcon.setImageResource(R.drawable.download_icon);

                if (currentValue >= dataCollection.backgroundImg.length) {
                    currentValue = 0;
                }

                if (currentValue % 2 != 0) {
                    canvasColorLayout.setBackgroundColor(getResources().getColor(R.color.soft_color));
                } else {
                    canvasColorLayout.setBackgroundColor(getResources().getColor(R.color.hard_color));
                }

                saveScreenImageId.setImageResource(dataCollection.backgroundImg[currentValue]);
                currentValue++;
            });

            // Unfavourite flags the main-table row "false", deletes the favourites row, clears and
            // reloads the list, notifies removal at this holder's old position, then refreshes the
            // count. The clear is needed because setFavouriteItems appends.
            linearLikeId.setOnClickListener(view -> {
                easyAccess.playSound2();
                update(favouriteItem.getKeyString(), "false");
                deleteData(favouriteItem.getKeyString());
                favouriteAdapter.favouriteItemArrayList.clear();
                viewFavouriteAllData();
                favouriteAdapter.notifyItemRemoved(getAdapterPosition());
                itemCount();
            });

            linearSaveId.setOnClickListener(view -> {
                easyAccess.playSound2();
                // Saving requires the storage permission named by EasyAccess; without it a request
                // is made, and onRequestPermissionsResult reports a denial.
                int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                        EasyAccess.getPermissionString());
                if (writePermission == PackageManager.PERMISSION_GRANTED) {
                    // This card's views and key are handed to hardAccess before imageSave is
                    // called.
                    hardAccess.setImageResource(saveScreenId, watermark, numberSerialId, favouriteItem.getKeyString());
                    hardAccess.imageSave( false);
                    saveIcon.setImageResource(R.drawable.saved_icon);
                } else {
                    easyAccess.requestStoragePermission(Favorite.this);
                }
            });

            linearCopyId.setOnClickListener(view -> {
                easyAccess.playSound2();
                // Copies the raw stored text, including the '*' and author part.
                hardAccess.copy(favouriteItem.getMainString());
            });

            linearShareId.setOnClickListener(view -> {
                easyAccess.playSound2();
                int loc[] = new int[2];
                // this.view is the holder's field, not the lambda parameter of the same name; its
                // screen position anchors the share popup.
                this.view.getLocationOnScreen(loc);

                point = new Point();
                point.x = loc[0];
                point.y = loc[1];

                hardAccess.showPopup(Favorite.this, point, favouriteItem.getMainString());
                // After the popup opens, the card's views and key are registered with hardAccess,
                // as the save action does.
                hardAccess.setImageResource(saveScreenId, watermark, numberSerialId, favouriteItem.getKeyString());
            });

            // Scroll-change listeners exist only from API 23. Each bind replaces the
            // RecyclerView's single listener, so the scroll-to-top button follows the most
            // recently bound holder's position: it shows past position 4 and hides otherwise.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                recyclerView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if(getAdapterPosition() > 4){
                        click_top.setVisibility(View.VISIBLE);
                    }else {
                        click_top.setVisibility(View.GONE);
                    }
                });
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage request code is checked here; only an explicit denial shows the message, and
        // an empty result is ignored.
        if (requestCode == EasyAccess.READ_STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.permission, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
