// Stand-in for Firebase messaging and analytics connector internals (obfuscated name); only the members app.messaging uses.
package config;

public interface ConfigSource {}
