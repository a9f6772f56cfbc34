package app.request;

import java.nio.charset.Charset;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import com.android.volley.toolbox.StringRequest;

/**
 * The kind value only selects a switch branch in getBody; every branch produces the same bytes.
 */
public final class TextBodyRequest extends StringRequest {
    public final String body;
    public final int kind;

    public TextBodyRequest(String url, String requestBody, Listener responseListener, ErrorListener errorListener, int kind) {
        super(com.android.volley.Request.Method.POST, url, responseListener, errorListener);
        this.kind = kind;
        this.body = requestBody;
    }

    // Every kind encodes the body with the platform default charset.
    @Override
    public final byte[] getBody() {
        // A body that differs between devices' default charsets will be sent as different bytes; a
        // null body throws here.
        switch (this.kind) {
            case 0 :
                String body = this.body;

                Charset charset = Charset.defaultCharset();

                return body.getBytes(charset);
            case 1 :
                String body1 = this.body;

                Charset charset1 = Charset.defaultCharset();

                return body1.getBytes(charset1);
            case 2 :
                String body2 = this.body;

                Charset charset2 = Charset.defaultCharset();

                return body2.getBytes(charset2);
            default :
                String body3 = this.body;

                Charset charset3 = Charset.defaultCharset();

                return body3.getBytes(charset3);
        }
    }
}
