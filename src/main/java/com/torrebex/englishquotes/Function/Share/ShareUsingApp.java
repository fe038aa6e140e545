/*
 * Lets the user pick a share target from a bottom sheet, then sends either text or a screenshot
 * file to that app. openShareBottom walks three parallel arrays by the same index: icon resources
 * from ShareModel, plus names and package ids from string-array resources. It keeps only entries
 * whose package is installed. A tap dismisses the sheet and builds an ACTION_SEND intent pinned to
 * the chosen package, falling back to the system chooser when that fails. shareText and shareImage
 * always use the chooser and serve as those fallbacks.
 */
package com.torrebex.englishquotes.Function.Share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

public class ShareUsingApp {

    public static void openShareBottom(Activity activity, boolean isText, String shareText, File fileScreenShot) {
        // The three arrays must stay aligned, and the icon and package arrays must be at least as
        // long as the name array; an index past the end throws out of the loop into the outer
        // catch.
        int []appIconArrayList = ShareModel.appIconArrayList;
        String []appNameArray = activity.getResources().getStringArray(R.array.appName);
        String []appPackageArray = activity.getResources().getStringArray(R.array.appPackage);

        ArrayList<ShareModel> shareModelArrayList = new ArrayList<>();
        try {
            PackageManager pm = activity.getPackageManager();
            for (int i = 0; i < appNameArray.length; i++) {
                try {
                    // only apps that are installed are offered
                    pm.getPackageInfo(appPackageArray[i], PackageManager.GET_META_DATA);
                    // Example: with five configured names where the second and fourth packages are
                    // missing, the list holds three models at grid positions 0, 1 and 2.
                    shareModelArrayList.add(new ShareModel(appIconArrayList[i], appNameArray[i], appPackageArray[i]));
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
        }catch (Exception e){
            // A failure outside the per-app check falls back to the system chooser, and no sheet
            // is shown.
            if (isText){
                shareText(activity, shareText);
            }else {
                shareImage(activity, fileScreenShot);
            }
            return;
        }


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.bottom_share);
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.shareAppRecyclerView);
        // Three cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        ShareAdapter shareAdapter = new ShareAdapter(activity, shareModelArrayList);
        recyclerView.setAdapter(shareAdapter);

        bottomSheetDialog.show();
        shareAdapter.setOnItemClickListener(new ShareAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Dismissed first so the sheet is gone whether the pinned send succeeds or falls
                // back.
                bottomSheetDialog.dismiss();
                if (isText) {
                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        shareIntent.setType("text/plain");
                        // The last entry of the filtered list gets no package, so the send can
                        // resolve to any app that takes plain text; in the three-entry example
                        // only position 2 is unpinned.
                        if (position != shareModelArrayList.size() - 1){
                            shareIntent.setPackage(shareModelArrayList.get(position).getAppPackage());
                        }
                        activity.startActivity(shareIntent);
                    } catch (Exception e) {
                        // A pinned package that cannot take the intent throws
                        // ActivityNotFoundException and lands here, where the same text is resent
                        // through the chooser with no package.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
                    }
                }else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Above API level 23 a content URI from the FileProvider is used, with
                        // read permission granted on the intent; the authority string must match
                        // the provider declared for this app.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                    activity,
                                    "com.torrebex.englishquotes.provider",
                                    fileScreenShot));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (position != shareModelArrayList.size() - 1){
                                intent.setPackage(shareModelArrayList.get(position).getAppPackage());
                            }
                            // Even a pinned intent is wrapped in a chooser.
                            activity.startActivity(Intent.createChooser(intent, "Share image via"));
                        } else {
                            // At API level 23 and below the picked position is not applied, and a
                            // file URI goes to the chooser.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileScreenShot));
                            activity.startActivity(Intent.createChooser(intent, "share"));
                        }
                    } catch (Exception e) {
                        shareImage(activity, fileScreenShot);
                    }
                }
            }
        });
    }


        /**
         * Sends text through the system chooser with no package filter; used when building the app
         * list fails.
         */
        public static void shareText(Activity activity, String shareText) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
        }

        /**
         * Same image send as the tap handler but never pinned to a package; called when the list
         * cannot be built or a pinned image send throws.
         */
        public static void shareImage(Activity activity, File fileScreenShot) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        activity,
                        "com.torrebex.englishquotes.provider",
                        fileScreenShot));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Share image via"));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileScreenShot));
                activity.startActivity(Intent.createChooser(intent, "share"));
            }
        }

}
