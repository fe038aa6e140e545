/*
 * Builds the author tab by counting quotes per author from DataCollection and keeping the authors
 * in a static list sorted by count. AuthorAdapter shows them in a grid whose column count comes
 * from EasyAccess. onCreateView must run first, because it sets the static RecyclerView and
 * activity that setUpAuthorRecyclerView, startActivity and searchAuthor use. Tapping an author
 * opens CategoryQuota with the name in the "categoryText" extra.
 */
package com.torrebex.englishquotes.MainActivity.Fragment.Author;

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
import com.torrebex.englishquotes.DataCollection;
import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthorFragment extends Fragment {

    EasyAccess easyAccess;

    /**
     * Static so that the static setup and search methods can reach the current view and adapter;
     * each onCreateView overwrites them.
     */
    static RecyclerView authorRecyclerView;
    static AuthorAdapter authorAdapter;

    static Activity activity;

    /**
     * Shared by every instance. viewAllData clears it before refilling, so re-creating the tab
     * does not stack entries.
     */
    static ArrayList<AuthorModel> authorItem = new ArrayList<>();

    public AuthorFragment(Activity activity) {
        this.activity = activity;
    }

    /** Used when the system re-creates the tab, as after a rotation; onCreateView sets activity. */
    public AuthorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_author, container, false);

        easyAccess = new EasyAccess(getActivity());
        activity = getActivity();

        authorRecyclerView = view.findViewById(R.id.authorRecyclerView);

        viewAllData();

        setUpAuthorRecyclerView(easyAccess.getGRID_OR_LIST());

        return view;
    }

    /**
     * view is the GridLayoutManager span count. A new adapter is built on every call, so any
     * active filter is dropped and all authors show again.
     */
    public static void setUpAuthorRecyclerView(int view) {
        Context context = authorRecyclerView.getContext();
        authorRecyclerView.setHasFixedSize(true);
        authorRecyclerView.setLayoutManager(new GridLayoutManager(context, view));

        authorAdapter = new AuthorAdapter(context, view);
        authorAdapter.setAuthorItems(authorItem);
        authorRecyclerView.setAdapter(authorAdapter);
        authorAdapter.setOnItemClickListener(new AuthorAdapter.onItemClickListener() {
            @Override
            public void onClick(String categoryText) {
                startActivity(categoryText);
            }

        });
    }

    private static void startActivity(String categoryText) {

        // Uses the static activity set in onCreateView as the Intent's context.
        Intent categoryIntent = new Intent(activity, CategoryQuota.class);
        categoryIntent.putExtra("categoryText", categoryText);
        activity.startActivity(categoryIntent);

    }

    List<Map.Entry<String, Integer>> list;

    public void viewAllData() {

        DataCollection dataCollection = new DataCollection(getContext());

        ArrayList<String> allQuoteAndAuthor = new ArrayList<>(dataCollection.allDataList);

        //Duplicate Remove
        HashSet<String> duplicate = new HashSet<>(allQuoteAndAuthor);
        // Identical entries collapse to one, so a quote repeated with the same author counts once.
        // Order is lost here and restored by the sort below.
        allQuoteAndAuthor.clear();
        allQuoteAndAuthor.addAll(duplicate);

        // Count quotes per author; the author follows the "*" marker
        HashMap<String, Integer> map = new HashMap<>();
        int count = 1;

        for (int i = 0; i < allQuoteAndAuthor.size(); i++) {
            String values = allQuoteAndAuthor.get(i);
            // Entries without "*" carry no author and are skipped.
            if (values.contains("*")) {

                // The key is the trimmed text after the first "*". For example, "Be kind *Ann" and
                // "Smile *Ann " both give the key "Ann", leaving the entry Ann=2.
                String subString = values.substring(values.indexOf("*") + 1, values.length());

                if (map.containsKey(subString.trim())) {
                    count = map.get(subString.trim());
                    map.put(subString.trim(), ++count);
                } else {
                    count = 1;
                    map.put(subString.trim(), count);
                }

            }
        }

        Set<Map.Entry<String, Integer>> entrySet = map.entrySet();

        list = new ArrayList<>(entrySet);
        // Sorts in descending order of count. Authors with equal counts keep the HashMap's
        // iteration order, which is unspecified.
        Collections.sort(list,
                new Comparator<Map.Entry<String, Integer>>() {
                    public int compare(
                            Map.Entry<String, Integer> object1,
                            Map.Entry<String, Integer> object2) {
                        return (object2.getValue()).compareTo(object1.getValue());
                    }
                });

        authorItem.clear();
        allQuoteAndAuthor.clear();

        for (int i = 0; i < list.size(); i++) {

            // A HashMap entry's toString yields "key=value", for example "Ann=2", which
            // AuthorAdapter splits back at "=".
            authorItem.add(new AuthorModel(list.get(i).toString()));

        }

    }

    /**
     * Requires setUpAuthorRecyclerView to have created the adapter already.
     */
    public static void searchAuthor(String query) {
        authorAdapter.getFilter().filter(query);
    }


}
