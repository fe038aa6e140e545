/*
 * Keeps the app's user settings and offers small shared helpers: a white status bar, tap sounds
 * that play only when the tab sound setting is on, a storage permission request that depends on
 * the Android version, and static tables of category icon and colour resource ids. Each setting
 * lives in its own private SharedPreferences file named after its single key. Every getter and
 * setter reopens that file, so calls can come in any order, and a getter run before its setter
 * returns its default. An instance needs only a Context, which serves preferences, resources and
 * sounds.
 */
package com.torrebex.englishquotes.Function;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrebex.englishquotes.R;

public class EasyAccess {
    //storage permission request code & storage permission names
    SharedPreferences store;
    /**
     * Stored as given by the constructor and used by every preference call, the watermark default
     * and both sound methods.
     */
    Context context;
    /**
     * Sent with every request from requestStoragePermission, whichever of the two permissions is
     * asked for, so the activity's result callback sees this same code on every Android version.
     */
    public final static int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;
    /**
     * Returned by getPermissionString from API 33 (TIRAMISU) onward.
     */
    private final static String READ_STORAGE_PERMISSION_STRING_FOR_ANDROID_13 = "android.permission.READ_MEDIA_IMAGES";
    /**
     * Returned by getPermissionString below API 33.
     */
    private final static String WRITE_STORAGE_PERMISSION_STRING_BEFORE_ANDROID_13 = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Does no I/O; the preferences are opened only when a get or set method runs.
     */
    public EasyAccess(Context context) {
        this.context = context;
    }

