/*
 * Checked exception whose public constructor requires a non-empty detail message, enforced by
 * Preconditions.checkNotEmpty.
 */
package app.error;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class MessageException extends Exception {
    @Deprecated
    protected MessageException() {
    }

    public MessageException(@RecentlyNonNull String str) {
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"));
    }
}
