package ui;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/** Repora's date picker: the dialog hands the picked date to the listener. */
public final class ReportDatePicker {
    public final DatePickerDialog dialog;
    public DatePickerDialog.OnDateSetListener listener;

    public ReportDatePicker(Context context) {
        Calendar cal = Calendar.getInstance();
        // listener is read only when a date is set, so it may be assigned later; if it is still
        // null then, the call throws. The dialog starts on today.
        this.dialog = new DatePickerDialog(context, (view, year, month, day) -> this.listener.onDateSet(view, year, month, day),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }
}
