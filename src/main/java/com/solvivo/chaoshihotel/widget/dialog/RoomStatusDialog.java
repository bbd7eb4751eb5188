/*
 * Bottom dialog for editing one room's remaining count and its on-sale status. init binds the
 * views and the close and cancel buttons. setDialog then loads a RoomStatusBean and wires the
 * remaining controls, so init must run before setDialog. The plus, minus and manual-entry controls
 * keep number between 0 and reserveCount and grey out plus or minus at each bound. Submit reports
 * the count shown on screen and a status of "1" or "0" taken from the status label.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.utils.KeyboardUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.CleanEditText;

public class RoomStatusDialog extends BottomBaseDialog {

    private LinearLayout editRoomLayout;
    private CleanEditText editRoomNumber;
    private TextView roomSubmit;
    private TextView roomCancle;
    private TextView roomName;
    private TextView roomTime;
    private ImageView roomDismiss;
    private TextView roomStatus;
    private ImageView roomStatusImmage;
    private ImageView add;
    private ImageView subtract;
    private TextView roomNumber;
    private TextView submit;

    OnConfirmClickListener listener;
    /**
     * "1" means on sale and anything else means stopped; the status icon click toggles it between
     * "1" and "0".
     */
    String status = "0";
    /**
     * Current remaining count. reserveCount is its upper bound, and the buttons never move it
     * below 0 or above that bound.
     */
    int number = 0;
    int reserveCount = 0;

    public interface OnConfirmClickListener {

        void onSubmitConfirm(RoomStatusBean bean, String restCount, String status);

    }

    public RoomStatusDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_status;
    }

    @Override
    public void init() {
        editRoomLayout = getContentView().findViewById(R.id.edit_room_number_layout);
        editRoomNumber = getContentView().findViewById(R.id.edit_room_number);
        roomSubmit = getContentView().findViewById(R.id.room_number_submit);
        roomCancle = getContentView().findViewById(R.id.room_number_cancel);
        roomName = getContentView().findViewById(R.id.tv_room_name);
        roomTime = getContentView().findViewById(R.id.tv_room_week);
        roomDismiss = getContentView().findViewById(R.id.im_close);
        roomStatus = getContentView().findViewById(R.id.room_status_text);
        roomStatusImmage = getContentView().findViewById(R.id.room_status_image);
        add = getContentView().findViewById(R.id.im_add);
        subtract = getContentView().findViewById(R.id.im_subtract);
        roomNumber = getContentView().findViewById(R.id.tv_remaining_number);
        submit = getContentView().findViewById(R.id.tv_submit);
        roomDismiss.setOnClickListener(v -> dismiss());
        // Cancel only hides the manual-entry panel; it does not dismiss the dialog or change
        // number.
        roomCancle.setOnClickListener(v -> {
            if (editRoomLayout.getVisibility() == View.VISIBLE) {
                editRoomLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setDialog(OnConfirmClickListener listener, RoomStatusBean bean) {
        this.listener = listener;
        // If either count fails to parse, both become 0, so plus and minus start greyed out. The
        // shown count still comes from the bean's raw text at roomNumber.setText below.
        try {
            number = Integer.parseInt(bean.getRemainingCount());
            reserveCount = Integer.parseInt(bean.getReserveCount());
        } catch (Exception e) {
            number = 0;
            reserveCount = 0;
        }
        status = bean.getStatus();
        roomName.setText(bean.getName());
        roomTime.setText(bean.getRealTime() + "  " + bean.getWeek());
        roomNumber.setText(bean.getRemainingCount());
        // A status of "1" shows the on-sale label and the green icon; any other value shows the
        // stopped label and the grey icon.
        roomStatus.setText(status.equals("1") ? "在售" : "停售");
        roomStatusImmage.setBackgroundResource(status.equals("1") ? R.mipmap.ic_open_green : R.mipmap.ic_close_gray);
        roomStatusImmage.setOnClickListener(v -> {
            if (status.equals("1")) {
                roomStatusImmage.setBackgroundResource(R.mipmap.ic_close_gray);
                roomStatus.setText("停售");
                status = "0";
            } else {
                roomStatusImmage.setBackgroundResource(R.mipmap.ic_open_green);
                roomStatus.setText("在售");
                status = "1";
            }
        });
        // Sets the starting button states. For example, with remaining 3 of reserve 5 both buttons
        // are blue; with 5 of 5 plus is grey; with 0 minus is grey.
        if (number == reserveCount) {
            add.setBackgroundResource(R.mipmap.ic_add_gray);
        } else {
            add.setBackgroundResource(R.mipmap.ic_add_blue);
        }
        if (number == 0) {
            subtract.setBackgroundResource(R.mipmap.ic_subtract_gray);
        } else {
            subtract.setBackgroundResource(R.mipmap.ic_subtract_blue);
        }
        roomNumber.setOnClickListener(v -> {
            if (editRoomLayout.getVisibility() == View.GONE) {
                editRoomLayout.setVisibility(View.VISIBLE);
            }
        });
        add.setOnClickListener(v -> {
            // At or above the bound, number is clamped to reserveCount. Otherwise it is
            // incremented, for example from 4 to 5 with reserve 5, which turns plus grey and
            // leaves minus blue.
            if (number >= reserveCount) {
                number = reserveCount;
                add.setBackgroundResource(R.mipmap.ic_add_gray);
                subtract.setBackgroundResource(number == 0 ? R.mipmap.ic_subtract_gray : R.mipmap.ic_subtract_blue);
            } else {
                number++;
                subtract.setBackgroundResource(R.mipmap.ic_subtract_blue);
                if (number == reserveCount) {
                    add.setBackgroundResource(R.mipmap.ic_add_gray);
                } else {
                    add.setBackgroundResource(R.mipmap.ic_add_blue);
                }
            }
            roomNumber.setText(number + "");
        });
        subtract.setOnClickListener(v -> {
            // At 0 nothing goes lower. Otherwise it is decremented, for example from 1 to 0, which
            // greys minus, while plus turns blue because the count is now below the bound.
            if (number <= 0) {
                number = 0;
                add.setBackgroundResource(number == reserveCount ? R.mipmap.ic_add_gray : R.mipmap.ic_add_blue);
                subtract.setBackgroundResource(R.mipmap.ic_subtract_gray);
            } else {
                number--;
                add.setBackgroundResource(R.mipmap.ic_add_blue);
                if (number == 0) {
                    subtract.setBackgroundResource(R.mipmap.ic_subtract_gray);
                } else {
                    subtract.setBackgroundResource(R.mipmap.ic_subtract_blue);
                }
            }
            roomNumber.setText(number + "");
        });
        roomSubmit.setOnClickListener(v -> {
            if (StringUtils.isEmptyOrNull(editRoomNumber.getText().toString().trim())) {
                ToastUtils.showShort("请输入正确的数量");
            }
            int numbers;
            // Accepts only values from 0 to reserveCount. With reserve 5, an entry of 7 shows a
            // message and leaves number alone; an entry of 5 sets number to 5, greys plus, hides
            // the panel and the keyboard. Text that is not a number falls into the catch and
            // changes nothing.
            try {
                numbers = Integer.parseInt(editRoomNumber.getText().toString().trim());
                if (numbers < 0) {
                    ToastUtils.showShort("剩余数量不能低于0");
                } else if (numbers < 0 || numbers > reserveCount) {
                    ToastUtils.showShort("剩余数量不能大于最大协议预留数量");
                } else {
                    number = numbers;
                    if (numbers == 0) {
                        subtract.setBackgroundResource(R.mipmap.ic_subtract_gray);
                    } else {
                        subtract.setBackgroundResource(R.mipmap.ic_subtract_blue);
                    }
                    if (numbers == reserveCount) {
                        add.setBackgroundResource(R.mipmap.ic_add_gray);
                    } else {
                        add.setBackgroundResource(R.mipmap.ic_add_blue);
                    }
                    editRoomLayout.setVisibility(View.GONE);
                    roomNumber.setText(number + "");
                    KeyboardUtils.hideSoftInput(editRoomNumber);
                }
            } catch (Exception e) {
                // input that is not a number is ignored
            }
        });
        // The count is taken from the displayed text, not from number. After a parse failure in
        // setDialog that text is still the bean's raw value until plus, minus or manual entry
        // rewrites it. The status is derived from the label, which the toggle keeps in step with
        // the status field.
        submit.setOnClickListener(v -> {
            String restCount = roomNumber.getText().toString().trim();
            String statusText = roomStatus.getText().toString().trim();
            listener.onSubmitConfirm(bean, restCount, statusText.equals("在售") ? "1" : "0");
        });
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }


}
