/*
 * Hosts the main screen: a navigation drawer of actions, a toolbar, a search box and two tabs
 * showing the category and author fragments. Search text is pushed into the fragment for the
 * selected tab through its static search method, and switching tabs clears the box and resets both
 * searches. The grid/list mode is kept in the static GRID_OR_LIST. It is loaded from EasyAccess at
 * start, flipped by the toggle button, and saved back after both fragments rebuild their lists.
 * Back closes an open drawer first and otherwise asks before leaving.
 */
package com.torrebex.englishquotes.MainActivity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.MainActivity.Fragment.Author.AuthorFragment;
import com.torrebex.englishquotes.MainActivity.Fragment.Category.CategoryFragment;
import com.torrebex.englishquotes.R;
import com.torrebex.englishquotes.Setting;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    TabLayout tabLayout;
    ViewPager viewPager;
    private EditText editText;
    public static String categoryText;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Toolbar toolbar;
    /**
     * Shared with viewChange: 1 shows the list icon and 2 the grid icon; any other stored value is
     * treated like 1 for the icon and becomes 2 on the next toggle.
     */
    static int GRID_OR_LIST;
    ImageView editClean, viewToggle;
    /**
     * Public static flag, set to true when the favourites screen is opened from the drawer.
     */
    public static boolean isMain = true;
    /**
     * Built with this activity at field init; used for the click sound and for reading and saving
     * the layout mode.
     */
    EasyAccess easyAccess = new EasyAccess(MainActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EasyAccess.whiteStatus(this);

        editText = findViewById(R.id.editTextId);
        editClean = findViewById(R.id.editClean);
        viewToggle = findViewById(R.id.viewToggle);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_menu);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));

        editClean.setOnClickListener(this);
        viewToggle.setOnClickListener(this);


        setSupportActionBar(toolbar);
        // Throws at once if setSupportActionBar left no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Replaces the toggle's own navigation click, so each tap plays the sound and opens or
        // closes the drawer directly.
        toolbar.setNavigationOnClickListener(v -> {
            easyAccess.playSound();
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else drawerLayout.openDrawer(GravityCompat.START);
        });


        GRID_OR_LIST = easyAccess.getGRID_OR_LIST();

        // The icon follows the loaded mode so the button matches the lists the fragments build.
        if (GRID_OR_LIST == 1){
            viewToggle.setImageResource(R.drawable.listview);
        }else viewToggle.setImageResource(R.drawable.gridview);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        // Two tabs are added only so getTabCount passes 2 to the adapter; setupWithViewPager below
        // replaces them with tabs titled from getPageTitle.
        TabLayout.Tab frist = tabLayout.newTab();
        tabLayout.addTab(frist);
        TabLayout.Tab second = tabLayout.newTab();
        tabLayout.addTab(second);
        TabLayoutAdapter main_adapter = new TabLayoutAdapter (MainActivity.this, getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        // This call overrides the one above, and ViewPager treats limits below 1 as 1, so one page
        // on each side stays alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(main_adapter);
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs after the tab changes. Clearing the box fires the TextWatcher, which resets
                // the newly selected tab's search; the two explicit calls then reset both, so the
                // tab left behind no longer holds a filtered list.
                if (!editText.getText().toString().isEmpty()) {
                    editText.setText("");
                    CategoryFragment.searchCategory("");
                    AuthorFragment.searchAuthor("");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Position 0 is the category page and 1 the author page, matching
                // TabLayoutAdapter.getItem.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    CategoryFragment.searchCategory(s.toString());
                } else {
                    AuthorFragment.searchAuthor(s.toString());
                }

                // The clear button is visible only while the box has text.
                if (!s.toString().isEmpty()){
                    editClean.setVisibility(View.VISIBLE);
                }else editClean.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; the exit dialog appears only when it is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            appExit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        easyAccess.playSound();
        int id = item.getItemId();

        if (id == R.id.nav_home){
           //Do Nothing
        }
        else if (id == R.id.nav_favorite){
            Intent intent = new Intent(getApplicationContext(), Favorite.class);
                // Favorite receives the value 1 under the extra key activity.
                intent.putExtra("activity",1);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                isMain = true;
        }
        else if (id == R.id.nav_share) {
            share();
        } else if (id == R.id.nav_rate){
            ratingDialog(MainActivity.this);
        }else if (id == R.id.nav_about){
            aboutDialog();
        }
        else if (id == R.id.nav_feedback){
            // Builds a mailto URI with an encoded subject naming the app and an empty body;
            // without a mail app the ActivityNotFoundException is swallowed and nothing opens.
            String emailData = "mailto:feedback@quotes-app.example?&subject="+ Uri.encode("Feedback for " + getString(R.string.app_name)) + "&body=" + Uri.encode("");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(emailData));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
        else if (id == R.id.nav_update) {
            try {
                // Opens the store listing for this app's own package name; any failure is ignored.
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            } catch (Exception e) {
            }
        }
        else if (id == R.id.nav_more) {
            try {
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            } catch (Exception e) {
            }
        }
        else if (id == R.id.nav_facebook) {
            try{
                // getPackageInfo throws NameNotFoundException when the app is missing, and that or
                // a failed start falls back to the web page from the facebook_link string.
                getPackageManager().getPackageInfo("com.facebook.katana", 0);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "fb://page/YOUR_PAGE_ID")));
            }catch (Exception e){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_link))));
            }

        } else if (id == R.id.nav_instagram) {
            Uri uri = Uri.parse(getString(R.string.instagram_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Tries the Instagram app first; if no activity there handles the link, the same URI
            // opens in any viewer.
            intent.setPackage("com.instagram.android");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,  uri));
            }
        } else if (id == R.id.nav_setting){
            startActivity(new Intent(getApplicationContext(), Setting.class));
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }
        else if (id == R.id.nav_privacy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link))));
        }


        // Runs after every item, including those that start another screen, so the drawer is
        // closed on return.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Returning true shows the item as selected.
        return true;
    }

    public void aboutDialog(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about_us_layout);
        View ratingBtnId = dialog.findViewById(R.id.ratingBtnId);
        View cancelBtnId = dialog.findViewById(R.id.cancelBtnId);

        // Both buttons dismiss the dialog; the rating button also opens the store listing for this
        // package.
        cancelBtnId.setOnClickListener(v->{
            easyAccess.playSound();
            dialog.dismiss();
        });

        ratingBtnId.setOnClickListener(v->{
            easyAccess.playSound();
            dialog.dismiss();
            Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName());
            MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, uri1));
        });
        dialog.show();


    }

    /**
     * Static so any activity can show it; it builds its own EasyAccess for the click sound.
     */
    public static void ratingDialog(Activity activity) {
        EasyAccess easyAccess = new EasyAccess(activity);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.rating_dialog_layout);

        dialog.show();

        // Not cancelable, so back or an outside tap cannot close it; only the two buttons dismiss
        // it, and either path fires the dismiss listener that stops the animator.
        dialog.setCancelable(false);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ImageView handAnimation = dialog.findViewById(R.id.handAnimation);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rating_anim);
        handAnimation.startAnimation(animation);

        // Animates the displayed rating 0 to 5 every 2.5 s until the dialog is dismissed.
        ObjectAnimator a = ObjectAnimator.ofFloat(ratingBar, "rating", 0, 5);
        a.setDuration(2500);
        a.setRepeatCount(ObjectAnimator.INFINITE);
        a.start();
        dialog.setOnDismissListener(d -> a.cancel());

        View ratingBtn = dialog.findViewById(R.id.ratingBtn);
        ratingBtn.setOnClickListener(view -> {
            easyAccess.playSound();
            dialog.dismiss();
            try {
                // Store listing for this app's package; a failure to open it is ignored after the
                // dialog is already gone.
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri1));
            } catch (Exception ignored) {
            }
        });

        View feedbackClose = dialog.findViewById(R.id.feedbackClose);
        feedbackClose.setOnClickListener(v -> {
            dialog.dismiss();
            easyAccess.playSound();
        });
    }

    /**
     * Sends a fixed promo line with this app's store link through the chooser; any failure is
     * ignored.
     */
    public void share() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Best Quotes and Photo Caption. Its free download link: " + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n");
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
        } catch (Exception e) {
        }
    }

    public void appExit() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.native_ad_exit);
        // A transparent window background leaves only the layout's own shape visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button yesBtn = dialog.findViewById(R.id.yesDialog);
        Button noBtn = dialog.findViewById(R.id.noDialog);

        yesBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            finishAffinity();
        });
        noBtn.setOnClickListener(v -> dialog.dismiss());

    }



    @Override
    public void onClick(View v) {
        easyAccess.playSound();
        int id = v.getId();
        if (id == R.id.editClean) {
            // setText(null) empties the box, which fires the TextWatcher: the visible tab's search
            // resets and the clear button hides.
            editText.setText(null);
        } else if (id == R.id.viewToggle) {
            viewChange();
        }
    }

    /**
     * Clears the search first so both fragments rebuild with full lists. Example: from 2 the mode
     * becomes 1 and the list icon shows; from 1 or any other value it becomes 2. The new mode is
     * handed to both fragments and then saved through EasyAccess.
     */
    private void viewChange(){
        editText.setText("");
        if (GRID_OR_LIST == 2){
            GRID_OR_LIST = 1;
            viewToggle.setImageResource(R.drawable.listview);
        }else {
            GRID_OR_LIST = 2;
            viewToggle.setImageResource(R.drawable.gridview);
        }

        AuthorFragment.setUpAuthorRecyclerView(GRID_OR_LIST);
        CategoryFragment.setUpCategoryRecyclerView(GRID_OR_LIST);
        easyAccess.setGRID_OR_LIST(GRID_OR_LIST);
    }


}
