// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import app.messaging.DirectExecutor;
import java.util.concurrent.Executor;

public class j_2 { public static Executor b = DirectExecutor.shared; }
