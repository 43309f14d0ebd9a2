/*
 * Client-side ObjectWrapper over a remote binder, tagged with the stub's descriptor.
 */
package dynamic;

import android.os.IBinder;

import app.remote.RemoteProxy;

public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
  ObjectWrapperProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
  }
}
