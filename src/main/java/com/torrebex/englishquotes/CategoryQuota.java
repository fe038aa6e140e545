/*
 * Shows a scrolling list of quotes for one category, or for an author when the passed name matches
 * no category entry. onCreate reads the name from the intent, finds its index in the category
 * array and sums the row counts of earlier categories to get the database range; it then loads
 * rows into CustomAdapter. Each row is bound by QuotesViewHolder, which applies display settings
 * from EasyAccess and wires the like, save, copy and share buttons. The like button writes through
 * update, deleteData and FavoriteSQLite, then itemCount refreshes favouriteCount, which the screen
 * menu popup shows. The background index and tap counter are activity fields shared by all rows.
 */
package com.torrebex.englishquotes;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import com.torrebex.englishquotes.Database.DatabaseSQLite;
import com.torrebex.englishquotes.Database.FavoriteSQLite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.Function.HardAccess;
import com.torrebex.englishquotes.MainActivity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CategoryQuota extends AppCompatActivity implements View.OnClickListener {

    /*----------------Variable Area----------------*/
    boolean SOLID_OR_RANDOM;
    
    /**
     * Drawable id for the current list: EasyAccess.categoryIcon at categoryPosition, or the author
     * drawable in author mode. It is stored with each new favourite row.
     */
    int categoryIcon;
    /**
     * Number of rows in the favourites table. itemCount sets it in onCreate and after every like
     * toggle, and the screen menu popup gets it as a string.
     */
    int favouriteCount;
    /**
     * Bounds passed to readData. For example, with dataSize {10, 20, 15} and categoryPosition 2,
     * length is 30, first is 31 and last is 45.
     */
    int first, last;

    /**
     * Stays -1 when no category name contains categoryText, which switches the screen to author
     * mode.
     */
    int categoryPosition = -1;
    /**
     * Sum of dataSize for all categories before the matched one. It starts at 0 and is summed only
     * once in onCreate.
     */
    int length = 0;
    /**
     * Counts background taps across all rows while the quote animation hint is on. The hint is
     * hidden and turned off on the third tap.
     */
    int clickCount = 0;
    /**
     * Next background index for tap cycling. It is shared by every row, so a tap continues the
     * sequence left by the last tap on any row. Its first value, 1, gives the soft colour on the
     * first tap.
     */
    int currentValue = 1;
    
    String[] categoryNameList;
    String categoryText;


    /*----------------Class Area----------------*/
    EasyAccess easyAccess;
    HardAccess hardAccess;
    DataCollection dataCollection;
    DatabaseSQLite mainSQLite;
    FavoriteSQLite favoriteSQLite;
    SQLiteDatabase sqLiteDatabase;


    /*----------------Widget Area----------------*/
    TextView categoryName;
    ImageView backButtonId, screenMenu, click_top;
    Point screenPoint, point;
    RecyclerView recyclerView;
    CustomAdapter adapter;
    /**
     * Hint overlay. It is hidden at start when the animation preference is off, and later by the
     * tap counter.
     */
    RelativeLayout quoteAnimationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_category_quota);

        easyAccess = new EasyAccess(this);
        hardAccess = new HardAccess(this);
        dataCollection = new DataCollection(this);
        mainSQLite = new DatabaseSQLite(this);
        favoriteSQLite = new FavoriteSQLite(this);

        EasyAccess.whiteStatus(this);


        /*----------------Initialization Area----------------*/
        backButtonId = findViewById(R.id.backButtonId);
        screenMenu = findViewById(R.id.screenMenu);
        categoryName = findViewById(R.id.categoryName);
        click_top = findViewById(R.id.click_top);
        quoteAnimationLayout = findViewById(R.id.quoteAnimationLayout);
        // The preference is read only here and in the tap handler, so turning it off elsewhere
        // takes effect the next time the screen opens.
        if (!easyAccess.getQuotesAnimation()) {
            quoteAnimationLayout.setVisibility(View.GONE);
        }


        /*----------------Click Listening Area----------------*/
        backButtonId.setOnClickListener(this);
        screenMenu.setOnClickListener(this);
        click_top.setOnClickListener(this);


        /*----------------Business Logic Area----------------*/
        easyAccess.setRatingValue(easyAccess.getRatingValue() + 1);
        // The counter rises by one each time this screen is created, and the rating dialog appears
        // only on these visits. For example, it shows on the 5th and 22nd opens. After the 60th
        // open it never shows again from here.
        if (easyAccess.getRatingValue() == 5 || easyAccess.getRatingValue() == 10 || easyAccess.getRatingValue() == 15 || easyAccess.getRatingValue() == 22 || easyAccess.getRatingValue() == 30 || easyAccess.getRatingValue() == 40 || easyAccess.getRatingValue() == 50 || easyAccess.getRatingValue() == 60) {
            MainActivity.ratingDialog(CategoryQuota.this);
        }

        recyclerView = findViewById(R.id.recyclerView);
        // Items are appended later in onCreate, before the first layout pass, so the list shows
        // them when it is first drawn.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new CustomAdapter();
        recyclerView.setAdapter(adapter);


       /*----------------Code Section----------------*/
        Bundle b = getIntent().getExtras();
        if (b != null) {
            categoryText = b.getString("categoryText");
        }
        categoryName.setText(categoryText);
        categoryNameList = getResources().getStringArray(R.array.category);

        // The loop does not break, and contains is a substring test, so the last entry containing
        // the text wins. For example, "Love" matches both "Love" and "Self Love" and takes the
        // later index.
        for (int i = 0; i < categoryNameList.length; i++) {
            if (categoryNameList[i].contains(categoryText)) {
                categoryPosition = i;
            }
        }

        if (categoryPosition != -1) {
            // EasyAccess.categoryIcon is indexed in the same order as the category string array.
            categoryIcon = EasyAccess.categoryIcon[categoryPosition];

            for (int j = 0; j < categoryPosition; j++) {
                length = length + dataCollection.dataSize[j];
            }

            // Rows are numbered after all earlier categories, so this category starts one past
            // their total.
            first = length + 1;
            last = length + dataCollection.dataSize[categoryPosition];

            // The user's display mode preference is read only in category mode; author mode leaves
            // it false.
            SOLID_OR_RANDOM = easyAccess.getSOLID_OR_RANDOM();
            viewCategoryAllData();
        } else {
            categoryIcon = R.drawable.author;
            viewAuthorAllData();
        }

        // Runs after the list loads so the popup count is ready before the menu can be opened.
        itemCount();

    }

    @Override
    public void onClick(View view) {

        // Every handled click plays the sound first, including back.
        easyAccess.playSound();

        int id = view.getId();
        if (id == R.id.backButtonId) {
            onBackPressed();
        } else if (id == R.id.screenMenu) {
            // The screen position of the menu icon is the anchor for the popup.
            int[] location = new int[2];
            screenMenu.getLocationOnScreen(location);
            screenPoint = new Point();
            screenPoint.x = location[0];
            screenPoint.y = location[1];
            // Gets the list and adapter so the popup can act on the current rows. The literal 1 is
            // passed through unchanged.
            hardAccess.screenPopup(this, screenPoint, String.valueOf(favouriteCount), categoryText, 1, recyclerView, adapter);
        } else if (id == R.id.click_top) {
            recyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        this.finish();
    }

    /**
     * Builds one QuotesItem for each row between first and last, numbering them from 1 and giving
     * each a background colour and image. Rows take images in order from a random start and wrap
     * at the end of backgroundImg. Odd indices get the soft colour and even ones the hard colour.
     * An empty result shows a toast and leaves the list empty.
     */
    public void viewCategoryAllData() {

        sqLiteDatabase = mainSQLite.getWritableDatabase();

        int number = 0;
        int backgroundImageColor = 0;
        Random random = new Random();

        // nextInt(length - 1) returns 0 to length - 2, so the start image is never the last one,
        // and backgroundImg needs at least two entries or nextInt throws.
        number = random.nextInt(dataCollection.backgroundImg.length - 1);

        ArrayList<QuotesItem> data = new ArrayList<>();
        Cursor cursor = mainSQLite.readData(first, last);

        // With no rows, the loop is skipped and an empty list is still passed to the adapter.
        if (cursor.getCount() == 0) {
            Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT).show();
        } else {
            int a = 1;
            while (cursor.moveToNext()) {

                // Wraps the index. With 4 images and a start of 2, rows take images 2, 3, 0, 1, 2
                // and colours hard, soft, hard, soft, hard.
                if (number >= dataCollection.backgroundImg.length) {
                    number = 0;
                }

                if (number % 2 != 0) {
                    backgroundImageColor = getResources().getColor(R.color.soft_color);
                } else {
                    backgroundImageColor = getResources().getColor(R.color.hard_color);
                }

                int backgroundImage = dataCollection.backgroundImg[number];

                number++;
                // Columns 1 to 3 of the cursor fill the item's text fields; column 0 is not used
                // here.
                data.add(new QuotesItem(a, backgroundImageColor, backgroundImage, cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                a++;
            }
        }
        // The cursor is closed before the list is handed over, because the items hold copied
        // strings only.
        cursor.close();

        // Appends to whatever the adapter already holds; it does not replace it.
        adapter.setQuotesItems(data);
    }
    /**
     * Same as viewCategoryAllData, but the rows come from mainSQLite.filter on the passed name.
     * Images always start at index 0, so the first row always gets the hard colour.
     */
    public void viewAuthorAllData() {

        sqLiteDatabase = mainSQLite.getWritableDatabase();

        int number = 0;
        int backgroundImageColor = 0;

        ArrayList<QuotesItem> data = new ArrayList<>();
        Cursor cursor = mainSQLite.filter(categoryText);

        if (cursor.getCount() == 0) {
            Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT).show();
        } else {
            int a = 1;
            while (cursor.moveToNext()) {

                if (number >= dataCollection.backgroundImg.length) {
                    number = 0;
                }

                if (number % 2 != 0) {
                    backgroundImageColor = getResources().getColor(R.color.soft_color);
                } else {
                    backgroundImageColor = getResources().getColor(R.color.hard_color);
                }

                int backgroundImage = dataCollection.backgroundImg[number];

                number++;
                data.add(new QuotesItem(a, backgroundImageColor, backgroundImage, cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                a++;
            }
        }
        cursor.close();

        adapter.setQuotesItems(data);
    }

    /**
     * Counts favourites by opening a full cursor on the favourites table and closing it at once.
     */
    public void itemCount() {
        Cursor cursor = favoriteSQLite.readData();
        favouriteCount = cursor.getCount();
        cursor.close();
    }

    /**
     * Removes one favourites row matching the key, using the first _id found. With no match,
     * id.get(0) throws, the exception is swallowed and nothing is deleted.
     */
    public void deleteData(String favourite) {

        try {
            ArrayList<String> id = new ArrayList<>();
            Cursor cursor = favoriteSQLite.searchData(favourite);

            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    id.add(cursor.getString(0));
                }
            }
            cursor.close();

            // Only the first matching id is deleted, even if the search returned several rows.
            favoriteSQLite.getWritableDatabase().delete("favorite_table","_id=?",new String[]{id.get(0)});

        } catch (Exception e) {

        }
    }
    /**
     * Sets the status on the first main table row matching searchKey. With no match, a toast
     * shows, then id.get(0) throws and is swallowed, so nothing is updated.
     */
    public void update(String searchKey, String status) {

        try {
            ArrayList<String> id = new ArrayList<>();
            Cursor cursor;

            cursor = mainSQLite.searchData(searchKey);

            if (cursor.getCount() == 0) {
                Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT).show();
            } else {
                while (cursor.moveToNext()) {
                    id.add(cursor.getString(0));
                }
            }
            cursor.close();

            mainSQLite.updateData(id.get(0), status);

        } catch (Exception ignored) {

        }
    }



    /**
     * Single view type adapter. Items are stored as Object and cast back to QuotesItem when bound.
     */
    class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<Object> quotesItemArrayList = new ArrayList<>();

        /**
         * Appends only and sends no change notification, so it suits loading before the first
         * layout.
         */
        public void setQuotesItems(List<QuotesItem> quotesItems) {
            this.quotesItemArrayList.addAll(quotesItems);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false keeps the parent's layout params
            // and leaves attaching to RecyclerView.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.model_list_layout, parent, false);
            return new QuotesViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QuotesItem quotesItem = (QuotesItem) quotesItemArrayList.get(position);
            QuotesViewHolder quotesViewHolder = (QuotesViewHolder) holder;
            quotesViewHolder.setQuotesItem(quotesItem);
        }

        @Override
        public int getItemCount() {
            return quotesItemArrayList.size();
        }
    }

    /**
     * Holds the views of one quote card. setQuotesItem sets them and replaces their listeners on
     * every bind, because the same holder is reused for other positions.
     */
    public class QuotesViewHolder extends RecyclerView.ViewHolder {

        /*----------------Components Area----------------*/
        LinearLayout linearLikeId,
                linearSaveId,
                linearCopyId,
                linearShareId;

        RelativeLayout canvasColorLayout,
                saveScreenId;

        ImageView saveScreenImageId,
                firstComma,
                secondComma,
                likeIcon,
                saveIcon;

        TextView numberSerialId,
                mainTextId,
                subTextId,
                watermark;

        View view;


        /**
         * The lookups run once per created view, not per bind.
         */
        @SuppressLint("CutPasteId")
        public QuotesViewHolder(View itemView) {
            super(itemView);

            //LinearLayout Section
            linearLikeId = itemView.findViewById(R.id.linearLikeId);
            linearSaveId = itemView.findViewById(R.id.linearSaveId);
            linearCopyId = itemView.findViewById(R.id.linearCopyId);
            linearShareId = itemView.findViewById(R.id.linearShareId);

            canvasColorLayout = itemView.findViewById(R.id.canvasColorLayout);
            saveScreenId = itemView.findViewById(R.id.saveScreenId);
            saveScreenImageId = itemView.findViewById(R.id.saveScreenImageId);

            numberSerialId = itemView.findViewById(R.id.numberSerialId);
            mainTextId = itemView.findViewById(R.id.mainTextId);
            subTextId = itemView.findViewById(R.id.subTextId);
            firstComma = itemView.findViewById(R.id.firstComma);
            secondComma = itemView.findViewById(R.id.secondComma);
            watermark = itemView.findViewById(R.id.watermark);
            view = itemView.findViewById(R.id.view);

            //ImageView Section
            likeIcon = itemView.findViewById(R.id.likeIcon);
            saveIcon = itemView.findViewById(R.id.saveIcon);

        }

        @SuppressLint({"RtlHardcoded", "SetTextI18n"})
        public void setQuotesItem(QuotesItem quotesItem) {

            //save Button Settings Section
            String selectedDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "//" + getString(R.string.app_name) + "/" + quotesItem.getKeyString() + ".jpeg";
            File file = new File(selectedDir);
            if (file.exists()) {
                saveIcon.setImageResource(R.drawable.saved_icon);
            } else {
                saveIcon.setImageResource(R.drawable.download_icon);
            }

            String s = quotesItem.getMainString();
            // A "*" separates the quote from its author. For example, "Be kind*Anon" gives the
            // main text "Be kind" and, when author display is on, "©Anon". The split uses only the
            // first star.
            if (s.contains("*")) {
                mainTextId.setText(s.substring(0, (s.indexOf("*"))));
                if (easyAccess.getAuthor()) {
                    subTextId.setVisibility(View.VISIBLE);
                    subTextId.setText("©" + s.substring(s.indexOf("*") + 1));
                } else {
                    subTextId.setVisibility(View.GONE);
                }
            } else {
                mainTextId.setText(s);
                subTextId.setVisibility(View.GONE);
            }

            //Watermark Section
            if (easyAccess.getWatermark()) {
                watermark.setText(easyAccess.getWatermarkText());
            } else {
                // Cleared rather than hidden, so the watermark view keeps its place in the layout.
                watermark.setText("");
            }

            //Serial Section
            if (easyAccess.getQuoteCount()) {
                numberSerialId.setVisibility(View.VISIBLE);
                numberSerialId.setText(String.valueOf(quotesItem.getSerialNumber()));
            } else {
                // INVISIBLE keeps the number's space, so the card layout does not shift when
                // numbering is off.
                numberSerialId.setVisibility(View.INVISIBLE);
            }

            if (easyAccess.getDoubleComma()) {
                firstComma.setVisibility(View.VISIBLE);
                secondComma.setVisibility(View.VISIBLE);
            }

            //background combination changing

            if (HardAccess.backgroundChangeState) {
                canvasColorLayout.setBackgroundColor(quotesItem.getColorCombination());
                saveScreenImageId.setImageResource(quotesItem.getBackgroundImage());
            } else {
                saveScreenImageId.setImageResource(R.color.default_background_color);
            }

            // Each tap moves the shared currentValue to the next image. With 4 images and
            // currentValue 3, the tap shows image 3 in soft colour and the next wraps to 0 in hard
            // colour. The save icon is reset because the card no longer matches any saved file.
            saveScreenImageId.setOnClickListener(v -> {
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

                // The counter only runs while the hint is on, so once it is turned off taps stop
                // counting.
                if(easyAccess.getQuotesAnimation()){
                    clickCount++;
                    if(clickCount>2){
                        quoteAnimationLayout.setVisibility(View.GONE);
                        easyAccess.setQuotesAnimation(false);
                    }
                }

            });


            //favourite image changing section
            if (quotesItem.getFavouriteStatusString().equals("true")) {
                likeIcon.setImageResource(R.drawable.favorite_icon);
            } else if (quotesItem.getFavouriteStatusString().equals("false")) {
                likeIcon.setImageResource(R.drawable.unfavorite_icon);
            }


            //All Button Action Section
            /**Favourite Section**/
            linearLikeId.setOnClickListener(view -> {
                easyAccess.playSound2();
                if (quotesItem.getFavouriteStatusString().equals("true")) {
                    quotesItem.setFavouriteStatusString("false");
                    likeIcon.setImageResource(R.drawable.unfavorite_icon);
                    update(quotesItem.getKeyString(), "false");
                    deleteData(quotesItem.getKeyString());

                } else if (quotesItem.getFavouriteStatusString().equals("false")) {
                    quotesItem.setFavouriteStatusString("true");
                    likeIcon.setImageResource(R.drawable.favorite_icon);
                    update(quotesItem.getKeyString(), "true");
                    // The new favourite records the full main string, including any "*author"
                    // part, plus the current list name and icon id.
                    favoriteSQLite.insertData("true", quotesItem.getKeyString(), quotesItem.getMainString(), categoryText, String.valueOf(categoryIcon));


                }
                itemCount();
            });


            /**Save Section**/
            linearSaveId.setOnClickListener(view -> {
                easyAccess.playSound2();
                // Without permission, the request's result is handled in
                // onRequestPermissionsResult, and the user must tap save again.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), EasyAccess.getPermissionString()) == PackageManager.PERMISSION_GRANTED) {
                    // The capture views and key must be set on HardAccess before imageSave, which
                    // uses them.
                    hardAccess.setImageResource(saveScreenId, watermark, numberSerialId, quotesItem.getKeyString());
                    hardAccess.imageSave(false);
                    saveIcon.setImageResource(R.drawable.saved_icon);
                } else {
                    easyAccess.requestStoragePermission(CategoryQuota.this);
                }
            });


            /**Copy Section**/
            linearCopyId.setOnClickListener(view -> {
                easyAccess.playSound2();
                hardAccess.copy(quotesItem.getMainString());
            });


            /**Share Section**/
            linearShareId.setOnClickListener(v -> {
                easyAccess.playSound2();
                int[] location = new int[2];
                // This uses the holder's view field, not the lambda's v, so the popup anchors at
                // that view's position.
                view.getLocationOnScreen(location);
                point = new Point();
                point.x = location[0];
                point.y = location[1];
                hardAccess.showPopup(CategoryQuota.this, point, quotesItem.getMainString());
                // The capture views are set after the popup opens, so an image chosen from the
                // popup uses this card.
                hardAccess.setImageResource(saveScreenId, watermark, numberSerialId, quotesItem.getKeyString());
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Each bind replaces the RecyclerView's single scroll listener, so the most
                // recently bound holder decides. The top button shows when that holder's position
                // is above 4.
                recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (getAdapterPosition() > 4) {
                        click_top.setVisibility(View.VISIBLE);
                    } else {
                        click_top.setVisibility(View.GONE);
                    }

                });
            }

        }

        /**
         * Sets the given listener on the given RecyclerView without touching any holder state.
         */
        public static void setScrollChangeListener(RecyclerView recyclerView, View.OnScrollChangeListener onScrollChangeListener) {
            recyclerView.setOnScrollChangeListener(onScrollChangeListener);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled; a denial shows a toast and nothing is retried.
        if (requestCode == EasyAccess.READ_STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is cancelled, shows no toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.permission, Toast.LENGTH_SHORT).show();
            }
        }

    }

}
