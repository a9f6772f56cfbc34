/*
 * Builds a Volley POST that uploads one image as a multipart/form-data body. getBody writes the
 * token as a text part and the image bytes as a file part named pic, each opened by the
 * per-request boundary, then ends with the closing boundary, and getBodyContentType announces that
 * same boundary. parseNetworkResponse passes the raw NetworkResponse through as the success value,
 * which deliverResponse hands to the upload listener, while failures reach the error listener
 * through deliverError.
 */
package app.request;

import app.util.ImagePart;

import kotlin.text.StringsKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import com.android.volley.toolbox.HttpHeaderParser;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response.ErrorListener;
import com.android.volley.ParseError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;

public final class ImageUploadRequest extends Request {

    /**
     * Opens each boundary line and, written again after the boundary, marks the final one.
     */
    public final String dashes;
    public final String fileName;
    public final byte[] imageData;
    public final UploadResponseListener listener;
    public final String lineEnd;
    public final String token;
    public final String boundary;
    /** Guards the read of the error listener in deliverError. */
    public final Object lock = new Object();

    public ImageUploadRequest(
            String token,
            String fileName,
            byte[] imageData,
            String url,
            UploadResponseListener responseListener,
            ErrorToastListener errorListener) {
        // Volley keeps the error listener here, and deliverError reads it back through
        // getErrorListener.
        super(Request.Method.POST, url, errorListener);
        this.token = token;
        this.imageData = imageData;
        this.fileName = fileName;
        this.listener = responseListener;
        this.dashes = "--";
        this.lineEnd = "\r\n";
        // The boundary is unique only by construction time: if currentTimeMillis returned 42 it
        // would be imageRequest42, giving part lines --imageRequest42 and the final line
        // --imageRequest42--.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("imageRequest");
        stringBuilder.append(System.currentTimeMillis());
        this.boundary = stringBuilder.toString();
    }

    @Override
    public final Map getParams() {
        Map hashMap = new HashMap();
        hashMap.put("forgaz", this.token);
        return hashMap;
    }

    @Override
    public final void deliverError(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "error");
        ErrorListener errorListener;
        // Only the lookup holds the lock; the callback runs outside it, and a null listener drops
        // the error.
        synchronized (this.lock) {
            errorListener = getErrorListener();
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }

