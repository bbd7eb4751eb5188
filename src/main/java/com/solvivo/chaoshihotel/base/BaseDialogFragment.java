/*
 * A subclass supplies the layout, the presenter and the EventBus choice. onCreateView binds and
 * sets up the content, onCreateDialog builds a title-less window, and onStart sizes it. Cancel
 * behaviour and width are the two settings: setCancelableBackAndScreen must be called before the
 * dialog is built, and getDialogWidth can be overridden, optionally using getWindowWidth. EventBus
 * registration follows the view: it is made in onCreateView and undone in onDestroyView.
 */
package com.solvivo.chaoshihotel.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialog fragments: inflates the layout, binds its views, then calls initViews. The
 * window takes getDialogWidth().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected BasePresenter mPresenter;
    private Unbinder mUnbinder;
    /**
     * Read only in onCreateDialog, so a change after the dialog is built takes effect only when it
     * is built again.
     */
    private boolean cancelableBackAndScreen = true;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract BasePresenter createPresenter();

    protected abstract boolean isregisterEventBus();

    /**
     * The window width in pixels; wrap content by default.
     */
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Full screen width in pixels; for example, getDialogWidth could return
     * getWindowWidth(getActivity()) * 4 / 5, which is 864 on a 1080-pixel screen.
     */
    public int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public void setCancelableBackAndScreen(boolean cancelable) {
        this.cancelableBackAndScreen = cancelable;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be dropped before content is added, which is why it happens
        // while the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelableBackAndScreen);
        // setCancelable governs the back key and setCanceledOnTouchOutside the outside touch; both
        // follow the one flag.
        setCancelable(cancelableBackAndScreen);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if (isregisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window exists only once the dialog is built, so the size is set here on each
            // start; the height always wraps the content.
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isregisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
