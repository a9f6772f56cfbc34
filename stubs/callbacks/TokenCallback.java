// Stand-in for library internals (obfuscated name); only what ResultFuture uses.
package callbacks;

public class TokenCallback {}
