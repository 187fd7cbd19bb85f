/*
 * Maps numbers between value and scaled space using the chart state's scales, clamping to its min
 * and max.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ValueMapper extends BaseLambda implements SingleArgFunction {
    public final int kind;
    public final ChartState chartState;

    public ValueMapper(ChartState chartState, int kind) {
        super(1);
        this.kind = kind;
        this.chartState = chartState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 clamps the input before applying the forward scale. For example, with a
                // range of 0 to 100, an input of 150 is scaled as 100.
                return this.chartState.forwardScale.apply(RangesKt.coerceIn(((Number) obj).doubleValue(), this.chartState.min, this.chartState.max));
            default:
                // Any other kind applies the inverse scale first and clamps the output instead.
                return RangesKt.coerceIn(this.chartState.inverseScale.apply(((Number) obj).doubleValue()), this.chartState.min, this.chartState.max);
        }
    }
}
