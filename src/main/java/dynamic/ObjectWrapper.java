/*
 * Declares a binder interface whose stub turns a raw IBinder into an ObjectWrapper, reusing a
 * same-process implementation or wrapping a remote binder in ObjectWrapperProxy.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import app.remote.RemoteStub;

public interface ObjectWrapper extends IInterface {
  public static abstract class ObjectWrapperStub extends RemoteStub implements ObjectWrapper {
    @RecentlyNonNull
    public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
      if (binder == null) {
        return null;
      }

      // A matching local interface means the binder's object is in this process and already
      // implements ObjectWrapper, so no proxy is needed.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (iInterface instanceof ObjectWrapper) {
        return (ObjectWrapper) iInterface;
      }

      return new ObjectWrapperProxy(binder);
    }

    public ObjectWrapperStub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }
  }
}
