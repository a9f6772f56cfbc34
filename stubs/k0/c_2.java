// Stand-in for Volley internals (obfuscated name); only the members DispatchRunnable uses.
package k0;

import java.util.concurrent.BlockingQueue;

public class c_2 { public BlockingQueue j; }
