/*
 * Builds the category tab by pairing each icon in EasyAccess.categoryIcon with the same-index
 * string of R.array.category. CategoryAdapter shows these in a grid whose column count comes from
 * EasyAccess. Tapping one opens CategoryQuota with its label in the "categoryText" extra.
 * onCreateView must run before the static setup and search methods, since it sets the RecyclerView
 * and activity they use.
 */
package com.torrebex.englishquotes.MainActivity.Fragment.Category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.CategoryQuota;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    static EasyAccess easyAccess;

    static RecyclerView categoryRecyclerView;
    static CategoryAdapter categoryAdapter;

    /**
     * Replaced by a new list on each setUpArrayList call, so entries never accumulate.
     */
    static List<CategoryItem> categoryItems;

    static Activity activity;

    public CategoryFragment(Activity activity) {
        this.activity = activity;
    }

    /** Used when the system re-creates the tab, as after a rotation; onCreateView sets activity. */
    public CategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        easyAccess = new EasyAccess(getActivity());
        activity = getActivity();

        categoryRecyclerView = view.findViewById(R.id.categoryRecyclerView);

        setUpArrayList();

        setUpCategoryRecyclerView(easyAccess.getGRID_OR_LIST());

        return view;
    }

    /**
     * view is the span count and also picks the adapter's row layout. A new adapter on each call
     * resets any filter.
     */
    public static void setUpCategoryRecyclerView(int view) {
        Context context = categoryRecyclerView.getContext();
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, view));

        categoryAdapter = new CategoryAdapter(context , view);
        categoryAdapter.setCategoryItems(categoryItems);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new CategoryAdapter.onItemClickListener() {
            @Override
            public void onClick(String categoryText) {
                startActivity(categoryText);
            }

        });
    }

    private static void startActivity(String categoryText) {

        Intent categoryIntent = new Intent(activity, CategoryQuota.class);
        categoryIntent.putExtra("categoryText", categoryText);
        activity.startActivity(categoryIntent);

    }

    /**
     * Requires setUpCategoryRecyclerView to have created the adapter.
     */
    public static void searchCategory(String query) {
        categoryAdapter.getFilter().filter(query);
    }

    private static void setUpArrayList() {
        categoryItems = new ArrayList<>();

        // Reads the labels through the RecyclerView's context, so categoryRecyclerView must
        // already be set.
        String[] categoryText = categoryRecyclerView.getContext().getResources().getStringArray(R.array.category);

        // The loop is bounded by the icon array, so R.array.category needs at least as many
        // entries; otherwise the index throws.
        for (int i = 0; i < EasyAccess.categoryIcon.length; i++) {
            categoryItems.add(new CategoryItem(EasyAccess.categoryIcon[i] , categoryText[i]));
        }
    }


}
