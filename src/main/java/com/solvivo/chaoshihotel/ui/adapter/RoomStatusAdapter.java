/*
 * Supplies the views for a spreadsheet-style panel of room sale status: dates run along the top
 * header, room rows down the left header, and each major cell holds one row's booking figures for
 * one date. BaseExcelPanelAdapter calls each create/bind pair for its region, and each bind reads
 * its data back through getTopItem, getLeftItem or getMajorItem. Top and major items are
 * RoomStatusBean, and left items are RoomStatusTopBean. Tapping a booking cell posts a
 * RoomStatusEvent on the default EventBus, so the adapter holds no selection state of its own.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.bean.RoomStatusTopBean;
import com.solvivo.chaoshihotel.event.RoomStatusEvent;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.widget.excelpanel.BaseExcelPanelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RoomStatusAdapter extends BaseExcelPanelAdapter<RoomStatusBean, RoomStatusTopBean, RoomStatusBean> {
    /**
     * Kept for onCreateTopLeftView, which has no parent view to take a context from.
     */
    private Context     context;
    /**
     * Gives today's date in the same year-month-day text form that onBindTopViewHolder compares
     * against the first column's getRealTime value.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public RoomStatusAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the cell take the parent's layout
        // params while the panel adds the view itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_normal_cell, parent, false);
        return new RoomStatusAdapter.CellHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition) {
        RoomStatusAdapter.CellHolder viewHolder;
        final RoomStatusBean cell = getMajorItem(verticalPosition, horizontalPosition);
        // A null holder, a holder of another type or a missing cell returns early and leaves
        // whatever a recycled view last showed.
        if (holder == null || !(holder instanceof RoomStatusAdapter.CellHolder) || cell == null) {
            return;
        }
        viewHolder = (RoomStatusAdapter.CellHolder) holder;
        // A cell with a non-empty isNew value shows the plain background, as a new cell does, and
        // returns here. Only cells where it is null or empty get the booking content below.
        if (!StringUtils.isEmptyOrNull(cell.getIsNew())) {
            viewHolder.fenLayout.setVisibility(View.VISIBLE);
            viewHolder.cellContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // Both visibilities are set on every bind because holders are recycled, and a view reused
        // from an isNew cell would otherwise keep its plain background.
        viewHolder.fenLayout.setVisibility(View.INVISIBLE);
        viewHolder.cellContainer.setVisibility(View.VISIBLE);
        viewHolder.cellContainer.setTag(cell);

        // The lambda captures this cell and its positions at bind time, and a later bind replaces
        // the listener with one for the new cell.
        viewHolder.cellContainer.setOnClickListener((v) -> EventBus.getDefault().post(new RoomStatusEvent(cell, verticalPosition, horizontalPosition)));
        // Shows remaining over reserved, so a remaining count of 3 with 10 reserved reads "3/10".
        viewHolder.bookingNumber.setText(cell.getRemainingCount() + "/" + cell.getReserveCount());
        viewHolder.bookingPrice.setText("¥ "+cell.getPrice());
        // Only the exact status "0" shows the grey stopped-sale label, and every other value shows
        // the green on-sale label.
        if (cell.getStatus().equals("0")){
            viewHolder.bookingStatus.setText("停售");
            viewHolder.bookingStatus.setBackgroundResource(R.drawable.shape_cccccc_4dp);
        }else {
            viewHolder.bookingStatus.setText("在售");
            viewHolder.bookingStatus.setBackgroundResource(R.drawable.shape_00b84b_4dp);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_top_header_item, parent, false);
        return new RoomStatusAdapter.TopHolder(layout);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomStatusAdapter.TopHolder viewHolder;
        final RoomStatusBean columnTitle = getTopItem(position);
        if (holder == null || !(holder instanceof RoomStatusAdapter.TopHolder) || columnTitle == null) {
            return;
        }
        viewHolder = (RoomStatusAdapter.TopHolder) holder;
        // Only the first column is checked against today and labelled "today" when it matches, and
        // every other column always shows its week text.
        if (position == 0) {
            if (dateFormat.format(new Date()).equals(columnTitle.getRealTime())) {
                viewHolder.roomWeek.setText("今天");
            } else {
                viewHolder.roomWeek.setText(columnTitle.getWeek());
            }
        } else {
            viewHolder.roomWeek.setText(columnTitle.getWeek());
        }
        // Characters 5 to 9 of a year-month-day string are its month and day, so a value of ten or
        // more characters shows only those five, while a shorter one is shown whole.
        if (columnTitle.getRealTime().length() >= 10) {
            viewHolder.roomDate.setText(columnTitle.getRealTime().substring(5, 10));
        } else {
            viewHolder.roomDate.setText(columnTitle.getRealTime());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_left_header_item, parent, false);
        return new RoomStatusAdapter.LeftHolder(layout);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeftHolder viewHolder;
        final RoomStatusTopBean rowTitle = getLeftItem(position);
        if (holder == null || !(holder instanceof LeftHolder) || rowTitle == null) {
            return;
        }
        viewHolder = (LeftHolder) holder;
        viewHolder.roomNumberLabel.setText(rowTitle.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so row labels stay aligned whether or
        // not the publish status is "0".
        viewHolder.roomNumberStatus.setVisibility(rowTitle.getPublishStatus().equals("0") ? View.VISIBLE : View.INVISIBLE);
        final ViewGroup.LayoutParams lp = viewHolder.root.getLayoutParams();
        viewHolder.root.setLayoutParams(lp);
    }

    @Override
    public View onCreateTopLeftView() {
        // The corner reuses the normal cell layout, inflated with no parent, so it gets no layout
        // params from a container.
        return LayoutInflater.from(context).inflate(R.layout.room_status_normal_cell, null);
    }

    /**
     * Holds the date and weekday labels of a top header column.
     */
    static class TopHolder extends RecyclerView.ViewHolder {
        public final TextView roomDate;
        public final TextView roomWeek;

        public TopHolder(View itemView) {
            super(itemView);
            roomDate = itemView.findViewById(R.id.data_label);
            roomWeek = itemView.findViewById(R.id.week_label);
        }
    }

    /**
     * Holds a major cell's two states: fenLayout is the plain background and cellContainer the
     * booking figures, and after a full bind exactly one of them is visible.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        public final TextView bookingNumber;
        public final TextView bookingStatus;
        public final TextView bookingPrice;

        public final LinearLayout cellContainer;
        public final RelativeLayout fenLayout;

        public CellHolder(View itemView) {
            super(itemView);
            bookingNumber = itemView.findViewById(R.id.booking_number);
            bookingStatus = itemView.findViewById(R.id.booking_status);
            bookingPrice = itemView.findViewById(R.id.booking_price);

            cellContainer = itemView.findViewById(R.id.pms_cell_container);
            fenLayout = itemView.findViewById(R.id.layout_fen_ge);

        }
    }

    /**
     * Holds a left header row's name label, its status mark and the root view.
     */
    static class LeftHolder extends RecyclerView.ViewHolder {
        public final TextView roomNumberLabel;
        public final TextView roomNumberStatus;
        public final View root;

        public LeftHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            roomNumberLabel = itemView.findViewById(R.id.room_number_label);
            roomNumberStatus = itemView.findViewById(R.id.room_number_status);
        }
    }

}
