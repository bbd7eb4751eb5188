package com.solvivo.chaoshihotel.base;

/**
 * Holds the view that a presenter drives.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }
}