    /**
     * Runs only on API levels above M, so 24 and up; on older versions the window is left
     * unchanged.
     */
    public static void whiteStatus(Activity activity) {
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set with the light status bar flag
            // alone, so dark icons are drawn on the white bar and any other system UI flags set
            // earlier on this decor view are cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.white));
        }
    }
    /**
     * Stores the value; each matching get method reads it back, and apply writes asynchronously.
     */
    public void setGRID_OR_LIST(int gridOrList){
        // The shared store field is simply overwritten by whichever get or set ran last; no method
        // relies on a value left in it by another.
        store = context.getSharedPreferences("GRID_OR_LIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putInt("GRID_OR_LIST",gridOrList);
        editor.apply();
    }
    public int getGRID_OR_LIST(){
        store=context.getSharedPreferences("GRID_OR_LIST",Context.MODE_PRIVATE);
        //2 for grid position
        return store.getInt("GRID_OR_LIST",2);
    }
    public void setSOLID_OR_RANDOM(boolean solidOrRandom){
        store = context.getSharedPreferences("SOLID_OR_RANDOM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("SOLID_OR_RANDOM",solidOrRandom);
        editor.apply();
    }
    public boolean getSOLID_OR_RANDOM(){
        store=context.getSharedPreferences("SOLID_OR_RANDOM",Context.MODE_PRIVATE);
        // Defaults to true. HardAccess copies this into its static backgroundChangeState when it
        // is built and writes it back from the screen popup.
        return store.getBoolean("SOLID_OR_RANDOM",true);
    }
    public void setRatingValue(int ratingValue){
        store = context.getSharedPreferences("ratingValue", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putInt("ratingValue",ratingValue);
        editor.apply();
    }
    /**
     * Returns 0 until setRatingValue has stored something, so the count is the number of openings.
     */
    public int getRatingValue(){
        store=context.getSharedPreferences("ratingValue",Context.MODE_PRIVATE);
        return store.getInt("ratingValue",0);
    }
    public void setTabSound(boolean tabSound){
        store = context.getSharedPreferences("tabSound", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("tabSound",tabSound);
        editor.apply();
    }
    public boolean getTabSound(){
        store=context.getSharedPreferences("tabSound",Context.MODE_PRIVATE);
        // Defaults to true, so playSound and playSound2 make sound until the user turns it off.
        return store.getBoolean("tabSound",true);
    }
    public void setQuoteCount(boolean quoteCount){
        store = context.getSharedPreferences("quoteCount", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("quoteCount",quoteCount);
        editor.apply();
    }
    public boolean getQuoteCount(){
        store=context.getSharedPreferences("quoteCount",Context.MODE_PRIVATE);
        // Defaults to false. HardAccess.imageSave makes the item count visible again after a
        // capture only when this is true.
        return store.getBoolean("quoteCount",false);
    }
    public void setDoubleComma(boolean doubleComma){
        store = context.getSharedPreferences("doubleComma", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("doubleComma",doubleComma);
        editor.apply();
    }
    public boolean getDoubleComma(){
        store=context.getSharedPreferences("doubleComma",Context.MODE_PRIVATE);
        return store.getBoolean("doubleComma",false);
    }
    public void setQuotesAnimation(boolean quotesAnimation){
        store = context.getSharedPreferences("quotesAnimation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("quotesAnimation",quotesAnimation);
        editor.apply();
    }
    /**
     * This and the other display toggles below (watermark, author, fullscreenAnimation) default to
     * true when never set, unlike quoteCount and doubleComma, which default to false.
     */
    public boolean getQuotesAnimation(){
        store=context.getSharedPreferences("quotesAnimation",Context.MODE_PRIVATE);
        return store.getBoolean("quotesAnimation",true);
    }
    public void setWatermark(boolean watermark){
        store = context.getSharedPreferences("watermark", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("watermark",watermark);
        editor.apply();
    }
    public boolean getWatermark(){
        store=context.getSharedPreferences("watermark",Context.MODE_PRIVATE);
        return store.getBoolean("watermark",true);
    }
    public void setWatermarkText(String watermarkText){
        store = context.getSharedPreferences("watermarkText", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        // SharedPreferences treats putString with null like a removal, so getWatermarkText then
        // falls back to the resource default.
        editor.putString("watermarkText",watermarkText);
        editor.apply();
    }
    public boolean getAuthor(){
        store=context.getSharedPreferences("author",Context.MODE_PRIVATE);
        return store.getBoolean("author",true);
    }
    public void setAuthor(boolean author){
        store = context.getSharedPreferences("author", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("author",author);
        editor.apply();
    }
    public String getWatermarkText(){
        store=context.getSharedPreferences("watermarkText",Context.MODE_PRIVATE);
        //default value for watermark text
        return store.getString("watermarkText",context.getResources().getString(R.string.watermark_app_name));
    }
    public void setFullscreenAnimation(boolean fullscreenAnimation){
        store = context.getSharedPreferences("fullscreenAnimation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=store.edit();
        editor.putBoolean("fullscreenAnimation",fullscreenAnimation);
        editor.apply();
    }
    public boolean getFullscreenAnimation(){
        store=context.getSharedPreferences("fullscreenAnimation",Context.MODE_PRIVATE);
        return store.getBoolean("fullscreenAnimation",true);
    }

    /**
     * Creates a new MediaPlayer on every call and keeps no reference to it; the player releases
     * itself when the sound has played.
     */
    public void playSound(){
        //false for sound off and true for sound on
        if (getTabSound()){
            MediaPlayer player=MediaPlayer.create(context, R.raw.sound);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
    /**
     * Works like playSound but plays the second sound resource; it is also silent when the tab
     * sound setting is off.
     */
    public void playSound2(){
        //false for sound off and true for sound on
        if (getTabSound()){
            MediaPlayer player=MediaPlayer.create(context, R.raw.sound2);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }


    //storage permission request, with an explanation dialog when needed
    public void requestStoragePermission(Activity activity) {
        // Chosen by API level, so the rationale check and the request both use the permission that
        // applies on this device.
        String permissionString = getPermissionString();
        // The rationale check is true after an earlier denial that was not permanent. In that case
        // a dialog explains first, OK sends the request and Cancel only dismisses, so nothing is
        // requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionString)) {//check ekbar discard kora hbe kina
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.permission_sub)
                    .setMessage(R.string.permission_full)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        //request storage permission
                        ActivityCompat.requestPermissions(activity, new String[]{permissionString}, READ_STORAGE_PERMISSION_REQUEST_CODE);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        } else {
            //request storage permission
            ActivityCompat.requestPermissions(activity, new String[]{permissionString}, READ_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Static so HardAccess can check the same permission with checkSelfPermission before saving.
     * Example: on API 33 or 34 this gives READ_MEDIA_IMAGES, and on API 30 it gives
     * WRITE_EXTERNAL_STORAGE.
     */
    public static String getPermissionString() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return WRITE_STORAGE_PERMISSION_STRING_BEFORE_ANDROID_13;
        } else {
            return READ_STORAGE_PERMISSION_STRING_FOR_ANDROID_13;
        }
    }

    //select category icon
    public static int[] categoryIcon = {R.drawable.today_icon,R.drawable.alone, R.drawable.amazing, R.drawable.angry, R.drawable.anniversary, R.drawable.attitute,
R.drawable.awesome,R.drawable.beauty,R.drawable.best,R.drawable.bike,R.drawable.birthday,R.drawable.book,R.drawable.brack_up,R.drawable.brother,R.drawable.business,R.drawable.busy,R.drawable.car,R.drawable.change,
R.drawable.child,R.drawable.childhood,R.drawable.chocolate_day,R.drawable.christmas,R.drawable.clever,R.drawable.cool,R.drawable.creative,R.drawable.cute,R.drawable.death,R.drawable.dreams,R.drawable.education,R.drawable.eid,R.drawable.emotional,R.drawable.exam,R.drawable.facebook,R.drawable.failure,R.drawable.family,
R.drawable.famous,R.drawable.fathers_day,R.drawable.fitness,R.drawable.food,R.drawable.forgiveness,R.drawable.freedom,R.drawable.friendship,R.drawable.funny,R.drawable.future,R.drawable.good,R.drawable.good_afternoon,R.drawable.good_morning,R.drawable.good_night,R.drawable.graduation,R.drawable.gym,
R.drawable.happy_new_year,R.drawable.happyness,R.drawable.heart_broken,R.drawable.hug,R.drawable.husband,R.drawable.idea,R.drawable.imagiration,R.drawable.inspirational,R.drawable.instagram,R.drawable.insult,R.drawable.intelligence,R.drawable.knowledge,R.drawable.life_gole,R.drawable.favorite_icon,R.drawable.marriage,R.drawable.memorial_day,R.drawable.miss_you,R.drawable.mom,R.drawable.money,
R.drawable.mothers_day,R.drawable.motivational,R.drawable.moving_on,R.drawable.music,R.drawable.pain,R.drawable.parents,R.drawable.party,R.drawable.pet,R.drawable.propose,R.drawable.rain,R.drawable.relationship,R.drawable.relax,R.drawable.respact,R.drawable.romantic,R.drawable.rose_day,R.drawable.sad,R.drawable.school,R.drawable.selfies,R.drawable.selfish,
R.drawable.shopping,R.drawable.sick,R.drawable.single,R.drawable.sister,R.drawable.smile,R.drawable.sorry,R.drawable.sports,R.drawable.sucess,R.drawable.sweet,R.drawable.sympathy,R.drawable.teacher,R.drawable.thank_you,R.drawable.tired,R.drawable.travel,R.drawable.trust,R.drawable.truth,R.drawable.valentines_day,R.drawable.war,R.drawable.wedding,R.drawable.whatsapp,
R.drawable.wife,R.drawable.wish,R.drawable.winter,R.drawable.woman,R.drawable.work
    };

    //select category color
    public static int[] categoryColor = {
            R.color.cat_color1,R.color.cat_color2,R.color.cat_color3,R.color.cat_color4,R.color.cat_color5,
            R.color.cat_color6,R.color.cat_color7,R.color.cat_color8,R.color.cat_color9,R.color.cat_color10
    };
}
