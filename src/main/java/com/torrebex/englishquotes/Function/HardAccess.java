/*
 * Carries out the quote screens' user actions: copying and sharing quote text, two popup menus,
 * moving to the full-screen or favourite screen, and saving a captured view as a JPEG in the
 * public Pictures folder. A saved image can then be shared or set as wallpaper. Settings and
 * sounds go through an EasyAccess built from the same Context. The solid or random background mode
 * is held in a static flag, which is loaded from preferences whenever an instance is built and
 * flipped from screenPopup. setImageResource must run before imageSave, and the image popup calls
 * imageSave only when storage permission is already granted.
 */
package com.torrebex.englishquotes.Function;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.Favourite.Favorite;
import com.torrebex.englishquotes.FullScreen;
import com.torrebex.englishquotes.Function.Share.ShareUsingApp;
import com.torrebex.englishquotes.MainActivity.MainActivity;
import com.torrebex.englishquotes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HardAccess {
    /**
     * Built by the constructor from the same context; used for sounds, settings and the permission
     * request.
     */
    EasyAccess easyAccess;
    /**
     * Used to start activities, show toasts and send the media scan broadcast. imageSave casts it
     * to Activity when sharing, so image sharing needs an Activity context.
     */
    private final Context context;
    /**
     * Static, so all instances and callers share one value. Each new HardAccess reloads it from
     * the SOLID_OR_RANDOM setting.
     */
    public static boolean backgroundChangeState;//used for background change
    /**
     * These fields are filled by setImageResource and read by imageSave: the layout to capture,
     * the watermark shown only during capture, the item count hidden during capture, and the key
     * used as the file name.
     */
    RelativeLayout screen;
    TextView watermarkText,numOfItem;
    String fileName;

    public HardAccess(Context context) {
        this.context = context;
        easyAccess = new EasyAccess(context);
        //show quote color solid or random
        backgroundChangeState = easyAccess.getSOLID_OR_RANDOM();
    }

    public void copy(String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Every asterisk becomes an em dash before copying, so "Be kind*Anon" is copied as "Be
        // kind—Anon".
        ClipData clip = ClipData.newPlainText("key", message.replace("*", "—"));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, R.string.copyed, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("InflateParams")
    public void screenPopup(Activity activity, Point point, String counter, String text, int activityCode, RecyclerView recyclerView, Object adapter){
        //screen access code start
        LinearLayout popScreen=activity.findViewById(R.id.screenAccess);
        LayoutInflater layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The findViewById calls below search this inflated hierarchy, so the layout must contain
        // all five ids.
        @SuppressLint("InflateParams") View inflated = layoutInflater.inflate(R.layout.screen_access,popScreen);
        TextView fullScreen = inflated.findViewById(R.id.fullScreen);
        TextView backgroundChange = inflated.findViewById(R.id.backgroundColor);
        RelativeLayout btnLayout = inflated.findViewById(R.id.favouriteListLayout);
        TextView favouriteList = inflated.findViewById(R.id.favouriteList);
        TextView favouriteCount = inflated.findViewById(R.id.favouriteCount);
        // The label follows the current mode: true shows single_bg and false shows colorfull_bg,
        // and tapping the label flips the mode.
        if (backgroundChangeState){
            backgroundChange.setText(R.string.single_bg);
        }else {
            backgroundChange.setText(R.string.colorfull_bg);
        }
        // Code 2 is the value startActivityFavourite sends as the "activity" extra; with that code
        // the favourite list entry is hidden.
        if (activityCode ==2){
            btnLayout.setVisibility(View.GONE);
        }
        // The counter is shown exactly as passed, so callers must format it.
        favouriteCount.setText(counter);
        //screen access code end

        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(inflated);

        // Set height and width programmatically
        popupWindow.setWidth(550);
        // The popup is 550 by 480 pixels, not density-independent units, so its physical size
        // changes with screen density.
        popupWindow.setHeight(480);
        // Make it focusable and show popup
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With NO_GRAVITY the popup's top-left corner is placed at point's x and y in window
        // coordinates.
        popupWindow.showAtLocation(inflated, Gravity.NO_GRAVITY, point.x,point.y);
        fullScreen.setOnClickListener(view -> {
            // The popup is dismissed before startActivityFullScreen finishes the activity, so it
            // does not outlive its window.
            popupWindow.dismiss();
            startActivityFullScreen(activity,activityCode,text);
        });

        backgroundChange.setOnClickListener(view -> {
            // The flag is flipped and saved together, so the mode persists and screens built later
            // read the new value.
            backgroundChangeState=!backgroundChangeState;
            easyAccess.setSOLID_OR_RANDOM(backgroundChangeState);
            popupWindow.dismiss();
            easyAccess.playSound();
            // Setting the adapter again makes the RecyclerView rebind every item, so the list
            // redraws in the new background mode. The object must be a RecyclerView.Adapter or the
            // cast throws.
            recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        });
        favouriteList.setOnClickListener(view -> {
            popupWindow.dismiss();
            startActivityFavourite(activity,text);
        });
    }
    /**
     * Passes the quote text and the caller's activity code to FullScreen, then finishes the
     * current activity so Back does not return to it.
     */
    private void startActivityFullScreen(Activity activity,int activityCode,String text){
        easyAccess.playSound();
        Intent intent = new Intent(context, FullScreen.class);
        intent.putExtra("categoryText", text);
        intent.putExtra("activity",activityCode);
        context.startActivity(intent);
        //user will go from current activity to full screen activity
        activity.finish();
    }
    private void startActivityFavourite(Activity activity,String text){
        // This static flag on MainActivity is cleared before the current screen is replaced by
        // Favorite.
        MainActivity.isMain = false;

        easyAccess.playSound();
        Intent intent = new Intent(context, Favorite.class);
        intent.putExtra("categoryText", text);
        // Always 2 here, which is the code screenPopup treats as hiding the favourite list entry.
        intent.putExtra("activity",2);
        context.startActivity(intent);
        //user will go from current activity to favourite activity
        activity.finish();
    }

    @SuppressLint("InflateParams")
    public void showPopup(Activity activity, Point p,String quote){
        LinearLayout popScreen=activity.findViewById(R.id.popup);
        LayoutInflater layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflated = layoutInflater.inflate(R.layout.image_popup_layout,popScreen);
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(inflated);
        popupWindow.setWidth(450); // Set height and width programmatically
        // The popup is 450 by 300 pixels, also independent of density.
        popupWindow.setHeight(300);
        popupWindow.setFocusable(true); // Make it focusable and show popup
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // TOP | END places the popup 25 pixels in from the end edge, with its top 10 pixels above
        // the touch point; for example, a touch at y 400 puts the top at 390.
        popupWindow.showAtLocation(inflated, Gravity.TOP | Gravity.END, 25,p.y-10);
        TextView textShare = inflated.findViewById(R.id.shareText);
        TextView imageShare = inflated.findViewById(R.id.shareImage);

        textShare.setOnClickListener(view -> {
            easyAccess.playSound();
            share(quote);
            popupWindow.dismiss();
        });
        imageShare.setOnClickListener(view -> {
            easyAccess.playSound();
            popupWindow.dismiss();
            // Checks the same permission string that requestStoragePermission asks for. When the
            // permission is missing, this tap only requests it, and no image is saved until the
            // user taps again after granting.
            if (ContextCompat.checkSelfPermission(activity, EasyAccess.getPermissionString()) == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted, proceed with your operation
                imageSave(true);
            } else {
                // Permission is not granted, request it
                easyAccess.requestStoragePermission(activity);
            }
        });
    }

    public void share(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Applies the same asterisk-to-em-dash replacement as copy.
        share.putExtra(Intent.EXTRA_TEXT, text.replace("*", "—"));
        // createChooser always shows the app picker with the share_title heading instead of
        // opening a default app.
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_title)));
    }

    /**
     * Must run before imageSave. The views are held by reference, so the next capture reflects
     * their state at that time.
     */
    public void setImageResource(RelativeLayout mainLayout, TextView watermark,TextView number,String key){
        screen = mainLayout;
        watermarkText = watermark;
        numOfItem = number;
        fileName = key;
    }

    public void imageSave(boolean isShareOrDownload) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        if (!file1.exists()) {
            // mkdir creates only one directory level, so this relies on the Pictures folder's
            // parent already existing.
            file1.mkdir();
        }
        // The watermark is shown and the count hidden only for this capture; both are restored
        // after the write, whether it succeeds or fails.
        watermarkText.setVisibility(View.VISIBLE);
        numOfItem.setVisibility(View.INVISIBLE);
        screen.setDrawingCacheEnabled(true);
        // The cache is copied into a new Bitmap because disabling the drawing cache on the next
        // line destroys it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getDrawingCache());
        screen.setDrawingCacheEnabled(false);
        // java.io.File collapses the doubled slash, so this path is Pictures/ followed by the app
        // name.
        file1 = new File(file1 + "//" + context.getString(R.string.app_name));
        if (!file1.exists()) {
            file1.mkdir();
        }
        // The quote's key is the file name, so saving the same quote again overwrites the earlier
        // image.
        file1 = new File(file1 + "/" + fileName+".jpeg");
        try (FileOutputStream outputStream = new FileOutputStream(file1)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // On an exception these resets are made in the catch, which also tells the user.
            watermarkText.setVisibility(View.INVISIBLE);
            // The count comes back only when the quoteCount setting is on; otherwise it stays
            // hidden after the capture.
            if (easyAccess.getQuoteCount()){
                numOfItem.setVisibility(View.VISIBLE);
            }
            // The media scan broadcast makes the new image show up in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file1));
            context.sendBroadcast(intent);

            // With true the file goes to the share bottom sheet, which needs the Activity cast of
            // context; with false the method only shows a toast.
            if (isShareOrDownload) {
                ShareUsingApp.openShareBottom((Activity) context, false, "", file1);
            }else {
                Toast.makeText(context, R.string.downloaded, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            watermarkText.setVisibility(View.INVISIBLE);
            if (easyAccess.getQuoteCount()){
                numOfItem.setVisibility(View.VISIBLE);
            }
            Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the full-screen layout as JPEG and optionally sets it as wallpaper; the quick-access
     * controls are hidden during the capture.
     */
    public void fullScreenSave(RelativeLayout mainLayout, LinearLayout quickAccessLayout,String key,boolean isWallpaper) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        if (!file1.exists()) {
            file1.mkdir();
        }
        // Fetched before the capture but used only when isWallpaper is true.
        WallpaperManager wallManager = WallpaperManager.getInstance(context);
        // The controls are hidden before the drawing cache is built so they do not appear in the
        // image.
        quickAccessLayout.setVisibility(View.INVISIBLE);
        mainLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
        mainLayout.setDrawingCacheEnabled(false);
        file1 = new File(file1 + "//" + context.getString(R.string.app_name));
        if (!file1.exists()) {
            file1.mkdir();
        }
        // Named by key in the same way as imageSave, so saving the same key again overwrites the
        // earlier file.
        file1 = new File(file1 + "/" + key+".jpeg");
        try (FileOutputStream outputStream = new FileOutputStream(file1)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // This inner catch handles only a wallpaper IOException. The file is still flushed,
            // the controls come back and the scan broadcast is still sent.
            try {
                if (isWallpaper) {
                    // The toast comes after setBitmap, so it shows only once the wallpaper is set.
                    wallManager.setBitmap(bitmap);
                    Toast.makeText(context,R.string.wallpaper_complete,Toast.LENGTH_SHORT).show();
                }else {
                    // This toast appears before the stream is flushed and closed.
                    Toast.makeText(context,R.string.downloaded,Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT).show();
            }
            outputStream.flush();
            outputStream.close();
            // If writing the file throws, the catch shows the quick-access controls again.
            quickAccessLayout.setVisibility(View.VISIBLE);

            // Sent even when setting the wallpaper failed, because the JPEG was already written.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file1));
            context.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
            quickAccessLayout.setVisibility(View.VISIBLE);
            Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
