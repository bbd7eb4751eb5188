/*
 * A fixed-width dialog for choosing a check-out date. It opens with the current time as text, lets
 * the user change it with a date picker, and reports either a close code or the shown text.
 * setDialog supplies the listener and the start time that anchors the picker. The listener must be
 * set before close or submit is tapped, and an empty start time makes the date row do nothing.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.SizeUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.TimeUtils;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Date;

public class CheckOutDialog extends AppCompatDialog {


    private ImageView close;
    private TextView submit;
    private LinearLayout calendarLayout;
    TextView calendarText;
    private View contentView;
    private String startTime = "";

    OnConfirmClickListener listener;

    public CheckOutDialog(@NonNull Context context,final FragmentManager manager) {
        // Theme 0 lets AppCompatDialog take its dialog theme from the context.
        this(context, 0, manager);
    }

    public CheckOutDialog(@NonNull Context context, @StyleRes final int type, final FragmentManager manager) {
        super(context, type);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_out, null);
        calendarText = contentView.findViewById(R.id.calendar_text_view);
        calendarLayout = contentView.findViewById(R.id.calendar_layout);
        submit = contentView.findViewById(R.id.submit);
        close = contentView.findViewById(R.id.im_close);

        // This text is shown until a date is picked. Submit sends whatever the text holds, so
        // without a pick it sends the current time.
        calendarText.setText(TimeUtils.getNowString());
        close.setOnClickListener(v -> {
            // Closing is only reported through onConfirm with Constant.ADD_TABLE_CLOSE; the dialog
            // does not dismiss itself here.
            listener.onConfirm(Constant.ADD_TABLE_CLOSE);
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmitConfirm(calendarText.getText().toString().trim());
            }
        });
        calendarLayout.setOnClickListener(v -> {
            if (StringUtils.isEmptyOrNull(startTime)) {
                return;
            }
            // Stays 0 if startTime does not parse with DEFAULT_FORMAT_7, and the picker still
            // opens with that 0.
            long dayStartMillis = 0;
            try {
                Date date = TimeUtils.DEFAULT_FORMAT_7.parse(startTime);
                // Start of the day of the start time
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Clearing the hour, minute and second turns a start of 09:10:45 into 00:00:00 of
                // the same day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                dayStartMillis = calendar.getTime().getTime();
            } catch (Exception e) {
            }
            // Uses timePicker1 rather than the check-in picker. It passes the start-of-day millis
            // and the current time along with the cancel, confirm and title texts, and the picked
            // millis replace the shown text.
            AlertUtils.timePicker1("取消", "确定", "请选择退房日期", context, dayStartMillis, System.currentTimeMillis(), new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    calendarText.setText(TimeUtils.millis2String(millseconds));
                }
            }).show(manager, "all");
        });
    }

    /**
     * Both values are read later, on taps. startTime is used only by the date row.
     */
    public void setDialog(OnConfirmClickListener listener, String startTime) {
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void show() {
        super.show();

        // The content is attached after super.show(), and then the window gets a 280 dp width,
        // content height and the common dialog background.
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280),
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer code);

        void onSubmitConfirm(String date);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
