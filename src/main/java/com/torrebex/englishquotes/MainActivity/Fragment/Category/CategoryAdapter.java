/*
 * Shows category rows in a RecyclerView, each with a white-tinted icon, a label and a background
 * cycled through EasyAccess.categoryColor. setCategoryItems fills both a shown list and a full
 * copy. The Filter matches labels against the full copy and swaps the result into the shown list.
 * Rows use a list layout when the adapter was given 1 and a grid layout otherwise. A tap plays a
 * sound and passes the row's label to the registered listener.
 */
package com.torrebex.englishquotes.MainActivity.Fragment.Category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * Span count from the fragment. A value of 1 selects the list layout in onCreateViewHolder,
     * and any other value selects the grid layout.
     */
    int view = 0;
    Context context;
    /**
     * Adapter-wide index into EasyAccess.categoryColor, so the color sequence follows the order in
     * which rows are bound.
     */
    int color = 0;

    /**
     * Full source for filtering; it is never cleared, so an empty query can always restore every
     * category.
     */
    public ArrayList<CategoryItem> categoryItemDuplicate = new ArrayList<>();
    /**
     * What getItemCount and onBindViewHolder read; publishResults replaces its contents on every
     * filter run.
     */
    public ArrayList<Object> categoryItemArrayList = new ArrayList<>();

    onItemClickListener itemClickListener;

    EasyAccess easyAccess;

    public CategoryAdapter(Context context, int view) {
        this.context = context;
        this.view = view;
        easyAccess = new EasyAccess(context);
    }

    public void setOnItemClickListener(onItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * Appends to both lists, so it expects a fresh adapter; the fragment builds a new one before
     * each call.
     */
    public void setCategoryItems(List<CategoryItem> categoryItems) {
        categoryItemArrayList.addAll(categoryItems);
        categoryItemDuplicate.addAll(categoryItems);
    }

    public interface onItemClickListener {
        void onClick(String categoryText);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mParentLayout;
        TextView mTextView;
        ImageView mImageView;

        public CategoryViewHolder(@NonNull View itemView,
                                  final CategoryAdapter.onItemClickListener listener) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.categoryText);
            mImageView = itemView.findViewById(R.id.categoryImage);

            mParentLayout = itemView.findViewById(R.id.categoryLayout);

            // The listener comes from onCreateViewHolder at creation time. A holder made before
            // one was registered passes clicks to nobody and only plays the sound.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    easyAccess.playSound();

                    if (listener != null) {
                        int position = getAdapterPosition();

                        // Skips clicks on a holder that has no current row, such as one leaving
                        // the list.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onClick(mTextView.getText().toString());
                        }
                    }
                }
            });
        }

        public void setCategoryItem(CategoryItem categoryItem) {
            // The tint is applied to each holder, so every icon draws in white whatever its own
            // colors are.
            mImageView.setColorFilter(Color.WHITE);
            mImageView.setImageResource(categoryItem.getCategoryIcon());
            mTextView.setText(categoryItem.getCategoryText());


            // Resets the index at the array's end; with 4 colors, the fifth bind uses color 0
            // again.
            if (EasyAccess.categoryColor.length <= color) {
                color = 0;
            }
            mParentLayout.setBackgroundResource(EasyAccess.categoryColor[color]);
            color++;
        }

    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View v;
        int layout;
        // For example, a span count of 1 gives category_listview, and 2 gives category_gridview.
        if (view == 1) {
            layout = R.layout.category_listview;
        } else {
            layout = R.layout.category_gridview;
        }
        v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new CategoryViewHolder(v, itemClickListener);
    }


    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {

        // Only CategoryItem objects are ever added to this list, so the cast matches.
        CategoryItem categoryItem = (CategoryItem) categoryItemArrayList.get(position);
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        categoryViewHolder.setCategoryItem(categoryItem);

    }

    @Override
    public int getItemCount() {
        return categoryItemArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private final Filter exampleFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<CategoryItem> filteredList = new ArrayList<>();

            // A null or empty query restores the full category list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(categoryItemDuplicate);
            } else {
                // Case-insensitive substring match on the label only; a query of "lov" keeps any
                // label containing "lov".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (CategoryItem item : categoryItemDuplicate) {
                    if (item.getCategoryText().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread once the worker-thread filtering is done; it replaces the
            // shown rows and redraws them all.
            categoryItemArrayList.clear();

            categoryItemArrayList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

}
