/*
 * Binds ModelContract's presenter role to BasePresenter, passing the given view straight to the
 * superclass constructor.
 */
package com.solvivo.chaoshihotel;

import com.solvivo.chaoshihotel.base.BasePresenter;

public class ModelPresenter extends BasePresenter<ModelContract.View> implements ModelContract.Presenter {

    public ModelPresenter(ModelContract.View mView) {
        super(mView);
    }

}
