package app.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/** Receives the raw reply of an ImageUploadRequest. */
public interface UploadResponseListener extends Response.Listener<NetworkResponse> {
}
