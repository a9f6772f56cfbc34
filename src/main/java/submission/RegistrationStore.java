package submission;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.database.AppDatabaseHelper;

/**
 * Stores an accepted registration in ttconfgw, where Perfil, Acerca and Repora read it, and locks
 * the profile. The two counts of the reply have no reader and are not stored.
 */
public final class RegistrationStore {
    public static void save(Context context, String ruc, String company, String userCode, String user, int users, int userNumber,
                            String password, String message) {
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        try {
            // accon = 1 limits the update to active rows. UPDATE adds no rows, so without
            // ParamStore's rows nothing changes.
            String sql = "UPDATE ttconfgw SET obcon = ?, decon = ? WHERE accon = 1 AND nmcon = ?;";
            db.execSQL(sql, new Object[]{ruc, company, "rucrutw"});
            db.execSQL(sql, new Object[]{userCode, user, "usuarow"});
            // The password goes to obcon and decon is cleared.
            db.execSQL(sql, new Object[]{password, "", "clavelw"});
            // vacon 1 on rucrutw is what locks the profile.
            db.execSQL("UPDATE ttconfgw SET vacon = 1 WHERE accon = 1 AND nmcon = 'rucrutw';");
        } finally {
            db.close();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
