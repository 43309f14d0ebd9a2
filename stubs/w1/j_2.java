// Stand-in for the Google Mobile Ads load error (not served here).
package w1;

public class j_2 extends a_2 {

    public j_2(String message) {
        super(message);
    }
}
