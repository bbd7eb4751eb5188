/*
 * Form that creates a door password for the guest room passed in the Serializable "data" extra. A
 * type picker chooses one of three password kinds. The choice toggles which input rows are
 * visible, clears both dates and stores the matching code in type. Two date pickers write the
 * start and end dates as text, and a throttled submit tap hands the type, the trimmed password,
 * phone and date texts, and the room's equipment number, name and id to
 * RoomPwdAddPresenter.setPwdInfo.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomPwdAddContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomPwdAddPresenter;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.KeyboardUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RoomPwdAddAct extends BaseActivity<RoomPwdAddPresenter> implements RoomPwdAddContract.View {

    @BindView(R.id.room_pwd_add_type)
    TextView addType;
    @BindView(R.id.room_pwd_add_type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.room_pwd_add_pwd)
    CleanEditText pwd;
    @BindView(R.id.room_pwd_add_data)
    TextView addData;
    @BindView(R.id.room_pwd_add_data_end)
    TextView addDataEnd;
    @BindView(R.id.room_pwd_add_data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.room_pwd_add_view)
    View addView;
    @BindView(R.id.room_pwd_add_ten_minute)
    TextView tenMinute;
    @BindView(R.id.room_pwd_add_phone)
    CleanEditText addPhone;
    @BindView(R.id.room_pwd_add_submit)
    TextView submit;

    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day separated by
     * dots, in the device locale. That text is sent to the presenter unchanged.
     */
    DateFormat DEFAULT_FORMAT_7 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    /**
     * infoStr and typeStr are parallel arrays indexed by the picker position, so label i maps to
     * code typeStr[i]. Position 0 gives "1", position 1 gives "0" and position 2 gives "2".
     */
    String infoStr[] = {"临时密码", "有效期密码", "永久密码"};
    private String typeStr[] = {"1", "0","2"};
    /**
     * Defaults to the code for the first label, the same one picker position 0 would set.
     */
    private String type = typeStr[0];

    RoomManageBean roomManageBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_pwd_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        roomManageBean = (RoomManageBean) getIntent().getSerializableExtra("data");
        if (roomManageBean == null || StringUtils.isEmptyOrNull(roomManageBean.getGuestRoomId())) {
            ToastUtils.showShort("数据错误，请刷新数据");
            finish();
        }

        setToolBar("添加密码", R.color.white);

        // Each click stream drops repeat taps within one second, so a double tap cannot open two
        // dialogs or submit twice.
        RxView.clicks(typeLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(n -> {
                    ShowDialog();
                });

        RxView.clicks(addData).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(n -> {
                    ShowStartDateDialog();
                });

        RxView.clicks(addDataEnd).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(n -> {
                    ShowEndDateDialog();
                });

        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(n -> {
                    // Field values are passed as trimmed text, and this class does no validation
                    // of its own. A date field hidden by the chosen type holds an empty string,
                    // because every type switch clears both dates.
                    mPresenter.setPwdInfo(roomManageBean.getEquipmentNo(),type,pwd.getText().toString().trim(),addPhone.getText().toString().trim(),addData.getText().toString().trim(),addDataEnd.getText().toString().trim(),roomManageBean.getGuestRoomName(),roomManageBean.getGuestRoomId());
                });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Nothing in this screen subscribes to events.
        return false;
    }

    @Override
    protected RoomPwdAddPresenter createPresenter() {
        return new RoomPwdAddPresenter(this);
    }

    public void ShowDialog() {
        // Hides the keyboard that the password field may have opened, before the picker is shown.
        KeyboardUtils.hideSoftInput(pwd);

        AlertView checkAlert = AlertUtils.checkInfo(this, new AlertUtils.AlertViewControl() {
            @Override
            public void onItemClickListener(int positions) {
                // -1 returns before the label lookup, so the type and the visible rows stay as
                // they were, and infoStr[-1] is never read.
                if (positions == -1) {
                    return;
                }
                // Position 0 shows the ten-minute row. Position 1 shows the date range and its
                // divider view. Position 2 shows neither.
                if (positions == 0) {
                    tenMinute.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);
                    addView.setVisibility(View.GONE);
                    pwd.setHint("请输入6位数临时密码");
                    addData.setText("");
                    addDataEnd.setText("");

                } else if (positions == 1) {
                    tenMinute.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    addView.setVisibility(View.VISIBLE);
                    pwd.setHint("请输入6位数有效期密码");
                    addData.setText("");
                    addDataEnd.setText("");

                }else if (positions == 2) {
                    tenMinute.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    addView.setVisibility(View.GONE);
                    pwd.setHint("请输入6位数永久密码");
                    addData.setText("");
                    addDataEnd.setText("");

                }
                // Label and code are set together from the same index, so the shown text and the
                // submitted type stay in step.
                addType.setText(infoStr[positions]);
                type = typeStr[positions];
            }
        }, "请选择密码类型", infoStr);
        checkAlert.show();
    }


    public void ShowStartDateDialog() {
        // Start and end use identically configured pickers and differ only in which TextView
        // receives the formatted date.
        TimePickerDialog mDialogAll = AlertUtils.timePicker2(this, -0L, 3650L, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                addData.setText(DEFAULT_FORMAT_7.format(millseconds));
            }
        });
        // Both date dialogs are shown under the same fragment tag "all".
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    public void ShowEndDateDialog() {
        TimePickerDialog mDialogAll = AlertUtils.timePicker2(this, -0L, 3650L, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                addDataEnd.setText(DEFAULT_FORMAT_7.format(millseconds));
            }
        });
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

}
