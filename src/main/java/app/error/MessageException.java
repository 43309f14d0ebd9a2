package app.error;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.f_2;

public class MessageException extends Exception {
    /**
     * Protected and deprecated; public construction needs a detail message.
     */
    @Deprecated
    protected MessageException() {
    }

    public MessageException(@RecentlyNonNull String str) {
        f_2.e(str, "Detail message must not be empty");
        super(str);
    }
}
