// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

public interface CompleteListener { void onComplete(TaskImpl task); }
