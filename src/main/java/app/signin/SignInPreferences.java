/*
 * Lazily created, process-wide reader of string values from the private SharedPreferences file
 * "com.google.android.gms.signin". A static lock guards creation of the single instance, and a
 * per-instance lock serializes reads.
 */
package app.signin;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPreferences(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        // Holding the lock across the null check stops two racing threads from each creating an
        // instance.
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The first caller's application context is kept, never an activity context, and
                // later callers get this same instance.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String getString(String key) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A key that is not stored returns null.
            return this.prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
