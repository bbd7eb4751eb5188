/*
 * Confirmation dialog with a title, an optional message and two buttons, built from one inflated
 * layout. The constructor wires the left button to dismiss and the right button to the stored
 * OnConfirmClickListener, so setContent or setListener must supply a listener before the right
 * button is tapped. show attaches the content view after super.show and then sizes and styles the
 * window.
 */
package com.solvivo.chaoshihotel.widget;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.utils.SizeUtils;

public class CommonTipDialog extends AppCompatDialog {
    private View decorateView;
    public interface OnConfirmClickListener{
         void onConfirm();
    }
    public interface OnExtraClickListener{
        void cancel();
        void confirm();
    }
    OnConfirmClickListener listener;

    private View contentView;
    private TextView tvLeft,tvTitle,tvContent,tvConfirm;

    public CommonTipDialog(Context context) {
        this(context, 0);
    }

    public CommonTipDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_csb_duihuan, null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvConfirm = contentView.findViewById(R.id.tv_right);
        decorateView = contentView.findViewById(R.id.v_separate);
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
        // The right button does not dismiss the dialog; closing it is left to the listener.
        tvConfirm.setOnClickListener(v -> {
                listener.onConfirm();
        });

    }

    public void setContent(String title, String msg, OnConfirmClickListener listener) {
        this.listener = listener;
        tvTitle.setText(title);
        tvContent.setText(msg);
        // Only an empty message hides the content text; null stays visible because equals on the
        // literal returns false.
        if(("").equals(msg)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // Width is 310 dp converted to pixels and height wraps the content.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
