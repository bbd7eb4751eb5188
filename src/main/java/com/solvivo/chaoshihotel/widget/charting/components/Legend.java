package com.solvivo.chaoshihotel.widget.charting.components;

/**
 * The legend. When enabled, the chart draws one form and label per data set under the content
 * area.
 */
public class Legend extends ComponentBase {

    /** SQUARE draws a square in the set's color before its label; EMPTY draws the label only. */
    public enum LegendForm {
        SQUARE, EMPTY
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }
}
