/*
 * Stand-in for the not-served library Android-AlertView (com.bigkoo.alertview): only the members
 * this app calls.
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /**
     * o is the AlertView. position is -1 for the cancel button, 0..n-1 for the destructive
     * buttons, then n.. for the other buttons, in the order they were given.
     */
    void onItemClick(Object o, int position);
}
