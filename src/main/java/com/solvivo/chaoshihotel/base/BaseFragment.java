/*
 * Pages built on this class create their presenter and EventBus subscription with the view, not
 * with the fragment, so both are made again each time onCreateView runs, and the subscription ends
 * in onDestroyView. BaseView calls go through the host activity: navigation starts screens from
 * it, finishAct closes it, and loading shows the shared MProgressDialog over it. Streams bound
 * with bindAutoDispose follow the fragment's own ON_DESTROY, which can come after the view is
 * gone.
 */
package com.solvivo.chaoshihotel.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages: inflates the layout, binds its views, creates the presenter (null is
 * allowed), registers for EventBus when asked, then calls initViews.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Replaced on every onCreateView, so a page whose view is rebuilt gets a new presenter.
     */
    protected P mPresenter;
    private Unbinder mUnbinder;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract P createPresenter();

    protected abstract boolean isRegisterEventBus();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        // onCreateView can run again for the same fragment when its view is rebuilt, and EventBus
        // throws on a second register of one subscriber, hence the isRegistered check.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must give the same answer as in onCreateView so the unregister pairs with the register.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Tells which permissions stay denied and offers the app's settings page.
     */
    public void showPermissionDialog(Activity activity, List<String> permissions) {
        List<String> names = Permission.transformText(activity, permissions);
        // Readable permission names, one per line, fill the message; for example, two denied
        // permissions give two lines.
        String message = activity.getString(R.string.message_permission_always_failed, android.text.TextUtils.join("\n", names));
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", (dialog, which) -> AndPermission.with(activity).runtime().setting().start(Constant.REQ_CODE_SETTING))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Tied to the fragment's ON_DESTROY, not the view's, so streams keep running after
        // onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg, int duration) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(int type) {
        // type is not read; every call shows the one MProgressDialog over the host activity.
        MProgressDialog.showProgress(getActivity());
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void finishAct() {
        // Needs the fragment attached, since getActivity() is null otherwise.
        getActivity().finish();
    }

    @Override
    public void finishAllAct() {
        // Loops over a copy because finished screens remove themselves from the list in
        // BaseActivity.onDestroy; the list is then cleared at once.
        for (Activity activity : new java.util.ArrayList<>(Constant.activitys)) {
            activity.finish();
        }
        Constant.activitys.clear();
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void startAct(Class<?> cls, Serializable obj) {
        // The host activity is the Intent's context, and the extra goes under Constant.KEY as in
        // BaseActivity.
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(Constant.KEY, obj);
        startActivity(intent);
    }

    @Override
    public void startActString(Class<?> cls, String obj) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(Constant.KEYSTRING, obj);
        startActivity(intent);
    }

    @Override
    public void startParcelableAct(Class<?> cls, Parcelable obj) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(Constant.KEY_PAR, obj);
        startActivity(intent);
    }

    @Override
    public Context getHostActivity() {
        // Null while the fragment is not attached.
        return getActivity();
    }
}
