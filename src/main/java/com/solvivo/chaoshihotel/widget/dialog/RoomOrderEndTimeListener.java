/*
 * Receives the date picked for the end field of RoomOrderDialog, writes it in the dialog's shared
 * date format and sets isSelectEndTime so the check button will use it.
 */
package com.solvivo.chaoshihotel.widget.dialog;

import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

class RoomOrderEndTimeListener implements OnDateSetListener {
    final RoomOrderDialog dialog;

    RoomOrderEndTimeListener(RoomOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time in milliseconds is formatted with the dialog's formatter, so it keeps
        // the same pattern as the start date.
        dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
        dialog.isSelectEndTime = true;
    }
}
