package dao;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.database.AppDatabaseHelper;
import app.util.AppUtil;

/** The attendance marks kept on the phone (ttmarqaw, read by Repora). */
public final class AttendanceDao {
    /**
     * Stores an accepted mark and confirms it: the first six values are its columns codex, fhorx
     * (yyyy-MM-dd HH:mm:ss), tipox, posix, direx and obsex; message is shown; device is not kept.
     */
    public static void saveAttendance(Context context, String user, String dateTime, String type, String position, String address,
                                      String note, String message, String device) {
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        try {
            // The values follow the column list: user goes to codex first and note to obsex last.
            db.execSQL("INSERT INTO ttmarqaw (codex, fhorx, tipox, posix, direx, obsex) VALUES (?, ?, ?, ?, ?, ?);",
                    new Object[]{user, dateTime, type, position, address, note});
        } finally {
            // The database is closed, even after a failed insert, before the user is notified.
            db.close();
        }
        AppUtil.showConfirmationNotification(context);
        // saveMarker needs an Activity. From any other context the marker is skipped, but the
        // notification and toast still show.
        if (context instanceof Activity) AppUtil.saveMarker((Activity) context, dateTime);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
