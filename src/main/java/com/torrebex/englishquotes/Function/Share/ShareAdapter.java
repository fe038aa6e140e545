/*
 * Shows each ShareModel as a grid cell with its icon and name, and reports taps by adapter
 * position. The listener is handed to each ViewHolder when the holder is created. So
 * setOnItemClickListener must run before holders are made, and holders built earlier keep whatever
 * listener they got, possibly null. The caller maps the reported position back into the same list
 * it passed to the constructor, which the adapter reads directly.
 */
package com.torrebex.englishquotes.Function.Share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.englishquotes.R;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    Context context;
    ArrayList<ShareModel> shareModelArrayList;
    /**
     * Null until setOnItemClickListener is called; while it is null, taps on cells are ignored.
     */
    onItemClickListener itemClickListener;

    public void setOnItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public ShareAdapter(Context context, ArrayList<ShareModel> shareModelArrayList) {
        this.context = context;
        this.shareModelArrayList = shareModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.follow_share, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The icon value is used as a drawable resource id, and the row index is the same one
        // later reported on tap.
        holder.imageView.setImageResource(shareModelArrayList.get(position).getAppIcon());
        holder.textView.setText(shareModelArrayList.get(position).getAppName());
    }

    @Override
    public int getItemCount() {
        return shareModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageIcon);
            textView = itemView.findViewById(R.id.appName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition gives NO_POSITION while the item is being removed or
                        // not yet laid out, so such taps are dropped instead of reporting an index
                        // outside the list.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            itemClickListener.onClick(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position of the tapped cell, an index into the list given to the
     * constructor.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

}
