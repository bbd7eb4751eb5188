/*
 * Stand-in for the not-served library LoadingViewFinal (cn.finalteam.loadingviewfinal): only the
 * members this app calls.
 */
package cn.finalteam.loadingviewfinal;

/**
 * Called by {@link PtrFrameLayout} when a refresh starts, from a pull or from autoRefresh.
 */
public interface OnDefaultRefreshListener {

    void onRefreshBegin(PtrFrameLayout frame);
}
