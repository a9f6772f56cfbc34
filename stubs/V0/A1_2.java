// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class A1_2 {
    public Object a;
    public boolean b;
    public long h, o;
    public String m, p;
    public A1_2(e2_2 app) {}
    public String A() { return null; }
    public void B() {}
    public void C() {}
    public void w() {}
    public void x() {}
    public String z() { return null; }
}
