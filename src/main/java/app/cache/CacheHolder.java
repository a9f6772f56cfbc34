/*
 * Holds two shared static defaults, an EmptyValue and a BoundedCache, each built with 20.
 */
package app.cache;

import storage.BoundedCache;

import values.EmptyValue;

public abstract class CacheHolder {
    public static final EmptyValue defaultColorCache = new EmptyValue(20, null);
    public static final BoundedCache defaultBuffer = new BoundedCache(20);
}
