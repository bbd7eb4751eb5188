package com.solvivo.chaoshihotel.widget.charting.components;

/**
 * Base of the chart's parts that can be switched off.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
