package e;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/** Repora's date picker: the dialog (b) hands the picked date to the listener in c. */
public final class c_2 {
    public final DatePickerDialog b;
    public DatePickerDialog.OnDateSetListener c;

    public c_2(Context context) {
        Calendar cal = Calendar.getInstance();
        this.b = new DatePickerDialog(context, (view, year, month, day) -> this.c.onDateSet(view, year, month, day),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }
}
