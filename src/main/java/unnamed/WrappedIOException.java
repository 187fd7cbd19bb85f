/*
 * Carries an IOException through code that allows only unchecked exceptions, and also sets it as
 * the superclass cause. pendingCause starts as the same exception and, unlike cause, can be
 * reassigned.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {

    public final IOException cause;

    public IOException pendingCause;

    public WrappedIOException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.pendingCause = cause;
    }
}
