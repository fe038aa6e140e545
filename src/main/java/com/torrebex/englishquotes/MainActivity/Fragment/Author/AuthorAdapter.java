/*
 * Shows author rows in a RecyclerView, and each row splits a "name=count" string into a name label
 * and a count label. Row backgrounds cycle through EasyAccess.categoryColor. setAuthorItems fills
 * both a displayed list and a full copy. The Filter reads the full copy and replaces the displayed
 * list, so clearing the query restores every row. A tap plays a sound and passes the shown author
 * name to the registered listener.
 */
package com.torrebex.englishquotes.MainActivity.Fragment.Author;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.Function.EasyAccess;
import com.torrebex.englishquotes.R;

import java.util.ArrayList;
import java.util.List;

public class AuthorAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    int view = 0;
    Context context;
    /**
     * Index into EasyAccess.categoryColor for the next bound row. It lives on the adapter, not on
     * each holder, so colors follow the order of binds rather than row positions.
     */
    int color = 0;

    /**
     * Full list that filtering always reads from; the displayed list is rebuilt from it on each
     * filter run.
     */
    public ArrayList<AuthorModel> authorItemDuplicate = new ArrayList<>();
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read only this list, and
     * publishResults replaces its contents.
     */
    public ArrayList<Object> authorItemArrayList = new ArrayList<>();

    onItemClickListener itemClickListener;

    EasyAccess easyAccess;

    public AuthorAdapter(Context context , int view) {
        this.context = context;
        this.view = view;
        easyAccess = new EasyAccess(context);
    }

    public void setOnItemClickListener(onItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * Appends rather than replaces, so a second call would show every item twice; the fragment
     * calls it once on a fresh adapter.
     */
    public void setAuthorItems(List<AuthorModel> authorItems) {
        authorItemArrayList.addAll(authorItems);
        authorItemDuplicate.addAll(authorItems);
    }

    public interface onItemClickListener {
        void onClick(String categoryText);
    }

    public class AuthorViewHolder extends RecyclerView.ViewHolder {

        LinearLayout authorParentLayout;
        TextView authorTextView;
        TextView authorCountId;

        public AuthorViewHolder(@NonNull View itemView,
                                final AuthorAdapter.onItemClickListener listener) {
            super(itemView);

            authorTextView = itemView.findViewById(R.id.authorTextView);
            authorCountId = itemView.findViewById(R.id.authorCountId);

            authorParentLayout = itemView.findViewById(R.id.authorParentLayout);

            // The listener is captured when the holder is built. A holder created before
            // setOnItemClickListener keeps a null listener, and its clicks only play the sound.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    easyAccess.playSound();

                    if (listener != null) {
                        int position = getAdapterPosition();

                        // NO_POSITION means the holder is not bound to a current row, for example
                        // while it is being removed, so the click is dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onClick(authorTextView.getText().toString());
                        }
                    }
                }
            });
        }

        public void setAuthorItem(AuthorModel authorItem) {

            // The model text has the form "name=count"
            String authorName = authorItem.getAuthorName().substring(0, authorItem.getAuthorName().indexOf("="));

            // Takes everything after the first "=", so "Jane=4" gives name "Jane" and count "4".
            // The text must contain "=": without one, indexOf returns -1 and the name substring
            // throws.
            String authorCount = authorItem.getAuthorName().substring(authorItem.getAuthorName().indexOf("=") + 1, authorItem.getAuthorName().length());

            authorTextView.setText(authorName);
            authorCountId.setText(authorCount);

            // Wraps to the first color once the index passes the array's end; with 3 colors,
            // successive binds use 0, 1, 2, 0, and so on.
            if (EasyAccess.categoryColor.length <= color) {
                color = 0;
            }
            authorParentLayout.setBackgroundResource(EasyAccess.categoryColor[color]);
            color++;
        }

    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View v;
        int layout = R.layout.author_layout_flow;
        v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        // Hands over the listener stored at this moment; see the holder's constructor.
        return new AuthorViewHolder(v, itemClickListener);
    }


    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {

        // The cast holds because only AuthorModel items enter this list, through setAuthorItems
        // and the filter results.
        AuthorModel authorItem = (AuthorModel) authorItemArrayList.get(position);
        AuthorViewHolder authorViewHolder = (AuthorViewHolder) holder;

        authorViewHolder.setAuthorItem(authorItem);

    }

    @Override
    public int getItemCount() {
        return authorItemArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private final Filter exampleFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<AuthorModel> filteredList = new ArrayList<>();

            // A null or empty query returns the full copy, which restores every author.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(authorItemDuplicate);
            } else {
                // Lowercase, trimmed substring match against the whole "name=count" text, so a
                // query of "4" also matches authors whose count contains a 4.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (AuthorModel item : authorItemDuplicate) {
                    if (item.getAuthorName().toLowerCase().contains(filterPattern)) {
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
            // Runs on the UI thread after performFiltering finishes on a worker thread. The shown
            // list changes only here, and then every row is redrawn.
            authorItemArrayList.clear();

            authorItemArrayList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

}
