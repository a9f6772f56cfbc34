/*
 * Handles three buttons of Main2, chosen by mode. Mode 0 asks for location permissions, mode 1 for
 * the camera permission, and any other mode for storage permissions. Every mode then calls
 * showTitle and PhraseRefresher.refresh on the same activity, in that order. The activity is
 * passed to AppUtil twice, as both of the two arguments each request method takes.
 */
package app.listeners;

import android.view.View;

import com.valviria.sarasys.Main2;

import refresh.PhraseRefresher;
import app.util.AppUtil;

public final class Main2ClickListener implements View.OnClickListener {
    public final Main2 owner;
    public final int mode;

    public Main2ClickListener(Main2 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Main2 activityMain2 = owner;
        switch (mode) {
            case 0:
                AppUtil.requestLocationPermissions(activityMain2, activityMain2);
                activityMain2.showTitle();
                PhraseRefresher.refresh(activityMain2);
                break;
            case 1:
                AppUtil.requestCameraPermission(activityMain2, activityMain2);
                activityMain2.showTitle();
                PhraseRefresher.refresh(activityMain2);
                break;
            default:
                AppUtil.requestStoragePermissions(activityMain2, activityMain2);
                activityMain2.showTitle();
                PhraseRefresher.refresh(activityMain2);
        }
    }
}
