// Stand-in for library internals (obfuscated name); only what CacheHolder uses.
package values;

public class EmptyValue { public EmptyValue(int size, Object value) {} }
