/*
 * Binds a lock device to a guest room; the room arrives as the "data" extra and must carry a guest
 * room id. The user picks a device type from a two-item alert, then taps the id row to have the
 * presenter load devices of that type. Those devices come back through upDataList and open a
 * picker dialog. The picked LockBean and the current type are kept in fields and sent with the
 * room id by the submit button. Each click stream ignores repeats within one second and is tied to
 * the activity lifecycle through bindAutoDispose.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.BindingLockContract;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter.BindingLockPresenter;
import com.solvivo.chaoshihotel.utils.AlertUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.dialog.LockDeviceDialog;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BindingLockAct extends BaseActivity<BindingLockPresenter> implements BindingLockContract.View {


    @BindView(R.id.binding_lock_device)
    TextView lockDevice;
    @BindView(R.id.binding_lock_device_layout)
    LinearLayout lockDeviceLayout;
    @BindView(R.id.binding_lock_id)
    TextView lockId;
    @BindView(R.id.binding_lock_id_layout)
    LinearLayout lockIdLayout;
    @BindView(R.id.binding_lock_submit)
    TextView submit;

    RoomManageBean roomManageBean;
    /**
     * Parallel to typeStr: the alert position picks both the label shown here and the code sent.
     * For example, position 0 shows infoStr[0] and sets type to "2".
     */
    String[] infoStr = {"挂锁设备", "门锁设备"};

    private String[] typeStr = {"2", "1"};
    /**
     * Starts as "1", the code at typeStr[1], so the device list can be requested before any type
     * is picked.
     */
    private String type = "1";
    /**
     * Set by the picker callback, and cleared by ShowDialog when a different type is chosen.
     */
    private LockBean lockBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_lock;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        roomManageBean = (RoomManageBean) getIntent().getSerializableExtra("data");
        // Both a missing extra and an empty room id close the screen, because the submit request
        // needs that id.
        if (null == roomManageBean || StringUtils.isEmptyOrNull(roomManageBean.getGuestRoomId())) {
            ToastUtils.showShort("数据错误，请刷新数据");
            finish();
            return;
        }
        setToolBar("绑定", R.color.white);
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one alert.
        RxView.clicks(lockDeviceLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            ShowDialog();
        });
        RxView.clicks(lockIdLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            // Requests devices for whatever type is set at click time; the answer arrives in
            // upDataList.
            mPresenter.getList(type);
        });
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> {
            // lockBean is whatever the device dialog last returned and stays null until a device
            // is picked for the chosen type.
            mPresenter.setLockInfo(roomManageBean.getGuestRoomId(), lockBean, type);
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
        return false;
    }


    @Override
    protected BindingLockPresenter createPresenter() {
        return new BindingLockPresenter(this);
    }

    @Override
    public void upDataList(List<LockBean> list) {
        // Marks the device picked earlier in the fresh list by matching equipment numbers, so the
        // dialog can show it as selected. Nothing is marked while lockBean is null.
        if (lockBean != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getEquipmentNo().equals(lockBean.getEquipmentNo())) {
                    list.get(i).setSelect(true);
                }
            }
        }

        // A new dialog is built on every result, so no selection state carries over between
        // openings.
        LockDeviceDialog lockDeviceDialog = new LockDeviceDialog(this);
        // The picked bean replaces lockBean, and its equipment number is shown in the id row.
        lockDeviceDialog.setDialog(bean -> {
            lockBean = bean;
            lockId.setText(bean.getEquipmentNo());

        }, list);
        lockDeviceDialog.show();
    }


    /**
     * Opens the type alert over infoStr; the chosen position indexes both infoStr and typeStr.
     */
    public void ShowDialog() {
        AlertView checkAlert = AlertUtils.checkInfo(this, new AlertUtils.AlertViewControl() {

            @Override
            public void onItemClickListener(int position) {
                // -1 means no item was chosen. Label and type stay as they were. Another type drops
                // the device picked for the old one.
                if (position == -1) {
                    return;
                } else {
                    // Picking the current type again keeps the device: position 1 while type is
                    // "1" leaves lockBean and the id text untouched.
                    if (!typeStr[position].equals(type)) {
                        lockBean = null;
                        lockId.setText("");
                    }
                    lockDevice.setText(infoStr[position]);
                    type = typeStr[position];

                }
            }
        }, "请选择设备类型", infoStr);
        checkAlert.show();
    }


}
