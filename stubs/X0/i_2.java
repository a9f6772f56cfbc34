// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package X0;

public class i_2 {
    public E0.b_2 j;
    public H0.x_2 k;
}
