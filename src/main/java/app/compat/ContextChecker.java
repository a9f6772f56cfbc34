/*
 * Answers two questions for a Context: whether this process holds a permission, and which
 * ColorStateList a resource id resolves to. The color lookup first consults ColorCacheStore.cache,
 * keyed by resources and theme and guarded by ColorCacheStore.lock. It resolves the resource
 * itself only when the entry is missing or stale, then stores what it inflated under the same key.
 */
package app.compat;

import res.ColorCacheEntry;
import res.ColorCacheStore;
import res.ColorStateListInflater;
import res.ResourcesThemeKey;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import androidx.core.app.NotificationManagerCompat;

public abstract class ContextChecker {

    public static final Object lock = new Object();
    public static final Object colorCacheLock = new Object();

    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Below TIRAMISU the POST_NOTIFICATIONS request is answered from whether the app's
        // notifications are enabled, giving GRANTED or DENIED from that setting rather than a
        // permission check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Every other case checks the permission against this process's own pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesThemeKey resourcesThemeKey = new ResourcesThemeKey(resources, theme);
        ColorStateList colorStateList = null;
        // Use a cached list only if it was made for the current configuration and theme.
        synchronized (ColorCacheStore.lock) {
            SparseArray array = (SparseArray) ColorCacheStore.cache.get(resourcesThemeKey);
            if (array != null && array.size() > 0) {
                ColorCacheEntry colorCacheEntry = (ColorCacheEntry) array.get(id);
                if (colorCacheEntry != null) {
                    // A null theme matches only an entry stored with themeHash 0; otherwise the
                    // stored hash must equal theme.hashCode().
                    if (colorCacheEntry.configuration.equals(resources.getConfiguration())
                            && (theme == null && colorCacheEntry.themeHash == 0 || theme != null && colorCacheEntry.themeHash == theme.hashCode())) {
                        colorStateList = colorCacheEntry.value;
                    } else {
                        // The stale entry is dropped so the code below rebuilds and re-caches it.
                        array.remove(id);
                    }
                }
            }
        }
        if (colorStateList == null) {
            // One TypedValue is reused per thread instead of allocating one on each call.
            ThreadLocal threadLocal = ColorCacheStore.typedValueHolder;
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            resources.getValue(id, typedValue, true);
            int type = typedValue.type;
            // Only values outside the color-int range, such as an XML selector, are inflated here;
            // a plain color int leaves colorStateList null and goes to the framework call below.
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    colorStateList = ColorStateListInflater.inflate(resources, xml, theme);
                } catch (Exception e) {
                    // On failure the list stays null, so the framework call handles the id and
                    // nothing is cached.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (colorStateList != null) {
                synchronized (ColorCacheStore.lock) {
                    WeakHashMap cache = ColorCacheStore.cache;
                    SparseArray array = (SparseArray) cache.get(resourcesThemeKey);
                    if (array == null) {
                        array = new SparseArray<>();
                        cache.put(resourcesThemeKey, array);
                    }
                    // The entry records the configuration at store time, which the staleness test
                    // above compares against.
                    array.append(id, new ColorCacheEntry(colorStateList, resourcesThemeKey.resources.getConfiguration(), theme));
                }
            } else {
                // Framework results are returned without being cached.
                colorStateList = resources.getColorStateList(id, theme);
            }
        }
        return colorStateList;
    }
}
