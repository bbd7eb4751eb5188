/*
 * Turns each item of a TagAdapter into a tag view, wraps it in a checkable frame and adds it to
 * the flow. A tap toggles the frame and adds or removes that tag's position in selected. Setting
 * an adapter or calling onChanged rebuilds all tags and empties the selection, so selected
 * positions always refer to the latest build.
 */
package com.solvivo.chaoshihotel.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of tags from a TagAdapter. Tapping a tag selects or unselects it; any number may be
 * selected.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Drawable state added to a tag frame while it is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private TagAdapter adapter;
    /**
     * A TreeSet keeps the positions sorted, which is the order getSelectedList returns.
     */
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        onChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /**
     * Positions of the selected tags, in ascending order.
     */
    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the selection through it.
        return new TreeSet<>(selected);
    }

    /**
     * Rebuilds the tags from the adapter's data; the selection is cleared.
     */
    public void onChanged() {
        selected.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // 5 dp rounded to pixels, e.g. 10 px at density 2.
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = tagView(adapter, i);
            ViewGroup.LayoutParams viewLp = view.getLayoutParams();
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A view's own margins move to its frame, so the space lies between frames in the
            // flow.
            if (viewLp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) viewLp;
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            } else {
                // Views inflated without a parent lose their margins; keep the tags apart.
                lp.setMargins(margin, margin, margin, margin);
            }
            TagView tag = new TagView(getContext());
            // The inner view keeps its own width and height inside the frame; without params it
            // wraps its content.
            tag.addView(view, new FrameLayout.LayoutParams(
                    viewLp == null ? LayoutParams.WRAP_CONTENT : viewLp.width,
                    viewLp == null ? LayoutParams.WRAP_CONTENT : viewLp.height));
            final int position = i;
            // The frame, not the inner view, takes the tap; the position is fixed when the tag is
            // built.
            tag.setOnClickListener(v -> {
                tag.setChecked(!tag.isChecked());
                if (tag.isChecked()) {
                    selected.add(position);
                } else {
                    selected.remove(position);
                }
            });
            addView(tag, lp);
        }
    }

    @SuppressWarnings("unchecked")
    private View tagView(TagAdapter adapter, int position) {
        // The adapter is a raw type, so the item is passed unchecked.
        return adapter.getView(this, position, adapter.getData().get(position));
    }

    /** Frame around one tag; checked (and selected) while the tag is chosen. */
    private static class TagView extends FrameLayout implements Checkable {
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                // Selected follows checked, so both state_selected and state_checked selectors
                // react.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // Asks for one more slot so the checked state can be merged in.
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE_SET);
            }
            return state;
        }
    }
}
