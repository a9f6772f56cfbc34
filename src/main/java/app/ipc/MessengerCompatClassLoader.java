/*
 * Answers lookups for the MessengerCompat class name with MessengerParcelable, so parcels that
 * name that class unmarshal into it; every other name uses the normal ClassLoader lookup.
 */
package app.ipc;

import android.util.Log;

public final class MessengerCompatClassLoader extends ClassLoader {
    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!"com.google.android.gms.iid.MessengerCompat".equals(name) && (name == null || !name.equals("com.google.android.gms.iid.MessengerCompat"))) {
            return super.loadClass(name, resolve);
        }
        if (Log.isLoggable("CloudMessengerCompat", Log.DEBUG)) {
            Log.d("CloudMessengerCompat", "Using renamed FirebaseIidMessengerCompat class");
        }
        return MessengerParcelable.class;
    }
}
