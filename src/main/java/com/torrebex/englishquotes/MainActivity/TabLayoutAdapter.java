/*
 * Supplies the two pages of the main screen's ViewPager: a CategoryFragment at position 0 and an
 * AuthorFragment at position 1, each built with the hosting activity. The page count comes from
 * the caller, and getPageTitle gives the labels the TabLayout shows after setupWithViewPager.
 */
package com.torrebex.englishquotes.MainActivity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrebex.englishquotes.MainActivity.Fragment.Author.AuthorFragment;
import com.torrebex.englishquotes.MainActivity.Fragment.Category.CategoryFragment;

public class TabLayoutAdapter extends FragmentPagerAdapter {
    int mTotalTabs;
    Activity activity;
    public TabLayoutAdapter(Activity activity, @NonNull FragmentManager fm, int totalTabs) {
        super(fm);
        this.activity = activity;
        mTotalTabs = totalTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position; any
        // position other than 0 or 1 returns null, so the count passed in must not exceed 2.
        switch (position) {
            case 0:
                return new CategoryFragment(activity);
            case 1:
                return new AuthorFragment(activity);

        }
        return null;
    }

    @Override
    public int getCount() {
        return mTotalTabs;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Fixed English labels; any other position gets no title.
        String tabTitle = null;
        if (position == 0) {
            tabTitle = "Category";
        } else if (position == 1) {
            tabTitle = "Author";
        }

        return tabTitle;
    }
}
