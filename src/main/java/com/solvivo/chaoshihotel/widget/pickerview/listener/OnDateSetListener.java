package com.solvivo.chaoshihotel.widget.pickerview.listener;

import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;

/**
 * Receives the time chosen in a TimePickerDialog when its sure button is tapped.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
