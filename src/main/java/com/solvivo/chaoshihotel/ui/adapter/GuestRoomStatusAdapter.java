/*
 * Shows one room-status row per date: the date string, a weekday label and a colored sale status.
 * Tapping the status posts a GuestRoomEvent carrying the bean and its position on the default
 * EventBus.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;
import com.solvivo.chaoshihotel.event.GuestRoomEvent;
import com.solvivo.chaoshihotel.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GuestRoomStatusAdapter extends SuperBaseAdapter<GuestRoomStatusBean> {

    List<GuestRoomStatusBean> mData = new ArrayList<>();
    Context mContext;
    /**
     * Today's date is formatted in the same "yyyy-MM-dd" pattern, so it can be compared as a plain
     * string with getRealTime.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public GuestRoomStatusAdapter(Context context, List<GuestRoomStatusBean> data) {
        super(context, data);
        mContext = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GuestRoomStatusBean item, int position) {
        holder.setText(R.id.room_data, item.getRealTime());
        TextView weekText = holder.getView(R.id.room_data_week);
        // Only the first row is checked against today: when its date string equals today's
        // formatted date it reads "今天", and every other case takes the label from
        // TimeUtils.getWeek.
        if (position == 0) {
            if (dateFormat.format(new Date()).equals(item.getRealTime())) {
                weekText.setText("今天");
            } else {
                weekText.setText(TimeUtils.getWeek(item.getRealTime()));
            }
        } else {
            weekText.setText(TimeUtils.getWeek(item.getRealTime()));
        }


        TextView statusText = holder.getView(R.id.room_status);

        // Statuses "0", "1" and "2" each set a label and a color; any other value sets neither, so
        // the text view keeps whatever it already showed.
        if (item.getStatus().equals("0")) {
            statusText.setText("可售");
            statusText.setTextColor(Color.parseColor("#00B84B"));
        } else if (item.getStatus().equals("1")) {
            statusText.setTextColor(Color.parseColor("#999999"));
            statusText.setText("已售");
        } else if (item.getStatus().equals("2")) {
            statusText.setText("关房");
            statusText.setTextColor(Color.parseColor("#FF6600"));
        }

        // The listener captures this row's bean and its position at bind time.
        statusText.setOnClickListener(v -> {
            EventBus.getDefault().post(new GuestRoomEvent(item, position));
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, GuestRoomStatusBean item) {
        return R.layout.item_guest_room_status;
    }


}
