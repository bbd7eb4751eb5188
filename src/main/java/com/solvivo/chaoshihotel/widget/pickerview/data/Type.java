package com.solvivo.chaoshihotel.widget.pickerview.data;

/**
 * Which wheels the TimePickerDialog shows.
 */
public enum Type {
    /** Year, month, day, hour, minute and second. */
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH_DAY_HOUR_MIN,
    HOUR_MIN,
    YEAR_MONTH,
    YEAR
}
