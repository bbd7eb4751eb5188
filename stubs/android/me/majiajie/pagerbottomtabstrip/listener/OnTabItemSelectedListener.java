/*
 * Stand-in for the not-served library PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): only
 * the members this app calls.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * A different tab became selected; old is the one selected before.
     */
    void onSelected(int index, int old);

    /**
     * The selected tab was tapped again.
     */
    void onRepeat(int index);
}
