/*
 * Loads the native library "frverbs" through ReLinker when the class is first used, and exposes
 * three static native byte-array methods implemented in that library. A load failure is only
 * printed.
 */
package com.bratedex.app.verb.french.Utils;

import com.bratedex.app.verb.french.Application.TitanApplication;

import com.getkeepsafe.relinker.ReLinker;

public class MyJNIService {
    static {
        try {
            // The context comes from TitanApplication.getAppContext, which is set only in its
            // onCreate.
            ReLinker.loadLibrary(TitanApplication.getAppContext(), "frverbs");
        } catch (UnsatisfiedLinkError ex) {
            System.out.println("The cppLib don't load correctly");
        }
    }
    private static final MyJNIService instance = new MyJNIService();
    private MyJNIService() {

    }
    public static MyJNIService getInstance() {
        return instance;
    }
    public static native byte[] run(byte[] bytes);
    public static native byte[] run1(byte[] bytes);
    public static native byte[] run2(byte[] bytes);
}
