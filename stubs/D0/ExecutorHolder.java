// Stand-in for the cloud-messaging IPC type of D0.Connection.f, unnamed in DispatchRunnable; only the member it uses.
package D0;

public class ExecutorHolder { public Object executor; }
