// Stand-in for the Google Mobile Ads load error (not served here).
package w1;

public class j_2 extends a_2 {

    public j_2(int code, String message) {
        super(code, message);
    }
}
