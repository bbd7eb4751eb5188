/*
 * Runs the check-in screen for one room passed in as the "data" extra: it checks the room, fills
 * both entry forms with the room's name and product, and lets the user switch between the two
 * forms with two tabs. The tabs set openType, which decides at submit time whose fields, picked
 * days and id number go to the presenter's setRentRoom. Date fields are filled only through
 * ShowTimeDialog, which writes the shown text and the stored day together. The presenter reports
 * back through showLoading, dismissLoading and upDateInfo, and the last of these shows the
 * returned string and closes the screen from its dialog callback.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOpenContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.RoomOpenPresenter;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.StatusBarUtil;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.TextNumLimitWatcher;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.CleanEditText;
import com.solvivo.chaoshihotel.widget.dialog.CommonDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Views of the first and second form are bound side by side; after a tab tap only the layout that
 * matches openType is visible, but both sets of views stay bound and readable.
 */
public class RoomOpenAct extends BaseActivity<RoomOpenPresenter> implements RoomOpenContract.View {
    @BindView(R.id.room_open_first_comment)
    EditText firstComment;
    @BindView(R.id.room_open_first_comment_count)
    TextView firstCommentCount;
    @BindView(R.id.room_open_first_end)
    TextView firstEnd;
    @BindView(R.id.room_open_first_id)
    CleanEditText firstId;

    @BindView(R.id.room_open_first_layout)
    RelativeLayout firstLayout;
    @BindView(R.id.room_open_first_name)
    TextView firstName;
    @BindView(R.id.room_open_first_number)
    TextView firstNumber;
    @BindView(R.id.room_open_first_phone)
    CleanEditText firstPhone;
    @BindView(R.id.room_open_first_pwd)
    CleanEditText firstPwd;

