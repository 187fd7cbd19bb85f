/*
 * Wraps a single-window timeline and exposes only the span between a start and an end position, in
 * microseconds. The constructor checks the request against the wrapped window, clamps both bounds
 * and stores the start, end, duration and a seekability flag. g and n then read the wrapped period
 * and window at index 0 and rewrite their offsets and durations from those stored values.
 */
package unnamed;

public final class ClippingTimeline extends tE {
    public final long startUs;
    public final long endUs;
    public final long durationUs;
    public final boolean isWindowSeekable;

    /**
     * A requestedEndUs of Long.MIN_VALUE means up to the wrapped window's end. Qj(2, start, end)
     * is thrown when a given end precedes the start. Qj(0) is thrown unless timeline.i() returns
     * 1. Qj(1) is thrown when the start is positive while window.k and window.h are both false.
     */
    public ClippingTimeline(EG0 timeline, long requestedStartUs, long requestedEndUs) throws Qj {
        super(timeline);
        boolean windowSeekable = false;
        if (requestedEndUs == Long.MIN_VALUE || requestedEndUs >= requestedStartUs) {
            if (timeline.i() == 1) {
                DG0 window = timeline.n(0, new DG0(), 0);
                long clippedStartUs = Math.max(0, requestedStartUs);
                if (window.k || clippedStartUs == 0 || window.h) {
                    long clippedEndUs = requestedEndUs == Long.MIN_VALUE ? window.m : Math.max(0, requestedEndUs);
                    long windowDurationUs = window.m;
                    // The value -9223372036854775807 is treated as an unknown length, and clamping
                    // is skipped for it. With m = 10000000, a start of 12000000 becomes start =
                    // end = 10000000, giving duration 0.
                    if (windowDurationUs != -9223372036854775807L) {
                        if (clippedEndUs > windowDurationUs) {
                            clippedEndUs = windowDurationUs;
                        }
                        if (clippedStartUs > clippedEndUs) {
                            clippedStartUs = clippedEndUs;
                        }
                    }
                    this.startUs = clippedStartUs;
                    this.endUs = clippedEndUs;
                    this.durationUs = clippedEndUs == -9223372036854775807L ? -9223372036854775807L : clippedEndUs - clippedStartUs;
                    // The flag keeps window.i only when the clip reaches the wrapped window's end.
                    // For example, start 2000000 and end 5000000 over m = 10000000 give duration
                    // 3000000 and false.
                    if (window.i && (clippedEndUs == -9223372036854775807L || (windowDurationUs != -9223372036854775807L && clippedEndUs == windowDurationUs))) {
                        windowSeekable = true;
                    }
                    this.isWindowSeekable = windowSeekable;
                    return;
                }
                throw new Qj(1);
            }
            throw new Qj(0);
        }
        throw new Qj(2, requestedStartUs, requestedEndUs);
    }

    @Override
    public final BG0 g(int periodIndex, BG0 period, boolean setIds) {
        e.g(0, period, setIds);
        // periodIndex is ignored here. With period.e 0 and startUs 2000000, the position is
        // -2000000, so a 3000000 clip reports 5000000.
        long positionInWindowUs = period.e - this.startUs;
        long durationUs = this.durationUs;
        period.j(period.a, period.b, 0, durationUs == -9223372036854775807L ? -9223372036854775807L : durationUs - positionInWindowUs, positionInWindowUs, q2.g, false);
        return period;
    }

    @Override
    public final DG0 n(int windowIndex, DG0 window, long defaultPositionProjectionUs) {
        this.e.n(0, window, 0);
        long positionInFirstPeriodUs = window.p;
        long startUs = this.startUs;
        window.p = positionInFirstPeriodUs + startUs;
        window.m = this.durationUs;
        window.i = this.isWindowSeekable;
        long defaultPositionUs = window.l;
        // l is clamped into [startUs, endUs] and then rebased on startUs. With start 2000000 and
        // end 5000000, 1000000 becomes 0 and 7000000 becomes 3000000.
        if (defaultPositionUs != -9223372036854775807L) {
            long max = Math.max(defaultPositionUs, startUs);
            window.l = max;
            long endUs = this.endUs;
            if (endUs != -9223372036854775807L) {
                max = Math.min(max, endUs);
            }
            window.l = max - startUs;
        }
        // e and f move forward by startMs unless they hold the unknown marker.
        long startMs = vK0.U(startUs);
        long presentationStartTime = window.e;
        if (presentationStartTime != -9223372036854775807L) {
            window.e = presentationStartTime + startMs;
        }
        long windowStartTime = window.f;
        if (windowStartTime != -9223372036854775807L) {
            window.f = windowStartTime + startMs;
        }
        return window;
    }
}
