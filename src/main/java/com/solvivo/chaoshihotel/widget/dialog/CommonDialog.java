/*
 * General confirmation dialog with a title, an HTML message, a left button, a right confirm button
 * and a separator. The constructor's handlers let the left button dismiss and the right button
 * call the listener field. Each setup method instead sets visibility and cancelability and binds
 * new click handlers to the listener passed in, replacing those defaults. show() attaches the view
 * at 310dp wide with wrapped height and a custom background.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.utils.SizeUtils;

public class CommonDialog extends AppCompatDialog {

    private TextView tvTitle, tvContent, tvLeft, tvConfirm;
    private View contentView;
    private View decorateView;
    OnConfirmClickListener listener;

    public CommonDialog(final Context context) {
        // Theme 0 makes the dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public CommonDialog(final Context context, int themeResId) {
        super(context, themeResId);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvConfirm = contentView.findViewById(R.id.tv_right);
        decorateView = contentView.findViewById(R.id.v_separate);
        tvLeft.setOnClickListener(v -> dismiss());
        // This default handler reads the field at click time, so setMessage or setListener may
        // supply the listener after construction, but only until a setup method replaces the
        // handler.
        tvConfirm.setOnClickListener(v -> listener.onConfirm());
    }

    /**
     * Same as LoginPwd except the left button is shown; confirm does not dismiss, so the caller
     * must close the dialog.
     */
    public void ChangePassword(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        decorateView.setVisibility(View.GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }
    public void LoginPwd(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.GONE);
        decorateView.setVisibility(View.GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Hides the message and leaves the left button and separator as they were; back and outside
     * taps no longer close it.
     */
    public void updateGuestRoomPublish(String title, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setVisibility(View.GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });

    }

    /**
     * The only setup whose confirm both notifies and dismisses, and the only one that shows the
     * separator.
     */
    public void setSureOrder(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.VISIBLE);
        setCancelable(false);
        decorateView.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
            dismiss();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Leaves the left button and separator visibility unchanged, so their state comes from the
     * layout or an earlier setup call.
     */
    public void RoomLock(String title, String msg, OnConfirmClickListener listener) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Takes no listener: confirm just dismisses, and the left button is hidden.
     */
    public void RoomLockFail(String title, String msg) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(View.GONE);
        decorateView.setVisibility(View.GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Sets the message as plain text, not HTML, and stores the listener for the constructor's
     * default confirm handler.
     */
    public void setMessage(String msg, OnConfirmClickListener listener) {
        this.listener = listener;
        tvContent.setText(msg);
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 310), WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }


    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }


    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnExtraClickListener {
        void confirm();

        void cancel();
    }

}
