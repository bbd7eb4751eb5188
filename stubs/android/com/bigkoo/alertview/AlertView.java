/*
 * Stand-in for the not-served library Android-AlertView (com.bigkoo.alertview): only the members
 * this app calls.
 */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with an optional title and message and one button per entry: the destructive ones
 * (red), the others, then cancel. Tapping a button dismisses the dialog and reports its position
 * to the listener (see {@link OnItemClickListener}). ActionSheet sits at the bottom of the screen,
 * Alert in the middle.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    /** Position reported for the cancel button. */
    private static final int CANCEL_POSITION = -1;

    private final Builder mBuilder;

    private AlertView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        Context context = mBuilder.context;
        float density = context.getResources().getDisplayMetrics().density;
        // Builds a plain Dialog of TextView rows with no animation, unlike the library's
        // AlertView, which inflates its own layout into the activity's content view and animates
        // it in.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * density + 0.5f);
        if (mBuilder.title != null) {
            column.addView(text(context, mBuilder.title, 16, 0xff333333, padding));
        }
        if (mBuilder.message != null) {
            column.addView(text(context, mBuilder.message, 14, 0xff666666, padding));
        }
        int position = 0;
        if (mBuilder.destructive != null) {
            for (String label : mBuilder.destructive) {
                column.addView(button(context, dialog, label, 0xffff3b30, position++, padding));
            }
        }
        if (mBuilder.others != null) {
            for (String label : mBuilder.others) {
                column.addView(button(context, dialog, label, 0xff007aff, position++, padding));
            }
        }
        if (mBuilder.cancel != null) {
            column.addView(button(context, dialog, mBuilder.cancel, 0xff007aff, CANCEL_POSITION, padding));
        }
        dialog.setContentView(column);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mBuilder.style == Style.ActionSheet) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    private static TextView text(Context context, String value, int sp, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private TextView button(Context context, Dialog dialog, String label, int color, int position, int padding) {
        TextView view = text(context, label, 17, color, padding);
        view.setOnClickListener(v -> {
            dialog.dismiss();
            if (mBuilder.listener != null) {
                mBuilder.listener.onItemClick(this, position);
            }
        });
        return view;
    }

    public static class Builder {

        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String message;
        private String cancel;
        private String[] destructive;
        private String[] others;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
