package util;

/** Values shared by the screens. */
public final class AppConstants {
    /** The "tekex" extra: the stored RUC (ttconfgw rucrutw.obcon), read at start-up. */
    public static String EXTRA_VALUE = "";

    /** The server; the shipped value is the stand-in server on this machine. */
    public static String BASE_URL = "http://127.0.0.1:8085/";
    /**
     * Endpoints are appended directly to BASE_URL, so it must end with '/'.
     */
    public static final String ENDPOINT = "registro";
    /**
     * Sent as rrz with phrase requests and as the first argument of photo uploads.
     */
    public static final String API_KEY = "sarasys-3012";

    /** Attendance marks and their photos. */
    public static final String MARK_ENDPOINT = "marca";
    public static final String PHOTO_ENDPOINT = "foto";

    /** The mark types of the seek bar's positions 0, 1 and 2. */
    public static final String[] MARK_TYPES = {"Entrada", "Salida", "Refrigerio"};
}
