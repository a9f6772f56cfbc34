/*
 * Handles three buttons of MainActivity, chosen by mode. Mode 0 asks for location permissions,
 * mode 1 for the camera permission, and any other value, including negative ones, for storage
 * permissions. After each request the listener calls showTitle and then PhraseRefresher.refresh on
 * the activity. It keeps no state beyond the owner and mode given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.valviria.sarasys.MainActivity;

import refresh.PhraseRefresher;
import app.util.AppUtil;

/**
 * Generic click listener used by buttons in {@code MainActivity}.
 * The different permission actions are selected through the {@code mode} property.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity owner;
    public final int mode;

    public MainActivityClickListener(MainActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        MainActivity activityMain = owner;
        // The request is made before the title and phrase refresh, so the refresh runs whatever
        // the permission answer turns out to be.
        switch (mode) {
            case 0:
                AppUtil.requestLocationPermissions(activityMain, activityMain);
                activityMain.showTitle();
                PhraseRefresher.refresh(activityMain);
                break;
            case 1:
                AppUtil.requestCameraPermission(activityMain, activityMain);
                activityMain.showTitle();
                PhraseRefresher.refresh(activityMain);
                break;
            default:
                AppUtil.requestStoragePermissions(activityMain, activityMain);
                activityMain.showTitle();
                PhraseRefresher.refresh(activityMain);
        }
    }
}
