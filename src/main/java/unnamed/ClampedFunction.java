package unnamed;

import kotlin.ranges.RangesKt;

public final class ClampedFunction implements Rv {
    public final int mode;
    public final ChartState inner;

    public ClampedFunction(ChartState chartState, int i) {
        this.mode = i;
        this.inner = chartState;
    }

    /**
     * Mode 0 applies k, then RangesKt.coerceIn with bounds e and f. Any other mode reverses the order:
     * RangesKt.coerceIn on the input first, then n.
     */
    @Override
    public final double evaluate(double value) {
        double dS;
        switch (this.mode) {
            case 0:
                ChartState chartState = this.inner;
                dS = RangesKt.coerceIn(chartState.k.d(value), chartState.e, chartState.f);
                break;
            default:
                ChartState chartState2 = this.inner;
                dS = chartState2.n.d(RangesKt.coerceIn(value, chartState2.e, chartState2.f));
                break;
        }
        return dS;
    }
}
