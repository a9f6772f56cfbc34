/*
 * Reacts to a checked change in one of four ways, chosen by mode. Mode 0 asks for confirmation
 * when the frege switch of Config turns on. Modes 1 and 2 write a 0 or 1 into one row of the
 * ttconfgw table and show a toast; mode 1 can also open Perfil. Any other mode passes the event on
 * to a Chip's own listener. The owner is cast to Config or Chip by mode, so the mode given to the
 * constructor must match the owner's type, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.valviria.sarasys.Config;
import com.valviria.sarasys.Perfil;
import com.valviria.sarasys.R;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import app.database.AppDatabaseHelper;
import databinding.ActivityConfigBinding;
import errors.ErrorFormatter;

/**
 * Checked-change listener shared by the switches of {@code Config} and by {@link Chip}.
 * The behaviour is selected through {@code mode}.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Typed as KeyEvent.Callback so that both a Config activity and a Chip can be stored here;
     * each case casts it back.
     */
    public final KeyEvent.Callback owner;
    /**
     * 0 is the frege confirmation, 1 the profile edit permission, 2 remote assistance, and
     * anything else forwards to the Chip.
     */
    public final int mode;

    public CheckChangeListener(KeyEvent.Callback owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SQLiteDatabase db;
        int valor;
        String msg;

        switch (mode) {
            case 0: {
                Config activityConfig = (Config) owner;
                ActivityConfigBinding bin = activityConfig.binding;
                // throwUninitializedPropertyAccessException always throws, so the assignment after
                // it is never reached and bin is non-null past this check; the same pattern recurs
                // before each binding read.
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                // Reads the switch itself rather than isChecked, and acts only when it is on;
                // turning the switch off shows no dialog.
                if (bin.fregeSwitch.isChecked()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityConfig);
                    builder.setTitle(activityConfig.getText(R.string.str_advert).toString());
                    String message = activityConfig.getText(R.string.str_frege).toString();
                    builder.setMessage(message);
                    // Mode 0 of ConfigDialogListener confirms and mode 1 reverts the switch to
                    // off.
                    DialogInterface.OnClickListener dialogClickListener = new ConfigDialogListener(activityConfig, 0);
                    builder.setPositiveButton("SI", dialogClickListener);
                    DialogInterface.OnClickListener dialogClickListener1 = new ConfigDialogListener(activityConfig, 1);
                    builder.setNegativeButton("NO", dialogClickListener1);
                    // With cancel disabled, back or an outside touch cannot close the dialog, so
                    // the switch stays on until SI or NO is pressed.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Dialog buttons exist only after show(), so styling must follow it.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(18);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE);
                }
                break;
            }
            case 1: {
                Config activityConfig = (Config) owner;
                // A new helper and writable database are opened on every change; each path below
                // closes the database before leaving.
                final AppDatabaseHelper databaseHelper = new AppDatabaseHelper(activityConfig);
                db = databaseHelper.getWritableDatabase();
                try {
                    ActivityConfigBinding bin = activityConfig.binding;
                    if (bin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bin");
                        bin = null;
                    }

                    // Inverted: a checked switch stores 0 and an unchecked one stores 1, so
                    // turning it on writes 0 and turning it off writes 1.
                    valor = !bin.profileEditSwitch.isChecked() ? 1 : 0;
                    bin = activityConfig.binding;
                    if (bin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bin");
                        bin = null;
                    }

                    msg = bin.profileEditSwitch.isChecked() ? "Puede modificar el Perfil" : "No puede modificar el Perfil";
                    // Only the int valor is concatenated into the statement, and it is always 0 or
                    // 1.
                    String sql = "UPDATE ttconfgw SET vacon = " + valor + " WHERE accon = 1 AND nmcon = 'rucrutw';";
                    db.execSQL(sql);

                    Toast.makeText(activityConfig, msg, Toast.LENGTH_SHORT).show();

                    bin = activityConfig.binding;
                    if (bin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bin");
                        bin = null;
                    }

                    // Checking the switch opens Perfil once, then unchecks it and writes 0, so
                    // each edit permission is used a single time.
                    if (bin.profileEditSwitch.isChecked()) {
                        // startActivity only queues the launch, so Perfil starts after this
                        // handler returns, by which time the switch is already off again.
                        Intent intent = new Intent(activityConfig, Perfil.class);
                        String value = activityConfig.keyApp;
                        if (value == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tekez");
                            value = null;
                        }

                        // The extra key "tekex" differs from the property name "tekez" reported above;
                        // any change must keep the key that Perfil reads.
                        intent.putExtra("tekex", value);
                        activityConfig.startActivity(intent);

                        bin = activityConfig.binding;
                        if (bin == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bin");
                            bin = null;
                        }

                        // setChecked(false) calls this listener again with the switch off, which
                        // writes 1 and shows the "No puede" toast, so the 0 that Perfil reads is
                        // written after it.
                        bin.profileEditSwitch.setChecked(false);
                        sql = "UPDATE ttconfgw SET vacon = 0 WHERE accon = 1 AND nmcon = 'rucrutw';";
                        db.execSQL(sql);
                    }

                    // The nested call made by setChecked(false) opens and closes its own database,
                    // so this handle is still open here.
                    db.close();
                } catch (Exception e) {
                    if (db.isOpen()) {
                        db.close();
                    }
                    String msgError = ErrorFormatter.format(e,
                            new StringBuilder("Config: swcFrege.setOnCheckedChangeListener -> "));
                    System.out.println(msgError);
                }
                break;
            }
            case 2: {
                Config activityConfig = (Config) owner;
                final AppDatabaseHelper databaseHelper = new AppDatabaseHelper(activityConfig);
                db = databaseHelper.getWritableDatabase();
                try {
                    ActivityConfigBinding bin = activityConfig.binding;
                    if (bin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bin");
                        bin = null;
                    }

                    // Not inverted, unlike mode 1: checked stores 1 and unchecked stores 0.
                    valor = bin.remoteAssistSwitch.isChecked() ? 1 : 0;
                    bin = activityConfig.binding;
                    if (bin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bin");
                        bin = null;
                    }

                    msg = bin.remoteAssistSwitch.isChecked() ? "Asistencia en remoto" : "Asistencia solo en el movil";
                    String sql = "UPDATE ttconfgw SET vacon = " + valor + " WHERE accon = 1 AND nmcon = 'maremow';";
                    db.execSQL(sql);
                    // The database is closed before the toast, so the catch closes it only if
                    // execSQL or an earlier step failed.
                    db.close();

                    Toast.makeText(activityConfig, msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    if (db.isOpen()) {
                        db.close();
                    }
                    String msgError = ErrorFormatter.format(e,
                            new StringBuilder("Config: swcFrege.setOnCheckedChangeListener -> "));
                    System.out.println(msgError);
                }
                break;
            }
            default: {
                // A Chip owner uses the default branch only, so modes 0 to 2 must never be paired
                // with a Chip.
                Chip chip = (Chip) owner;
                CompoundButton.OnCheckedChangeListener listener = chip.i;
                // If the Chip has no listener in i, the change is ignored.
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
