/*
 * Shows a bottom dialog listing lock devices for a single choice. Tapping a row marks only that
 * device as selected, hands it to the listener and closes the dialog. init looks up the views and
 * installs the click handlers, and setDialog supplies the list and listener.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class LockDeviceDialog extends BottomBaseDialog {

    private TextView cancle;
    RecyclerViewFinal statusRv;
    LockDialogAdapter adapter;
    OnConfirmClickListener listener;

    public LockDeviceDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lock_device;
    }

    @Override
    public void init() {
        //设置dialog的显示view
        cancle = getContentView().findViewById(R.id.cancel_title);
        statusRv = getContentView().findViewById(R.id.home_order_dialog_status_rv);
        statusRv.setLayoutManager(new LinearLayoutManager(getContext()));

        cancle.setOnClickListener(v -> {
            dismiss();
        });
        statusRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // Taps that arrive before setDialog has created the adapter are ignored.
                if (adapter == null) {
                    return;
                }
                // Clearing every flag first keeps at most one device selected. The redraw updates
                // the check marks before the listener receives the chosen bean.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(false);
                }

                adapter.getData().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                listener.onSubmitConfirm(adapter.getData().get(position));
                dismiss();
            }
        });

    }

    /**
     * Only the first call's list is used: later calls just refresh the existing adapter, so a
     * caller must change that original list in place for new data to appear. This method also
     * relies on statusRv, which init assigns.
     */
    public void setDialog(OnConfirmClickListener listener, List<LockBean> list) {
        this.listener = listener;
        if (adapter == null) {
            adapter = new LockDialogAdapter(getContext(), list);
            statusRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onSubmitConfirm(LockBean bean);
    }
}
