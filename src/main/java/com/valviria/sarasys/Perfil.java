/*
 * An Android screen where the user enters a RUC/RUT, a user name and a password to register, then
 * sees those fields locked once the "rucrutw" config flag is set. onCreate inflates the layout and
 * keeps the "tekex" intent extra in tekez. onCreateOptionsMenu and onResume re-read the flag to
 * set the state of the first menu item and of the three fields. Saving validates the trimmed
 * fields, posts a JSON body with an MD5 hash through a Volley queue and closes the screen at once;
 * SubmitResponseHandler receives the reply. onDestroy writes vacon = 1 to the flag row.
 */
package com.valviria.sarasys;

import app.database.AppDatabaseHelper;

import common.RequestCallback;
import errors.ErrorFormatter;

import app.request.SubmitResponseHandler;
import app.request.TextBodyRequest;

import kotlin.jvm.internal.Ref.BooleanRef;

import support.Helpers;

import util.AppConstants;
import app.util.AppUtil;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import com.valviria.sarasys.databinding.ActivityPerfilBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class Perfil extends AppCompatActivity {

    public ActivityPerfilBinding bin;
    /**
     * Holds the "tekex" extra from the launching intent; it is later sent as "ssz", and saving
     * throws if it is still null.
     */
    public String tekez;
    public Menu menuz;
    /**
     * Cached "rucrutw" flag: 0 leaves the form editable and the first menu item enabled, and any
     * other value locks both.
     */
    public int rucrutw;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bin = ActivityPerfilBinding.inflate(getLayoutInflater());
        setContentView(bin.getRoot());
        setTitle("Perfil");

        ActionBar actionBarz = getSupportActionBar();
        if (actionBarz != null) actionBarz.setDisplayHomeAsUpEnabled(true);
        if (actionBarz != null) actionBarz.setElevation(0F);

        try {
            Intent datoTekR = getIntent();
            tekez = datoTekR.getStringExtra("tekex");
            // A missing extra throws here, and the catch below swallows it, so the focus request
            // and flag read are skipped and tekez stays null.
            Intrinsics.checkNotNull(tekez);
            bin.rucEdit.requestFocus();
            rucrutw = AppUtil.getConfigFlag(this, "rucrutw");
        }
        catch (Exception error){
            System.out.println(ErrorFormatter.format(error, new StringBuilder("Perfil: onCreate -> ")));
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menuw, menu);
        menuz = menu;

        // Re-read here because the menu can be built after onCreate, and a failed onCreate leaves
        // the field at its default of 0.
        rucrutw = AppUtil.getConfigFlag(this, "rucrutw");

        try {
            if (rucrutw == 0){
                // Item 0 is the first item inflated from R.menu.menuw; its icon switches between
                // bte1 (enabled) and btd1 (disabled) together with its enabled state.
                MenuItem dato1 = menuz.getItem(0);
                if (dato1 != null) {
                    dato1.setEnabled(true);
                }
                dato1 = menuz.getItem(0);
                if (dato1 != null) {
                    dato1.setIcon(R.drawable.bte1);
                }
            }else{
                MenuItem dato1 = menuz.getItem(0);
                if (dato1 != null) {
                    dato1.setEnabled(false);
                }
                dato1 = menuz.getItem(0);
                if (dato1 != null) {
                    dato1.setIcon(R.drawable.btd1);
                }
            }
        }
        catch (Exception error){
            System.out.println(ErrorFormatter.format(error, new StringBuilder("Registro: onCreateOptionsMenu -> ")));
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        AppDatabaseHelper dbHelper = new AppDatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Leaving locks the profile again only once a registration is stored (obcon holds the RUC).
            db.execSQL("UPDATE ttconfgw SET vacon = 1 WHERE accon = 1 AND nmcon = 'rucrutw' AND obcon <> '';");
            // On success the database is closed here; on failure the catch closes it only if it is
            // still open, so it is never closed twice.
            db.close();
        }
        catch (Exception error){
            if (db.isOpen()) {
                db.close();
            }
            System.out.println(ErrorFormatter.format(error, new StringBuilder("Registro: onDestroy -> ")));
        }

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.action_save) {
            String rucetxy = StringsKt.trim(bin.rucEdit.getText().toString()).toString();
            String usuariw = StringsKt.trim(bin.userEdit.getText().toString()).toString();
            String clavelw = StringsKt.trim(bin.claveEdit.getText().toString()).toString();

            // Trimming a second time changes nothing, so these equal the values above.
            String rucetxy1 = StringsKt.trim(rucetxy).toString();
            String usuariw1 = StringsKt.trim(usuariw).toString();
            String clavelw1 = StringsKt.trim(clavelw).toString();

            // The blank check and the length check reject the same input; for example "   " trims
            // to "" and gets the RUC toast with focus moved to that field.
            if (!Intrinsics.areEqual(rucetxy1, "") && rucetxy1.length() > 0) {
                if (!Intrinsics.areEqual(usuariw1, "") && usuariw1.length() > 0) {
                    if (!Intrinsics.areEqual(clavelw1, "") && clavelw1.length() > 0) {
                        View currentFocus = getCurrentFocus();
                        // getCurrentFocus can return null, and a fresh View keeps hideKeyboard
                        // from getting null.
                        if (currentFocus == null) currentFocus = new View(this);
                        AppUtil.hideKeyboard(this, currentFocus);

                        // The credentials are joined with fixed separators before hashing, for
                        // example "20123", "ana", "x1" gives "20123@@ana@+x1"; only its md5Hex
                        // leaves the device, while the RUC is also sent plainly.
                        String alleTT = rucetxy + "@@" + usuariw + "@+" + clavelw;
                        String tt4 = AppUtil.md5Hex(alleTT);
                        String tekex = tekez;
                        // A null tekez throws here, outside any try block, so the save tap ends
                        // the activity with an exception.
                        if (tekex == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tekez");
                        }
                        Intrinsics.checkNotNullParameter(tt4, "tt4");

                        // The flag object is shared with the response handler, which gets it along
                        // with this activity.
                        BooleanRef com = new BooleanRef();
                        String url = AppConstants.BASE_URL + AppConstants.ENDPOINT;
                        String apiKey = AppConstants.API_KEY;
                        JSONObject registro = new JSONObject();
                        try {
                            registro.put("ppz", rucetxy);
                            registro.put("qqz", tt4);
                            registro.put("rrz", apiKey);
                            registro.put("ssz", tekex);
                        } catch (JSONException error) {
                            // put only fails on invalid names or values, and the rethrow surfaces
                            // such a failure unchecked instead of wrapping it.
                            throw sneakyThrow(error);
                        }
                        // The body is form-style text with the JSON object wrapped in one-element
                        // array brackets, e.g. orgaz=[{"ppz":"20123",...}].
                        String bodyGram = "orgaz=" + "[" + registro + "]";
                        RequestQueue queue = Helpers.getRequestQueue(this);
                        // The handler receives the untrimmed plain RUC, user and password, though
                        // the request carries only the hash for user and password.
                        SubmitResponseHandler promptedRequest = new SubmitResponseHandler(com, this, rucetxy, usuariw, clavelw);
                        RequestCallback errorCallback = new RequestCallback(22);
                        TextBodyRequest stringRequest = new TextBodyRequest(
                                url,
                                bodyGram,
                                promptedRequest,
                                errorCallback,
                                2);
                        queue.add(stringRequest);
                        // The screen closes right after queuing, without waiting for the reply,
                        // and onDestroy then runs its config update.
                        finish();
                    } else {
                        // Each failed check shows a toast, moves focus to the empty field and
                        // hides the keyboard, and the screen stays open.
                        Toast.makeText(this, "Escribir Una Clave V\u00e1lida", Toast.LENGTH_SHORT).show();
                        bin.claveEdit.requestFocus();
                        View currentFocus = getCurrentFocus();
                        if (currentFocus == null) currentFocus = new View(this);
                        AppUtil.hideKeyboard(this, currentFocus);
                    }
                } else {
                    Toast.makeText(this, "Escribir Un Usuario V\u00e1lido", Toast.LENGTH_SHORT).show();
                    bin.userEdit.requestFocus();
                    View currentFocus = getCurrentFocus();
                    if (currentFocus == null) currentFocus = new View(this);
                    AppUtil.hideKeyboard(this, currentFocus);
                }
            } else {
                Toast.makeText(this, "Escribir un RUC / RUT V\u00e1lido", Toast.LENGTH_SHORT).show();
                bin.rucEdit.requestFocus();
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) currentFocus = new View(this);
                AppUtil.hideKeyboard(this, currentFocus);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Re-read on every resume so a change made by a completed registration shows when the user
        // returns.
        rucrutw = AppUtil.getConfigFlag(this, "rucrutw");
        System.out.println(rucrutw);
        try {
            // With the flag at 0 the form is blank and editable; otherwise it shows the stored
            // values read-only, with the user name read by getConfigText and the other two by
            // readParam.
            if (rucrutw == 0){
                bin.rucEdit.setText("");
                bin.userEdit.setText("");
                bin.claveEdit.setText("");
                bin.rucEdit.setEnabled(true);
                bin.userEdit.setEnabled(true);
                bin.claveEdit.setEnabled(true);
            }else{
                bin.rucEdit.setText(AppUtil.readParam(this, "rucrutw"));
                bin.userEdit.setText(AppUtil.getConfigText(this, "usuarow"));
                bin.claveEdit.setText(AppUtil.readParam(this, "clavelw"));
                bin.rucEdit.setEnabled(false);
                bin.userEdit.setEnabled(false);
                bin.claveEdit.setEnabled(false);
            }
        }
        catch (Exception error){
            System.out.println(ErrorFormatter.format(error, new StringBuilder("Registro: onResume -> ")));
        }

    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the checked exception leaves the method
        // without wrapping; the RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

}
