/*
 * Every screen built on this class goes through the same start-up in onCreate and the reverse in
 * onDestroy. Subclasses supply the layout, presenter, EventBus choice and view setup through the
 * abstract hooks. The screen joins ActivityStack on creation and leaves both ActivityStack and
 * Constant.activitys on destruction. BaseView's navigation and message calls are answered here, so
 * presenters need only the view; showLoading and dismissLoading are left to subclasses. setToolBar
 * can add a title bar to a layout that has none.
 */
package com.solvivo.chaoshihotel.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.utils.ActivityStack;
import com.solvivo.chaoshihotel.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, creates the presenter, paints the status
 * bar, registers for EventBus when asked, then calls initViews. Extras go under Constant.KEY
 * ("data") and Constant.KEYSTRING ("dataString").
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set in onCreate before initViews, so subclasses can use it there; it is null when
     * createPresenter returns null.
     */
    protected P mPresenter;
    private Unbinder mUnbinder;
    /**
     * Created by the first setToolBar call; it stays null for screens that never call it.
     */
    private TitleToolbar mToolbar;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract P createPresenter();

    protected abstract boolean isRegisterEventBus();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getActivityManager().addActivity(this);
        setContentView(getContentViewLayoutID());
        // Binding looks the views up in the layout, so it must follow setContentView.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        setStatusBar();
        // isRegisterEventBus must give the same answer here and in onDestroy so that each register
        // is matched by one unregister.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs last, so the views, the presenter and the subscription all exist when the subclass
        // sets itself up.
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        Constant.activitys.remove(this);
        ActivityStack.getActivityManager().removeActivity(this);
    }

    /**
     * Status bar colour; the screens that want one override this.
     */
    protected void setStatusBar() {
    }

    /**
     * Puts a title bar above the layout on the first call, then sets its title and colour.
     */
    protected void setToolBar(String title, int colorRes) {
        // Must first run after setContentView, because child 0 of the content frame is the
        // screen's layout, which gets moved into a vertical column under the new bar; later calls
        // only recolour and retitle that bar.
        if (mToolbar == null) {
            ViewGroup content = findViewById(android.R.id.content);
            View layout = content.getChildAt(0);
            content.removeView(layout);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            mToolbar = new TitleToolbar(this);
            column.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 lets the layout fill whatever height the bar leaves.
            column.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(column);
        }
        // colorRes is a colour resource id, not a colour value; the bar picks its text colour from
        // the resolved colour.
        mToolbar.setBarColor(getResources().getColor(colorRes));
        initToolBar(mToolbar, title);
    }

    /**
     * Sets the title of a bar from the layout; its back arrow closes the screen.
     */
    protected void initToolBar(TitleToolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Streams converted with this are disposed when the screen reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg, int duration) {
        // Always a short toast; duration is not read.
        ToastUtils.showShort(msg);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void finishAct() {
        finish();
    }

    /**
     * Closes the screens kept in Constant.activitys (the forgotten-password steps).
     */
    @Override
    public void finishAllAct() {
        // Loops over a copy because each finished screen removes itself from the list in
        // onDestroy; the clear then empties the list at once.
        for (android.app.Activity activity : new java.util.ArrayList<>(Constant.activitys)) {
            activity.finish();
        }
        Constant.activitys.clear();
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void startAct(Class<?> cls, Serializable obj) {
        Intent intent = new Intent(this, cls);
        // The receiver reads the object back from the extra under Constant.KEY.
        intent.putExtra(Constant.KEY, obj);
        startActivity(intent);
    }

    @Override
    public void startActString(Class<?> cls, String obj) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(Constant.KEYSTRING, obj);
        startActivity(intent);
    }

    @Override
    public void startParcelableAct(Class<?> cls, Parcelable obj) {
        Intent intent = new Intent(this, cls);
        // Parcelable objects travel under Constant.KEY_PAR, a key separate from the Serializable
        // one.
        intent.putExtra(Constant.KEY_PAR, obj);
        startActivity(intent);
    }

    @Override
    public Context getHostActivity() {
        // Gives presenters a Context that is this screen.
        return this;
    }
}
