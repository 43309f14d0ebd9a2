// Stand-in for the Google Mobile Ads full-screen callback (not served here): a() dismissed,
// b() failed to show, d() shown. Each does nothing unless overridden.
package w1;

public abstract class i_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void d() {
    }
}
