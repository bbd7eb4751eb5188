/*
 * Binds one editable room-authorization row per SmartOrderBean.DataListBean and writes the user's
 * edits straight back into the items of getData(). The padlock password, remark, start minute and
 * end minute are each shown from the item and saved back on change. Text watchers are swapped on
 * every bind, so a recycled row never writes into another item. Tapping the room number posts a
 * RoomAuthorizeEvent on the default EventBus. The orderType given at construction and the item's
 * saleMethod decide whether that tap posts.
 */
package com.solvivo.chaoshihotel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseViewHolder;
import com.solvivo.chaoshihotel.base.SuperBaseAdapter;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;
import com.solvivo.chaoshihotel.event.RoomAuthorizeEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget.SelectTimeOfArrivalDialog;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RoomAuthorizeAdapter extends SuperBaseAdapter<SmartOrderBean.DataListBean> {
    /**
     * Fixed for the adapter's life. The value "11" adds an arrow icon to the room-number field and
     * makes every room-number tap post an event.
     */
    private String orderType;

    public RoomAuthorizeAdapter(Context context, List<SmartOrderBean.DataListBean> data, FragmentManager manager, String orderType) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
        this.mManager = manager;
        this.orderType = orderType;
        // Computes today at 00:00:00 in the default time zone by zeroing hour, minute and second.
        // The result is kept in zeroDate as epoch milliseconds.
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        zeroDate = todayStart.getTime().getTime();
    }

    Context mContext;
    List<SmartOrderBean.DataListBean> mData = new ArrayList<>();
    FragmentManager mManager;

    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    long zeroDate;

    @Override
    protected void convert(BaseViewHolder holder, final SmartOrderBean.DataListBean item, final int position) {
        // The row label is 1-based, so position 0 shows room 1. Each order time must be at least
        // 10 characters long. For a value shaped like yyyy-MM-dd HH:mm, substring(5, 10) keeps
        // only the MM-dd part.
        holder.setText(R.id.item_room_authorize_name, "房间" + Util.formatInteger(position + 1))
                .setText(R.id.item_room_authorize_start, item.getOrderTimeStart().substring(5, 10))
                .setText(R.id.item_room_authorize_end, item.getOrderTimeEnd().substring(5, 10));
        final TextView authorizeNumber = holder.getView(R.id.item_room_authorize_number);
        // With no room chosen, the text is cleared so the hint prompting for a room number shows
        // through.
        if (StringUtils.isEmptyOrNull(item.getGuestRoomName())) {
            authorizeNumber.setText("");
            authorizeNumber.setHint("请选择房间号");
        } else {
            authorizeNumber.setText(item.getGuestRoomName());
        }
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so the
        // bounds are set to its minimum size first.
        if (orderType.equals("11")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_right_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            authorizeNumber.setCompoundDrawables(null, null, drawable, null);
        }
        final TextView startMinute = holder.getView(R.id.item_room_order_real_in);
        final TextView endMinute = holder.getView(R.id.item_room_order_real_out);
        startMinute.setText(item.getStartMinute());
        endMinute.setText(item.getEndMinute());
        LinearLayout lockLayout = holder.getView(R.id.item_room_authorize_lock_layout);
        // Padlock fields are shown only for device type "2". The device type must not be null.
        lockLayout.setVisibility(item.getDeviceType().equals("2") ? View.VISIBLE : View.GONE);
        // Each field keeps one watcher, in its tag: the one of an earlier bind is dropped before
        // the row shows this item's own values.
        EditText lock = holder.getView(R.id.item_room_authorize_lock);
        // The old watcher must go before setText. Otherwise setText would fire it and copy this
        // item's password into the item the row showed before.
        lock.removeTextChangedListener((TextWatcher) lock.getTag());
        lock.setText(item.getPadlockPassword());
        TextWatcher lockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves every edit into the list entry at this row's position, so the typed value
                // survives the row being recycled.
                getData().get(position).setPadlockPassword(s.toString());
            }
        };
        lock.addTextChangedListener(lockWatcher);
        // The tag is what the next bind of this row reads back to remove this watcher.
        lock.setTag(lockWatcher);
        final EditText editText = holder.getView(R.id.item_room_authorize_comment);
        final TextView countText = holder.getView(R.id.item_room_authorize_comment_count);
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText(item.getRemark());
        // Sets the counter for the loaded remark before any typing. For example, a remark "abc"
        // shows "3/30".
        countText.setText(editText.length() + "/" + 30);
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the field's whole current text, not the changed span. For example, 31
                // characters shows "31/30" in red, and 30 or fewer shows in #222222.
                int length = editText.getText().toString().length();
                if (length == 30) {
                    countText.setText("30/30");
                } else {
                    countText.setText(String.valueOf(length) + "/30");
                }
                if (length > 30) {
                    countText.setTextColor(Color.parseColor("#FF0000"));
                } else if (length >= 0 && length <= 30) {
                    countText.setTextColor(Color.parseColor("#222222"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the remark back into the item, in the same way as the padlock password
                // above.
                getData().get(position).setRemark(s.toString());
            }
        };
        editText.addTextChangedListener(commentWatcher);
        editText.setTag(commentWatcher);
        // Each tap opens a new SelectTimeOfArrivalDialog. The chosen value closes the dialog,
        // updates the label and is saved into the item.
        startMinute.setOnClickListener(v -> {
            SelectTimeOfArrivalDialog dialog = new SelectTimeOfArrivalDialog(mContext);
            dialog.setData("", false, date -> {
                dialog.dismiss();
                startMinute.setText(date);
                getData().get(position).setStartMinute(date);
            });
            dialog.show();
        });

        // Works like the start-minute picker, but updates the end label and the item's end minute.
        endMinute.setOnClickListener(v -> {
            SelectTimeOfArrivalDialog dialog = new SelectTimeOfArrivalDialog(mContext);
            dialog.setData("", false, date -> {
                dialog.dismiss();
                endMinute.setText(date);
                getData().get(position).setEndMinute(date);
            });
            dialog.show();
        });

        // The event carries the position, the item and the room name currently shown, which is
        // empty when none is chosen. For orderType "11" every tap posts. For any other type, a tap
        // posts only when saleMethod is not "2".
        holder.setOnClickListener(R.id.item_room_authorize_number, view -> {
            if (orderType.equals("11")) {
                EventBus.getDefault().post(new RoomAuthorizeEvent(position, item, authorizeNumber.getText().toString()));
            } else {
                if (!item.getSaleMethod().equals("2")) {
                    EventBus.getDefault().post(new RoomAuthorizeEvent(position, item, authorizeNumber.getText().toString()));
                }
            }

        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SmartOrderBean.DataListBean item) {
        return R.layout.item_room_authorize;
    }
}
