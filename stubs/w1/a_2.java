// Stand-in for the Google Mobile Ads error type (not served here): its message.
package w1;

public class a_2 {

    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
