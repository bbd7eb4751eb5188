/*
 * Shows a bottom list of cancel reasons, lets the user pick exactly one, and passes it to the
 * listener before closing. The list view is found in init, but the adapter and listener arrive
 * later through setDialog. Taps made before setDialog are therefore ignored.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.bean.CancelReasonBean;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class CancelExternalOrderDialog extends BottomBaseDialog {

    RecyclerViewFinal statusRv;
    OnConfirmClickListener listener;
    CancelExternalDialogAdapter adapter;
    private TextView title;
    private TextView cancle;

    public CancelExternalOrderDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_external;
    }

    @Override
    public void init() {
        cancle = getContentView().findViewById(R.id.cancel_title);
        statusRv = getContentView().findViewById(R.id.home_order_dialog_status_rv);
        title = getContentView().findViewById(R.id.title_info);
        statusRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cancel text closes the dialog without calling the listener.
        cancle.setOnClickListener(v -> {
            dismiss();
        });
        // A tap clears the selection on every reason, marks only the tapped one, refreshes the
        // rows, reports the reason and dismisses. The listener must already be set at this point.
        statusRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, final int position) {
                if (adapter == null) {
                    return;
                }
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
     * Only the first call binds a list. Later calls replace the listener and only refresh the rows
     * of the list already bound, so the lockBeans they pass is not shown.
     */
    public void setDialog(OnConfirmClickListener listener, List<CancelReasonBean> lockBeans) {
        this.listener = listener;
        if (adapter == null) {
            adapter = new CancelExternalDialogAdapter(getContext(), lockBeans);
            statusRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the listener without touching the list.
     */
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onSubmitConfirm(CancelReasonBean bean);
    }
}
