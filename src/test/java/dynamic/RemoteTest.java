/*
 * Tests the ObjectWrapper binder plumbing. asInterface returns the stub itself when given that
 * local stub, and wraps any other IBinder in an ObjectWrapperProxy. A request parcel made by the
 * proxy carries the interface token the stub enforces, so the stub's onCustomTransact runs; a
 * parcel with another token makes onTransact throw SecurityException.
 */
package dynamic;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.bratedex.app.verb.french.AppTest;

import java.lang.reflect.Method;

import org.junit.Test;

import app.remote.RemoteProxy;

public class RemoteTest extends AppTest {

    /** Doubles the int it gets. */
    private static class Doubler extends ObjectWrapper.ObjectWrapperStub {
        @Override
        protected boolean onCustomTransact(int code, Parcel in, Parcel out, int flags) {
            // Reads one int from the request and writes twice its value, and returning true marks
            // the call as handled.
            out.writeInt(2 * in.readInt());
            return true;
        }
    }

    @Test
    public void asInterfaceGivesStubOrProxyAndStubChecksToken() throws Exception {
        Doubler stub = new Doubler();
        assertSame(stub, ObjectWrapper.ObjectWrapperStub.asInterface(stub));

        IBinder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.ObjectWrapperStub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());

        // The proxy writes the token the stub enforces; another token is refused.
        Method obtain = RemoteProxy.class.getDeclaredMethod("obtainRequestParcel");
        obtain.setAccessible(true);
        Parcel request = (Parcel) obtain.invoke(proxy);
        request.writeInt(5);
        Parcel reply = Parcel.obtain();
        // Binder.transact rewinds the request to position 0 before onTransact, so the token is
        // read first and 5 after it, giving 10.
        assertTrue(stub.transact(1, request, reply, 0));
        // Writing the reply moved its position to the end, so it is rewound before reading.
        reply.setDataPosition(0);
        assertEquals(10, reply.readInt());

        Parcel wrong = Parcel.obtain();
        wrong.writeInterfaceToken("other.Interface");
        // onTransact is called directly here, with no transact to rewind the parcel, so it is
        // rewound by hand.
        wrong.setDataPosition(0);
        assertThrows(SecurityException.class, () -> stub.onTransact(1, wrong, reply, 0));
    }
}
