/*
 * Two-argument function object (arity 2 via the BR constructor) that captures a style, data, flag,
 * content and changed flags, and on each invoke forwards them with the composer to g30.b,
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ListContentLambda extends BR implements UE {
    public final b60 style;
    public final ListData data;
    public final boolean enabled;
    public final VE modifier;
    public final int changedFlags;

    public ListContentLambda(b60 style, ListData data, boolean enabled, ColumnContent modifier, int changedFlags) {
        super(2);
        this.style = style;
        this.data = data;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        wm composer = (wm) composerObject;
        ((Number) changed).intValue();
        // The incoming changed value is unboxed but unused; only the captured flags, with the
        // lowest bit forced on, reach do0.p.
        int p1 = do0.p(this.changedFlags | 1);
        ListData currentData = this.data;
        ColumnContent content = (ColumnContent) this.modifier;
        g30.b(this.style, currentData, this.enabled, content, composer, p1);
        return Unit.INSTANCE;
    }
}
