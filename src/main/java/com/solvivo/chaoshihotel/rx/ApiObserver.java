/*
 * A base RxJava Observer that ties a request's lifecycle to an optional BaseView. On subscribe it
 * shows a loading indicator, and on completion or error it dismisses it. Errors are also converted
 * through ErrorHandler into an ApiException and passed to an overridable hook. Subclasses supply
 * onNext and may override onError(ApiException).
 */
package com.solvivo.chaoshihotel.rx;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<T> {
    private BaseView mBaseView;
    private boolean showToast = true;
    private boolean isshowLoading = true;
    /**
     * Passed unchanged to showLoading, dismissLoading and onError on the view. It stays 0 unless
     * the (BaseView, int) constructor is used.
     */
    private int type=0;

    public ApiObserver() {

    }

    /**
     * 显示加载的框的弹出
     */
    public ApiObserver(BaseView baseView, int type) {
        this.mBaseView = baseView;
        // Toasts are enabled only when a view was given.
        this.showToast = baseView != null;
        this.type=type;
    }
    public ApiObserver(BaseView baseView,boolean isShow) {
        this.mBaseView = baseView;
        this.showToast = isShow;
    }

    public ApiObserver(BaseView baseView,boolean isShow,boolean isshowLoading) {
        this.mBaseView = baseView;
        this.showToast = isShow;
        this.isshowLoading=isshowLoading;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (isshowLoading){
            if (mBaseView != null) {
                mBaseView.showLoading(type);
            }
        }
    }

    @Override
    public void onComplete() {
        if (isshowLoading){
            if (mBaseView != null) {
                mBaseView.dismissLoading(type);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The view is told about the error only when loading is shown, but the conversion below
        // always runs.
        if (isshowLoading){
            if (mBaseView != null) {
                mBaseView.dismissLoading(type);
                // 根据报错类型，来配置不同状态的view的显示
                mBaseView.onError(type);
            }
        }
        ApiException ae = ErrorHandler.handleException(e, showToast);
        onError(ae);
    }
    /**
     * Does nothing by default, so subclasses override it only when they need the converted error.
     */
    public void onError(ApiException ae){}
}
