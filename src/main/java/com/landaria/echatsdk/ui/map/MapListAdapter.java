/*
 * RecyclerView adapter that shows POI titles and addresses from a list supplied by setPois and
 * highlights one selected row. A tap moves the highlight, redraws the old and new rows, and
 * reports the new position and item to the registered listener.
 */
package com.landaria.echatsdk.ui.map;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.model.MapPoi;

import java.util.Collections;
import java.util.List;

public class MapListAdapter extends RecyclerView.Adapter<MapListAdapter.MapItemViewHolder> {

    /**
     * Stays null until setPois is called, so setPois must come before the adapter is attached or
     * any mutator runs. setPois stores the caller's list itself, so replacePois, addPois and
     * clearPois change that same list.
     */
    public List<MapPoi> poiList;
    /**
     * Starts at 0, so the first row is highlighted until the user taps another.
     */
    public int selectedPosition = 0;
    public OnItemClickListener2 itemClickListener;

    public MapListAdapter() {
        // Stable ids are off by default.
        this(false);
    }

    public MapListAdapter(boolean setHasStableIds) {
        super();
        setHasStableIds(setHasStableIds);
    }

    /**
     * Read-only view of the current list; it still reflects later changes made through the
     * mutators.
     */
    public List<MapPoi> getVisiblePois() {
        return Collections.unmodifiableList(poiList);
    }

    /**
     * None of the list mutators here calls a notify method, so the caller must tell the
     * RecyclerView about each change.
     */
    public void replacePois(List<MapPoi> items) {
        poiList.clear();
        poiList.addAll(items);
    }

    public void clearPois() {
        poiList.clear();
    }

    public void setPois(List<MapPoi> poiList) {
        this.poiList = poiList;
    }

    public void addPois(List<MapPoi> items) {
        poiList.addAll(items);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MapItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MapItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.echat_item_map_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MapItemViewHolder holder, int position) {
        holder.bind(position, selectedPosition);
    }

    @Override
    public int getItemCount() {
        return poiList.size();
    }

    public class MapItemViewHolder extends RecyclerView.ViewHolder {

        public MapItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * position is captured as final at bind time and reused by the click listener.
         * selectPosition is the adapter's current selection, compared against position to choose
         * the row background.
         */
        public void bind(final int position, int selectPosition) {
            TextView titleTextView = itemView.findViewById(R.id.item_title);
            TextView addressTextView = itemView.findViewById(R.id.item_address);
            MapPoi item = poiList.get(position);
            if (item != null) {
                titleTextView.setText(item.title);
                addressTextView.setText(item.address);
            }
            if (selectPosition == position) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.echat_map_iterm_select));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with row 0 selected, tapping row 3 sets the selection to 3, then
                    // redraws row 0 without the highlight and row 3 with it. A captured position
                    // of -1 falls back to the holder's current adapter position.
                    int previousPosition = MapListAdapter.this.selectedPosition;
                    MapListAdapter.this.selectedPosition = position;
                    if (selectedPosition == -1) {
                        MapListAdapter.this.selectedPosition = getAdapterPosition();
                    }
                    notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);

                    // The item handed to the listener is read from the list at the new selection.
                    MapPoi item = Collections.unmodifiableList(poiList).get(selectedPosition);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(selectedPosition, item);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener2 {

        /**
         * 详情点击监听器
         *
         * @param position 索引位置
         * @param mapPoi   数据载体
         */
        void onItemClick(int position, MapPoi mapPoi);
    }

}
