package runtime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.request.AttendanceCallback;
import app.request.ErrorToastListener;
import app.request.ImageUploadRequest;
import app.request.TextBodyRequest;
import app.util.AppUtil;

import com.android.volley.Response;
import support.Helpers;

import dao.AttendanceDao;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import util.AppConstants;

/**
 * Sending and finishing attendance marks. A mark is seven strings: user, date and time, type,
 * position, address, note and device id.
 */
public final class AttendanceMarks {
    /**
     * KEYS[i] names mark[i] in the request. Reordering either array changes what the server
     * receives.
     */
    private static final String[] KEYS = {"usuario", "fecha", "tipo", "posicion", "direccion", "obs", "equipo"};

    /** The mark of this moment; the position only when location is granted, no address lookup. */
    public static String[] newMark(Context context, String type, String note) {
        // Callers read m[0] to m[6] in this order. The address, at index 4, is always empty here.
        return new String[]{AppUtil.getConfigText(context, "usuarow").trim(), AppUtil.formatDate(2, 0L), type, position(context), "",
                note, AppUtil.readParam(context, "uunicaw")};
    }

    static String position(Context context) {
        // Fine or coarse location is enough. Without either, the position is empty, and
        // getLastKnownLocation is never reached to throw a SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are tried, in the order returned. The first one with a cached fix
        // wins, so the position may be old.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The format is latitude,longitude from double's toString, for example 1.5,-2.25. No
            // fix on any provider gives an empty string.
            if (location != null) return location.getLatitude() + "," + location.getLongitude();
        }
        return "";
    }

    /**
     * maremow 1 ("Asistencia en remoto") sends the mark to the server, whose reply goes to listener;
     * 0 ("Asistencia solo en el movil") stores it on the phone only.
     */
    public static void sendMark(Context context, String[] mark, Response.Listener listener) {
        // Local-only mode needs no network: the mark is stored at once with a fixed message.
        if (AppUtil.getConfigFlag(context, "maremow") == 0) {
            finishAttendance(context, mark[0], mark[1], mark[2], mark[3], mark[4], mark[5], "Asistencia guardada solo en el móvil", mark[6]);
            return;
        }
        // When offline in remote mode, the mark is neither sent nor stored; only the toast reports
        // it.
        if (!AppUtil.isNetworkConnected(context)) {
            Toast.makeText(context, "Sin conexión a internet", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> values = new HashMap<>();
        // The ruc comes from rucrutw, not from the mark, and is sent with the seven mark fields.
        values.put("ruc", AppUtil.readParam(context, "rucrutw"));
        for (int i = 0; i < KEYS.length; i++) values.put(KEYS[i], mark[i]);
        // Because a HashMap is used, JSON key order is unspecified, so the server has to read the
        // fields by key.
        String body = "orgaz=[" + new JSONObject(values) + "]";
        Helpers.getRequestQueue(context).add(new TextBodyRequest(AppConstants.BASE_URL + AppConstants.MARK_ENDPOINT, body, listener,
                new ErrorToastListener(context, 0), 0));
    }

    /** Stores and confirms the accepted mark through AttendanceDao.saveAttendance. */
    public static void finishAttendance(Context context, String user, String dateTime, String type, String position, String address,
                                        String note, String message, String device) {
        // device is passed on, though saveAttendance does not store it.
        AttendanceDao.saveAttendance(context, user, dateTime, type, position, address, note, message, device);
    }

    /** Uploads the mark's photo; the server's 1300 then finishes the mark (AttendanceCallback kind 1). */
    public static void finishAttendanceWithPhoto(Context context, String user, String dateTime, String type, String position, String address,
                                                 String note, String message, String device, String photoPath, byte[] photo) {
        // The callback holds the whole mark so the upload reply can store it with this message.
        AttendanceCallback uploaded = new AttendanceCallback(context, user, dateTime, type, position, address, note, message, device);
        // Only the file's name is sent; the bytes come from photo. The method reference adapts the
        // callback to the upload's listener type.
        Helpers.getRequestQueue(context).add(new ImageUploadRequest(AppConstants.API_KEY, new File(photoPath).getName(), photo,
                AppConstants.BASE_URL + AppConstants.PHOTO_ENDPOINT, uploaded::onResponse, new ErrorToastListener(context, 1)));
    }
}
