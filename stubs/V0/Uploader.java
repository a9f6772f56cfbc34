// Stand-in for the measurement type of V0.Z2.e, unnamed in DispatchRunnable; only the member it uses.
package V0;

public class Uploader { public void M() {} }
