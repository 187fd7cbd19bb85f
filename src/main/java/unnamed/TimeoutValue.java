/*
 * A TimeSpec holding one long duration, stored as nanos.
 */
package unnamed;

public final class TimeoutValue extends TimeSpec {
    public final long nanos;

    public TimeoutValue(long nanos) {
        this.nanos = nanos;
    }
}
