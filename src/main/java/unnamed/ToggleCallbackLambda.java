/*
 * Suspend lambda that copies the current Boolean from the playOnMobileData state into
 * setPlayOnMobileData without negating it. create makes a fresh instance with the same captures
 * for each run, and invoke runs it straight to completion.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Action1 $setPlayOnMobileData;
    public final MutableValue $playOnMobileData$delegate;

    public ToggleCallbackLambda(Action1 setPlayOnMobileData, MutableValue playOnMobileData, Continuation continuation) {
        super(2, continuation);
        this.$setPlayOnMobileData = setPlayOnMobileData;
        this.$playOnMobileData$delegate = playOnMobileData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleCallbackLambda(this.$setPlayOnMobileData, this.$playOnMobileData$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance and ignores invokeSuspend's return, so callers always
        // receive Unit.
        ToggleCallbackLambda lambda = (ToggleCallbackLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the state is read.
        ResultKt.throwOnFailure(result);
        ArrayList items = ProfileScreenKt.tileColors;
        Boolean value = (Boolean) this.$playOnMobileData$delegate.getValue();
        value.booleanValue();
        // The state is read when the lambda runs, not when it is created.
        this.$setPlayOnMobileData.invoke(value);
        return Unit.INSTANCE;
    }
}