    @BindView(R.id.room_open_first_pwd_layout)
    LinearLayout firstPwdLayout;
    @BindView(R.id.room_open_first_start)
    TextView firstStart;
    @BindView(R.id.room_open_first_user_name)
    CleanEditText firstUserName;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.room_open_check)
    TextView openCheck;
    @BindView(R.id.room_open_third)
    TextView openThird;
    @BindView(R.id.room_open_second_comment)
    EditText secondComment;
    @BindView(R.id.room_open_second_comment_count)
    TextView secondCommentCount;
    @BindView(R.id.room_open_second_end)
    TextView secondEnd;
    @BindView(R.id.room_open_second_layout)
    RelativeLayout secondLayout;
    @BindView(R.id.room_open_second_name)
    TextView secondName;
    @BindView(R.id.room_open_second_number)
    TextView secondNumber;
    @BindView(R.id.room_open_second_phone)
    CleanEditText secondPhone;
    @BindView(R.id.room_open_second_pwd)
    CleanEditText secondPwd;
    @BindView(R.id.room_open_second_pwd_layout)
    LinearLayout secondPwdLayout;
    @BindView(R.id.room_open_second_start)
    TextView secondStart;
    @BindView(R.id.room_open_second_user_name)
    CleanEditText secondUserName;
    @BindView(R.id.room_open_submit)
    TextView submit;
    /**
     * Room being opened, read once in initViews; its guest room id, name, product and device type
     * feed both forms and every submit.
     */
    RoomManageBean roomManageBean;
    /**
     * Day-only values of the first form's picks; they stay null until the matching picker is
     * confirmed and are sent as they are.
     */
    String timeStart;
    String timeEnd;
    /**
     * Day-only values of the second form's picks, with the same null-until-picked rule as the
     * first form's.
     */
    String secondTimeStart;
    String secondTimeEnd;
    @BindView(R.id.room_open_second_pwd_view)
    View secondPwdView;
    @BindView(R.id.room_open_first_pwd_view)
    View firstPwdView;


    /**
     * 1 selects the first form and 2 the second; it starts at 1, so a submit before any tab tap
     * sends the first form's fields.
     */
    private int openType = 1;
    /**
     * df formats the text shown in the start and end fields. df1 keeps only the day, and that is
     * what goes into timeStart/timeEnd (secondTimeStart/secondTimeEnd for the second form). A pick
     * at 14:30 shows "yyyy-MM-dd 14:30" on screen, but the stored value drops the time.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("开房", R.color.blue);
        roomManageBean = (RoomManageBean) getIntent().getSerializableExtra("data");
        // Without a room or its guest room id nothing can be submitted, so the screen toasts and
        // closes; the return keeps the rest of setup from running on the finishing activity.
        if (roomManageBean == null || StringUtils.isEmptyOrNull(roomManageBean.getGuestRoomId())) {
            ToastUtils.showShort("数据错误，请刷新数据");
            finish();
            return;
        }
        firstNumber.setText(roomManageBean.getGuestRoomName());
        firstName.setText(roomManageBean.getProductName());
        secondNumber.setText(roomManageBean.getGuestRoomName());
        secondName.setText(roomManageBean.getProductName());
        // Device type "2" shows the password rows and their views in both forms, and any other
        // type hides them; the password text is still read and sent on submit either way.
        if (roomManageBean.getDeviceType().equals("2")) {
            firstPwdLayout.setVisibility(View.VISIBLE);
            secondPwdLayout.setVisibility(View.VISIBLE);
            firstPwdView.setVisibility(View.VISIBLE);
            secondPwdView.setVisibility(View.VISIBLE);
        } else {
            firstPwdLayout.setVisibility(View.GONE);
            secondPwdLayout.setVisibility(View.GONE);
            firstPwdView.setVisibility(View.GONE);
            secondPwdView.setVisibility(View.GONE);
        }
        needsx.setText("登记记录");

        // throttleFirst lets through only the first tap in each one-second window, so a quick
        // double tap switches a tab, opens a picker or submits once. This tab selects the first
        // form and enlarges its own label.
        RxView.clicks(openCheck).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            openType = 1;
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            openCheck.setTextSize(18);
            openThird.setTextSize(14);
        });

        // This tab selects the second form, which has no id number field, and enlarges its label
        // while shrinking the other.
        RxView.clicks(openThird).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            openType = 2;
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            openCheck.setTextSize(14);
            openThird.setTextSize(18);

        });


        // Codes 0 and 1 are the first form's start and end, 2 and 3 the second form's;
        // ShowTimeDialog switches on the same codes.
        RxView.clicks(firstStart).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowTimeDialog(0));
        RxView.clicks(firstEnd).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowTimeDialog(1));
        RxView.clicks(secondStart).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowTimeDialog(2));
        RxView.clicks(secondEnd).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowTimeDialog(3));
        // Passes this guest room id to the history screen, which loads its list by that id.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> startActString(RoomOpenHistoryAct.class, roomManageBean.getGuestRoomId()));
        // Each comment box gets its own counter view and a limit argument of 30.
        firstComment.addTextChangedListener(new TextNumLimitWatcher(firstCommentCount, firstComment, RoomOpenAct.this, 30));
        secondComment.addTextChangedListener(new TextNumLimitWatcher(secondCommentCount, secondComment, RoomOpenAct.this, 30));
        // Each form passes the days of its own picks. The second form sends an empty string for the
        // id number field.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            // The trimmed start and end text as shown is sent next to the stored day-only values,
            // so the presenter gets both forms of each pick.
            if (openType == 1) {
                mPresenter.setRentRoom(roomManageBean.getGuestRoomId(), firstUserName.getText().toString().trim(), firstPhone.getText().toString().trim(), firstStart.getText().toString().trim(),
                        firstEnd.getText().toString().trim(), firstId.getText().toString().trim(), openType, roomManageBean.getDeviceType(), firstPwd.getText().toString().trim()
                        , firstComment.getText().toString().trim(), timeStart, timeEnd);
            } else {
                mPresenter.setRentRoom(roomManageBean.getGuestRoomId(), secondUserName.getText().toString().trim(), secondPhone.getText().toString().trim(), secondStart.getText().toString().trim(),
                        secondEnd.getText().toString().trim(), "", openType, roomManageBean.getDeviceType(), secondPwd.getText().toString().trim(), secondComment.getText().toString().trim(), secondTimeStart, secondTimeEnd);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_room_open;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.blue), 0);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * The action argument is ignored; every action uses the same progress dialog.
     */
    @Override
    public void showLoading(int action) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int action) {
        MProgressDialog.dismissProgress();

    }

    @Override
    protected RoomOpenPresenter createPresenter() {
        return new RoomOpenPresenter(this);
    }

    /**
     * Builds a new picker on every call; type picks which of the four date fields and stored days
     * the chosen time fills, and a value outside 0 to 3 matches no case, so the pick is dropped.
     * Example: type 2 and a pick at 09:15 on some day set secondStart to that day plus 09:15 and
     * secondTimeStart to the day alone.
     */
    public void ShowTimeDialog(final int type) {
        TimePickerDialog mDialogAll = AlertUtils.timePicker3("取消", "确定", "请选择开始日期", this, 0, 10 * 365, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                switch (type) {
                    case 0:
                        firstStart.setText(df.format(millseconds));
                        timeStart = df1.format(millseconds);
                        break;
                    case 1:
                        firstEnd.setText(df.format(millseconds));
                        timeEnd = df1.format(millseconds);
                        break;
                    case 2:
                        secondStart.setText(df.format(millseconds));
                        secondTimeStart = df1.format(millseconds);
                        break;
                    case 3:
                        secondEnd.setText(df.format(millseconds));
                        secondTimeEnd = df1.format(millseconds);
                        break;
                }


            }
        });
        mDialogAll.show(getSupportFragmentManager(), "all");

    }

    /**
     * Shows the presenter's string under the title 授权密码; the dialog's callback is the only place
     * here that dismisses it and ends the screen through finishAct.
     */
    @Override
    public void upDateInfo(String s) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.LoginPwd("授权密码", s, () -> {
            commonDialog.dismiss();
            finishAct();
        });
        commonDialog.show();
    }
}
