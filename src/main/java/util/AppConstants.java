package util;

/** Values shared by the screens. */
public final class AppConstants {
    /** The "tekex" extra: the stored RUC (ttconfgw rucrutw.obcon), read at start-up. */
    public static String EXTRA_VALUE = "";

    /** The server; the shipped value is the stand-in server on this machine. */
    public static String BASE_URL = "http://127.0.0.1:8085/";
    public static final String ENDPOINT = "registro";
    public static final String API_KEY = "sarasys-3012";
}
