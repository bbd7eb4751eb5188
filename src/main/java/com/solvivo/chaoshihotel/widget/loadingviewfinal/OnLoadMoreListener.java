package com.solvivo.chaoshihotel.widget.loadingviewfinal;

/**
 * Called by RecyclerViewFinal when the list is scrolled to its end while more pages exist.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
