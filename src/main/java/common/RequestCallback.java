package common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of a request that has no screen left to tell: it logs the error. */
public final class RequestCallback implements Response.ErrorListener {
    /**
     * kind is stored, but onErrorResponse never reads it.
     */
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error goes only to standard output; the user sees nothing.
        System.out.println("Perfil: StringRequest -> " + error);
    }
}
