package unnamed;

import java.util.ArrayList;

/**
 * Coroutine block that passes the current playOnMobileData value to its setter.
 */
public final class ToggleCallbackLambda extends eD0 implements UE {
    public final JE $setPlayOnMobileData;
    public final r80 $playOnMobileData$delegate;

    public ToggleCallbackLambda(JE setPlayOnMobileData, r80 playOnMobileData, Eo continuation) {
        super(2, continuation);
        this.$setPlayOnMobileData = setPlayOnMobileData;
        this.$playOnMobileData$delegate = playOnMobileData;
    }

    @Override
    public final Eo create(Object value, Eo continuation) {
        return new ToggleCallbackLambda(this.$setPlayOnMobileData, this.$playOnMobileData$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each run uses a fresh copy from create. invokeSuspend returns without suspending, so its
        // result is dropped and unit is returned.
        ToggleCallbackLambda lambda = (ToggleCallbackLambda) create((yp) scope, (Eo) continuation);
        TJ0 unit = TJ0.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oo0.C(result);
        ArrayList items = ProfileScreenKt.items;
        Boolean value = (Boolean) this.$playOnMobileData$delegate.getValue();
        value.booleanValue();
        this.$setPlayOnMobileData.invoke(value);
        return TJ0.a;
    }
}
