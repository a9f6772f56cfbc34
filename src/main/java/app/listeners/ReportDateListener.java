package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valviria.sarasys.Repora;

import java.util.Locale;

/**
 * Sets the date that {@link Repora} reports.
 */
public final class ReportDateListener implements DatePickerDialog.OnDateSetListener {
    public final Repora repo;

    public ReportDateListener(Repora repo) {
        this.repo = repo;
    }

    /** The picked day becomes the report date (yyyy-MM-dd, as fillReportTable matches) and the list is reloaded. */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run 0 to 11, so month 0 and day 9 give -01-09. Locale.US keeps the
        // digits ASCII, which the report query matches.
        this.repo.currentDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        // The list is reloaded at once, so it always shows currentDate's reports.
        this.repo.loadReports(this.repo.currentDate, 0);
    }
}
