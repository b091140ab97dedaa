/*
 * Shows the complaint's picked media as a grid, with an add tile after them while there is room.
 * Callers fill the public list and may change selectMax. The item count and the view type both
 * come from list.size(), so the cell at position list.size() is the add tile. Tapping the add tile
 * calls the listener given to the constructor. Tapping a media cell calls mItemClickListener if
 * one is set.
 */
package com.cydelor.zclient.lync.complaint;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.cydelor.zclient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The complaint's attachments, one cell each, followed by an add tile while fewer than selectMax
 * are attached. getItemCount() counts the add tile.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    public List<LocalMedia> list = new ArrayList<>();
    public int selectMax = 9;
    public OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for the add tile while there is room. For example, 3 items with
        // selectMax 9 give 4 cells, while 9 items give 9 cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position reaches list.size(), so every cell is a media cell.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item layout; binding decides whether it shows a picture
        // or the add tile.
        return new ViewHolder(mInflater.inflate(R.layout.lync_complaint_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.lync_complaint_add);
            holder.addLabel.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            // A media cell loads the picked file through a file Uri built from its path.
            holder.image.setImageURI(Uri.fromFile(new File(list.get(position).path)));
            holder.addLabel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // The position is read when the cell is tapped, not captured at bind time, so
                    // it still matches the list after cells have moved.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView addLabel;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.lync_grid_image);
            addLabel = view.findViewById(R.id.lync_grid_add);
        }
    }
}
