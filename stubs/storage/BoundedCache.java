// Stand-in for library internals (obfuscated name); only what CacheHolder uses.
package storage;

public class BoundedCache { public BoundedCache(int size) {} }
