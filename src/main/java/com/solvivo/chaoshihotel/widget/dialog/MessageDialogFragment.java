/*
 * Shows a message dialog with a title, a message and two buttons, configured through chained
 * setters before it is displayed. The setters only store values in fields, and initViews copies
 * the non-empty ones into the views, so a null or empty value keeps the layout's own text. Button
 * taps go to PositiveListener or NegativeListener, which receive this fragment and decide whether
 * to dismiss it.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseDialogFragment;
import com.solvivo.chaoshihotel.base.BasePresenter;

public class MessageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_left_btn)
    TextView tv_left_btn;
    @BindView(R.id.btn_submit)
    TextView tv_right_btn;

    String mMessage;
    String mLeftText;
    String mPositiveText;
    String mTitle;
    /**
     * Pixel width from setWidth. A value of 0 or less makes getDialogWidth use its default
     * instead.
     */
    int width;

    PositiveListener positiveListener;
    NegativeListener negativeListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_dialog_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The close button is hidden each time the views are set up.
        ibClose.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMessage.setText(mMessage);
        }
        if (!TextUtils.isEmpty(mPositiveText)) {
            tv_right_btn.setText(mPositiveText);
        }
        if (!TextUtils.isEmpty(mLeftText)) {
            tv_left_btn.setText(mLeftText);
        }
        // The left button appears only when a negative listener was set before this runs; setting
        // its text alone does not make it visible.
        if (negativeListener != null) {
            tv_left_btn.setVisibility(View.VISIBLE);
        } else {
            tv_left_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Neither button dismisses the dialog by itself, so with no listener set a tap does nothing
     * and the dialog stays open.
     */
    @OnClick({R.id.ib_close, R.id.tv_left_btn, R.id.btn_submit})
    public void onClickItem(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tv_left_btn:
                if (negativeListener != null) {
                    negativeListener.onClick(this);
                }
                break;
            case R.id.btn_submit:
                if (positiveListener != null) {
                    positiveListener.onClick(this);
                }
                break;
        }
    }

    @Override
    public int getDialogWidth() {
        // The width set through setWidth, else 80% of the window width; for example, 1080 px gives 864.
        return width > 0 ? width : (int) (getWindowWidth(getActivity()) * 0.8F);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    public MessageDialogFragment setMessage(String mMessage) {
        this.mMessage = mMessage;
        return this;
    }

    public MessageDialogFragment setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public MessageDialogFragment setPositiveText(String positiveText) {
        this.mPositiveText = positiveText;
        return this;
    }

    public MessageDialogFragment setLeftText(String leftText) {
        this.mLeftText = leftText;
        return this;
    }

    /**
     * Scales the activity's window width and stores it for getDialogWidth, so 720 px at 0.9 gives
     * 648 px. A scale that rounds to 0 falls back to the default width.
     */
    public MessageDialogFragment setWidth(Activity mActivity, float mScale) {
        this.width = (int) (getWindowWidth(mActivity) * mScale);
        return this;
    }

    /**
     * Delegates to the base class's setCancelableBackAndScreen and returns this fragment for
     * chaining.
     */
    public MessageDialogFragment setCancelableDailog(boolean cancelable) {
        super.setCancelableBackAndScreen(cancelable);
        return this;
    }

    public MessageDialogFragment setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public MessageDialogFragment setNegativeListener(NegativeListener mNegativeListener) {
        this.negativeListener = mNegativeListener;
        return this;
    }


    /**
     * The fragment passed to onClick is this dialog, so a listener can call dismiss on it.
     */
    public interface PositiveListener {
        void onClick(BaseDialogFragment fragment);
    }

    public interface NegativeListener {
        void onClick(BaseDialogFragment fragment);
    }
}
