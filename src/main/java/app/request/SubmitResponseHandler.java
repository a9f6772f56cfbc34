/*
 * Handles the reply to a registration submission made with a ruc, user and password. It sets the
 * shared pending flag, prints the raw reply and reads six JSON fields, three of which must parse
 * as integers. Only after all six are read does it check for code 165.
 */
package app.request;

import errors.ErrorFormatter;

import kotlin.jvm.internal.Ref.BooleanRef;

import submission.RegistrationStore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

/**
 * Handles a submission reply and, on code 165, passes the parsed fields on to RegistrationStore.
 */
public final class SubmitResponseHandler implements Listener {
    public final BooleanRef pending;
    public final Context context;
    public final String ruc;
    public final String user;
    public final String password;

    public SubmitResponseHandler(BooleanRef pending, Context context, String ruc, String user, String password) {
        this.pending = pending;
        this.context = context;
        this.ruc = ruc;
        this.user = user;
        this.password = password;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;

        // Set before any parsing, so the flag is true on every reply, including failed ones.
        this.pending.element = true;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Respta: ");
            sb.append(response);
            System.out.println(sb.toString());
            // An empty reply ends here with only the printed log; unlike the other handlers, no
            // toast is shown.
            if (!Intrinsics.areEqual(response, "")) {
                JSONObject responseObj = new JSONObject(response);
                String code = responseObj.getString("axiza");

                int parseInt = Integer.parseInt(code);
                String message = responseObj.getString("axize");
                String codeValue = responseObj.getString("axizi");
                String reason = responseObj.getString("axizo");
                String fifthValue = responseObj.getString("axizu");

                // "axizu" and "axiya" are parsed before the code check. A non-numeric value aborts
                // even when the code is not 165, and the exception message is toasted instead of
                // the server message.
                int parseInt2 = Integer.parseInt(fifthValue);
                String sixthValue = responseObj.getString("axiya");

                int parseInt3 = Integer.parseInt(sixthValue);
                if (parseInt == 165) {

                    // Argument order matters: "axizo" goes before "axizi", and the "axiya" number
                    // goes before the "axizu" number. The server message comes last.
                    RegistrationStore.save(this.context, this.ruc, reason, codeValue, this.user, parseInt3, parseInt2, this.password, message);
                } else {
                    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

            // Errors are printed and their message toasted, as the other reply handlers do.
            String description = ErrorFormatter.format(e, ErrorFormatter.withPrefix(e, "Config: swcFrege.setOnCheckedChangeListener -> "));

            System.out.println(description);
            Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
