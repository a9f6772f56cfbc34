/*
 * Volley StringRequest that always POSTs a fixed text body. The kind value is read only when the
 * body is encoded.
 */
package app.request;

import java.nio.charset.Charset;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import com.android.volley.toolbox.StringRequest;

public final class TextBodyRequest extends StringRequest {
    public final String body;
    public final int kind;

    public TextBodyRequest(String url, String requestBody, Listener responseListener, ErrorListener errorListener, int kind) {
        // The method is fixed to POST whatever the kind.
        super(com.android.volley.Request.Method.POST, url, responseListener, errorListener);
        this.kind = kind;
        // The body must not be null, or getBody throws NullPointerException when Volley asks for
        // it.
        this.body = requestBody;
    }

    // Every kind encodes the body with the platform default charset.
    @Override
    public final byte[] getBody() {
        switch (this.kind) {
            case 0 :
                return this.body.getBytes(Charset.defaultCharset());
            case 1 :
                return this.body.getBytes(Charset.defaultCharset());
            case 2 :
                return this.body.getBytes(Charset.defaultCharset());
            default :
                return this.body.getBytes(Charset.defaultCharset());
        }
    }
}
