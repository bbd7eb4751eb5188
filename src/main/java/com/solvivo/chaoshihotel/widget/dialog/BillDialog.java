/*
 * Shows a confirmation dialog with bill text. The cancel button dismisses it, while the confirm
 * button only calls the listener's onSubmitConfirm and leaves dismissing to the caller. setDialog
 * must run before confirm is tapped, because it supplies both the listener and the displayed text.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;

/**
 * 账单确认
 */

public class BillDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;
    private TextView bill_info;
    private TextView bill_no;
    private TextView bill_yes;



    public BillDialog(Context context) {
        // Passes theme 0 to the full constructor, which forwards it unchanged to AppCompatDialog.
        this(context, 0);
    }

    public BillDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill_confirm, null);
        bill_info = contentView.findViewById(R.id.bill_info);
        bill_no = contentView.findViewById(R.id.bill_no);
        bill_yes = contentView.findViewById(R.id.bill_yes);
        bill_no.setOnClickListener(v -> {
            dismiss();
        });
        // Confirm does not dismiss the dialog, so the listener decides whether to close it.
        bill_yes.setOnClickListener(view -> {
            listener.onSubmitConfirm();
        });
    }


    /**
     * 设置监听和账单信息
     * @param listener
     * @param info
     */
    public void setDialog(OnConfirmClickListener listener,String info) {
        this.listener = listener;
        bill_info.setText(info);
    }

    @Override
    public void show() {
        super.show();
        // The inflated view is attached only after super.show(), so the text set earlier through
        // setDialog is already in place when it appears.
        setContentView(contentView);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onSubmitConfirm is the only callback this class invokes; onConfirm is never called here.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm();

        void onConfirm(Integer type);
    }
}
