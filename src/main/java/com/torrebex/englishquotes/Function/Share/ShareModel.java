package com.torrebex.englishquotes.Function.Share;

import com.torrebex.englishquotes.R;

/**
 * One share target of the share sheet: icon, name and package.
 */
public class ShareModel {

    /**
     * Icons for R.array.appName and R.array.appPackage, entry for entry; the last is the general
     * share option.
     */
    public static int[] appIconArrayList = {R.drawable.whatsapp_app, R.drawable.messenger_app,
            R.drawable.instagram_app, R.drawable.imo_app, R.drawable.twitter_app, R.drawable.more_app};

    int appIcon;
    String appName, appPackage;

    public ShareModel(int appIcon, String appName, String appPackage) {
        this.appIcon = appIcon;
        this.appName = appName;
        this.appPackage = appPackage;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
