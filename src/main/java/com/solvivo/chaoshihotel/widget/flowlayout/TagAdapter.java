package com.solvivo.chaoshihotel.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the list.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The view of one tag. It is placed inside the layout's own tag frame, which is selected while
     * the tag is chosen, so a selector with state_selected (or state_checked with
     * duplicateParentState) shows the choice.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
