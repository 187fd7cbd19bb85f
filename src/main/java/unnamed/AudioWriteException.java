/*
 * Checked exception for a failed AudioTrack write that carries the error code, the WriteSource and
 * a recoverable flag; its message combines the code with a fixed prefix.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean isRecoverable;
    public final int errorCode;
    public final WriteSource writeSource;

    public AudioWriteException(int errorCode, WriteSource writeSource, boolean isRecoverable) {
        super(ComposeRuntime.concat(errorCode, "AudioTrack write failed: "));
        this.errorCode = errorCode;
        this.writeSource = writeSource;
        this.isRecoverable = isRecoverable;
    }
}
