/*
 * Checks that MessageException returns the message it was built with, and that building one with
 * an empty message throws IllegalArgumentException.
 */
package app.error;

import static org.junit.Assert.*;

import com.bratedex.app.verb.french.AppTest;

import org.junit.Test;

public class MessageExceptionTest extends AppTest {

    @Test
    public void keepsMessageAndRejectsEmptyOne() {
        assertEquals("no verb", new MessageException("no verb").getMessage());
        assertThrows(IllegalArgumentException.class, () -> new MessageException(""));
    }
}