    @Override
    public final void deliverResponse(Object result) {
        // The cast holds because parseNetworkResponse uses the NetworkResponse itself as the
        // parsed result.
        NetworkResponse networkResponse = (NetworkResponse) result;
        Intrinsics.checkNotNullParameter(networkResponse, "response");
        UploadResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onResponse(networkResponse);
        }
    }

    @Override
    public final String getBodyContentType() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("multipart/form-data;boundary=");
        stringBuilder.append(this.boundary);
        return stringBuilder.toString();
    }

    @Override
    public final Map getHeaders() {
        // No extra headers are added; Volley takes the Content-Type from getBodyContentType, not
        // from this map.
        Map emptyMap = Collections.emptyMap();
        Intrinsics.checkNotNullExpressionValue(emptyMap, "super.getHeaders()");
        return emptyMap;
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        HashMap hashMap;
        String dashes = this.dashes;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        byte[] body;
        // Order matters: text params, then the file part, then the closing boundary, which must
        // come last so the body ends with --boundary--.
        try {
            hashMap = (HashMap) getParams();
            if (!hashMap.isEmpty()) {
                writeParams(dataOutputStream, hashMap);
            }
            HashMap fileParts = new HashMap();
            byte[] data = this.imageData;
            Intrinsics.checkNotNullParameter(data, "data");
            // The file part always uses the name pic and content type jpg, so fileParts is never
            // empty and writeFileParts always runs.
            ImagePart imagePart = new ImagePart();
            imagePart.fileName = this.fileName;
            imagePart.data = data;
            imagePart.contentType = "jpg";
            fileParts.put("pic", imagePart);
            if (!fileParts.isEmpty()) {
                writeFileParts(dataOutputStream, fileParts);
            }
            // closing boundary
            dataOutputStream.writeBytes(dashes + this.boundary + dashes + this.lineEnd);
            body = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(body, "byteArrayOutputStream.toByteArray()");
        } catch (IOException e) {
            // On a write failure the multipart body is dropped, and because getParams always holds
            // the token entry, the body becomes Volley's default encoding of the params.
            e.printStackTrace();
            hashMap = (HashMap) getParams();
            if (hashMap.size() > 0) {
                body = super.getBody();
            } else {
                body = null;
            }
            Intrinsics.checkNotNullExpressionValue(body, "super.getBody()");
        }
        return body;
    }

    public final void writeFileParts(DataOutputStream dataOutputStream, HashMap hashMap) throws IOException {
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            ImagePart imagePart = (ImagePart) entry.getValue();
            // Each file part is laid out as --boundary CRLF, a Content-Disposition line with name
            // and filename, an optional Content-Type line, a blank line, the raw bytes and a
            // closing CRLF.
            dataOutputStream.writeBytes(this.dashes + this.boundary + this.lineEnd);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Content-Disposition: form-data; name=\"");
            stringBuilder.append((String) entry.getKey());
            stringBuilder.append("\"; filename=\"");
            stringBuilder.append(imagePart.fileName);
            stringBuilder.append('\"');
            stringBuilder.append(this.lineEnd);
            // writeBytes keeps only the low byte of each char, so the header text and file name go
            // out as one byte per character.
            dataOutputStream.writeBytes(stringBuilder.toString());
            String contentType = imagePart.contentType;
            // A blank or whitespace-only content type leaves the Content-Type line out.
            if (StringsKt.trim(contentType).toString().length() > 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Content-Type: ");
                stringBuilder2.append(contentType);
                stringBuilder2.append(this.lineEnd);
                dataOutputStream.writeBytes(stringBuilder2.toString());
            }
            dataOutputStream.writeBytes(this.lineEnd);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(imagePart.data);
            // Bytes are copied in chunks of at most 1 MiB: a 2.5 MiB image goes out as 1048576,
            // 1048576 and 524288 bytes, after which available() is 0, read returns a count that is
            // not positive and the loop stops; an empty image writes no bytes.
            int min = Math.min(byteArrayInputStream.available(), 1048576);
            byte[] buffer = new byte[min];
            for (int read = byteArrayInputStream.read(buffer, 0, min); read > 0; read = byteArrayInputStream.read(buffer, 0, min)) {
                dataOutputStream.write(buffer, 0, min);
                min = Math.min(byteArrayInputStream.available(), 1048576);
            }
            dataOutputStream.writeBytes(this.lineEnd);
        }
    }

    public final void writeParams(DataOutputStream dataOutputStream, HashMap hashMap) throws IOException {
        try {
            String lineEnd = this.lineEnd;
            Iterator it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // Text parts follow the file-part layout without a filename or Content-Type:
                // --boundary CRLF, a Content-Disposition line with the key, a blank line, then the
                // value and CRLF.
                dataOutputStream.writeBytes(this.dashes + this.boundary + lineEnd);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Content-Disposition: form-data; name=\"");
                stringBuilder.append((String) entry.getKey());
                stringBuilder.append('\"');
                stringBuilder.append(lineEnd);
                dataOutputStream.writeBytes(stringBuilder.toString());
                dataOutputStream.writeBytes(lineEnd);
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append((String) entry.getValue());
                stringBuilder2.append(lineEnd);
                dataOutputStream.writeBytes(stringBuilder2.toString());
            }
        } catch (UnsupportedEncodingException e) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("Unsupported encoding not supported: UTF-8 with error: ");
            stringBuilder3.append(e.getMessage());
            throw new RuntimeException(stringBuilder3.toString(), e);
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The response itself becomes the result, with a cache entry taken from its headers;
            // any exception here becomes a ParseError, which Volley routes to deliverError.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
