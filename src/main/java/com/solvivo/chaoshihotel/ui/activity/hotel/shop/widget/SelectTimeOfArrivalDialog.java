/*
 * A bottom-sheet dialog for picking a time of day as "HH:mm" on three wheels: hours, a fixed ":"
 * column, and ten-minute steps. initView builds the wheels at construction. setData stores the
 * confirm listener and, for today, removes times that have already passed from the shared wheel
 * lists. show attaches the content view and pins the window to the bottom of the screen. On
 * confirm, getSelectedTime reads the hour and minute wheels and passes the string to the listener.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.widget;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.solvivo.chaoshihotel.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * description:预离时间
 */

public class SelectTimeOfArrivalDialog extends AppCompatDialog {

    private Calendar calendar;
    private SimpleDateFormat mDateFormat ;
    private WheelView wvHour;
    private WheelView wvSeparator;
    private WheelView wvMinute;
    /**
     * These lists back the hour and minute wheels. setData removes items from them in place, so
     * they only ever shrink.
     */
    private List<String> mFirstOptionsItems;
    private List<String> mMinuteOptionsItems;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private View mContentView;

    /**
     * setData must be called before the user can confirm, because the confirm click calls this
     * listener directly.
     */
    onConfirmClickListener listener;

    public SelectTimeOfArrivalDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    private SelectTimeOfArrivalDialog(Context context, int theme) {
        super(context, theme);
        // initView runs here so that the wheel lists exist before setData trims them.
        initView();
    }

    private void initView() {
        // The specified date pattern.
        mDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        calendar = new GregorianCalendar(Locale.CHINA);
        // Inflated with a null parent so it can be passed to setContentView later, in show.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.sheet_select_time_of_arrival, null);
        tvCancel = mContentView.findViewById(R.id.tv_cancel);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        wvHour = mContentView.findViewById(R.id.wv1);
        wvSeparator = mContentView.findViewById(R.id.wv2);
        wvMinute = mContentView.findViewById(R.id.wv3);
        tvCancel.setOnClickListener(v -> dismiss());
        // Confirm passes the selected time to the listener but does not dismiss the dialog; only
        // cancel dismisses it here.
        tvConfirm.setOnClickListener(v -> listener.onConfirmClick(getSelectedTime()));
        wvHour.setCyclic(false);
        // wvHour holds the hours "00" to "23", wvSeparator holds only the ":" separator, and
        // wvMinute holds ten-minute steps.
        wvHour.setAdapter(getFirstWheelData());
        wvSeparator.setCyclic(false);
        wvSeparator.setAdapter(getSecondWheelData());
        wvMinute.setCyclic(false);
        wvMinute.setAdapter(getThirdWheelData());
    }

    /**
     * When isToday is false, all 24 hours and all six minute steps stay available.
     */
    public void setData(String orderTime, boolean isToday, onConfirmClickListener listener) {
        this.listener = listener;
        //离店时间默认为下个小时的整点时间
        //如果到了23点
        if (isToday) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // temp is the ten-minute slot of the current minute, from 0 to 5; for example, 14:37
            // gives 3.
            int temp = minute / 10;
            // At 23:xx the hour wheel is cut down to just "23", and the passed minute slots are
            // removed. At 23:37, temp is 3, so four items go and "40" and "50" remain.
            if (hour == 23) {
                for (int i = 0; i < hour; i++) {
                    mFirstOptionsItems.remove(0);
                }
                // In the last slot, 23:50 to 23:59, only five items are removed, so "50" stays and
                // the minute wheel is not left empty.
                if (temp == 5) {
                    for (int i = 0; i < temp; i++) {
                        mMinuteOptionsItems.remove(0);
                    }
                } else {
                    for (int i = 0; i <= temp; i++) {
                        mMinuteOptionsItems.remove(0);
                    }
                }
                wvMinute.setAdapter(new ArrayWheelAdapter<>(mMinuteOptionsItems));
            } else {
                // Before 23:00, hours 0 through the current hour are dropped, so the wheel starts
                // at the next whole hour; at 14:37 it starts at "15". The minutes are left intact.
                for (int i = 0; i <= hour; i++) {
                    mFirstOptionsItems.remove(0);
                }
            }
            // A new adapter is set so that the wheel uses the trimmed list.
            wvHour.setAdapter(new ArrayWheelAdapter<>(mFirstOptionsItems));
        }
    }


    /**
     * Reads the label at each wheel's current index and adds ":" itself, since the separator wheel
     * is not read. For example, "15" and "20" give "15:20".
     */
    private String getSelectedTime() {
        String hour = (String) wvHour.getAdapter()
                .getItem(wvHour.getCurrentItem());
        String minute = (String) wvMinute.getAdapter()
                .getItem(wvMinute.getCurrentItem());
        return hour + ":" + minute;
    }

    private void setShowDate(Date showDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(showDate);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMin = calendar.get(Calendar.MINUTE);
        wvSeparator.setCurrentItem(curHour);
        wvMinute.setCurrentItem(curMin / 10);
        String shownDay = mDateFormat.format(showDate);
        for (int i = 0; i < mFirstOptionsItems.size(); i++) {
            if (mFirstOptionsItems.get(i).contains(shownDay)) {
                wvHour.setCurrentItem(i);
                break;
            }
        }
    }

    private ArrayWheelAdapter getFirstWheelData() {
        mFirstOptionsItems = new ArrayList();
        for (int i = 0; i < 24; i++) {
            mFirstOptionsItems.add(get2NumStr(i));
        }
        return new ArrayWheelAdapter(mFirstOptionsItems);
    }

    /**
     * Pads one-digit numbers with a leading zero, so 7 becomes "07"; values of 10 and up are
     * returned unchanged.
     */
    private String get2NumStr(int i) {
        String s = String.valueOf(i);
        if (s.length() == 1) {
            return ("0" + s);
        }
        return s;
    }

    /**
     * Holds a single ":" item, so this wheel only acts as a fixed separator.
     */
    private ArrayWheelAdapter getSecondWheelData() {
        List<String> mOptionsItems = new ArrayList();
        mOptionsItems.add(":");
        return new ArrayWheelAdapter(mOptionsItems);
    }

    /**
     * Six entries, "00" to "50", give ten-minute steps. setData relies on index i holding minute
     * slot i.
     */
    private ArrayWheelAdapter getThirdWheelData() {
        mMinuteOptionsItems = new ArrayList();
        mMinuteOptionsItems.add("00");
        mMinuteOptionsItems.add("10");
        mMinuteOptionsItems.add("20");
        mMinuteOptionsItems.add("30");
        mMinuteOptionsItems.add("40");
        mMinuteOptionsItems.add("50");
        return new ArrayWheelAdapter(mMinuteOptionsItems);
    }

    @Override
    public void show() {
        // The content view is set after super.show() on every call, and then the window is laid
        // out as a bottom sheet.
        super.show();
        setContentView(mContentView);
        setBottomLayout();
    }

    /**
     * Clears the decor padding and sets full width, content height and bottom gravity, so the
     * sheet spans the bottom edge. Does nothing if the dialog has no window.
     */
    private void setBottomLayout() {
        Window win = this.getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Receives the "HH:mm" string built by getSelectedTime.
     */
    public interface onConfirmClickListener{
        void onConfirmClick(String selectTime);
    }
}
