/*
 * Volley error listener that reports a failed request in a short toast. Kinds 0 and 1 both show
 * the error's message. Any other kind also prints "error is: " followed by the error's string
 * form, and shows that string form.
 */
package app.request;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public final class ErrorToastListener implements ErrorListener {
    public final Context context;
    public final int kind;

    public ErrorToastListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 0 :
                Toast.makeText(this.context, requestError.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 1 :
                Toast.makeText(this.context, requestError.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default :
                StringBuilder sb = new StringBuilder();
                sb.append("error is: ");
                // Appending the error uses its toString, which includes the class name as well as
                // the message.
                sb.append(requestError);
                System.out.println(sb.toString());
                Toast.makeText(this.context, requestError.toString(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
