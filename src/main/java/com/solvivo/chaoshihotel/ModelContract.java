/*
 * Pairs an empty view contract, built on BaseView, with an empty presenter contract.
 */
package com.solvivo.chaoshihotel;

import com.solvivo.chaoshihotel.base.BaseView;

public interface ModelContract {
    /**
     * View
     */
    interface View extends BaseView {

    }

    interface Presenter {

    }
}
