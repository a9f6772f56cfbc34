// Stand-in for library internals (obfuscated name); only what ResultFuture uses.
package requests;

public class RequestKey {}
