// Stand-in for AndroidX core internals (obfuscated name); only the members DispatchRunnable uses.
package y;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback is empty in this stub, whereas AndroidX's version tracks the activity being
 * recreated.
 */
public class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object a;
    public void onActivityCreated(Activity a, Bundle b) {}
    public void onActivityStarted(Activity a) {}
    public void onActivityResumed(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    public void onActivityDestroyed(Activity a) {}
}
