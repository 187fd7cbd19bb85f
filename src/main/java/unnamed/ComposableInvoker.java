/*
 * Stores the arguments of one SettingsScreenKt.c call and replays them each time it is invoked as
 * a Function2. The first argument is taken as the composer, the second is unboxed and otherwise
 * ignored, and the result is always UnitValue.instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final long id;
    public final String subtitle;
    public final Action0 style;
    public final String title;
    public final int changedBits;
    public final int defaultBits;

    /**
     * All fields are final, so every invocation passes the same title, subtitle, id, style and bit
     * values.
     */
    public ComposableInvoker(String title, String subtitle, long id, Action0 style, int changedBits, int defaultBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.style = style;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).intValue();
        // changedBits with bit 0 set passes through ChangedFlags.update before the call to SettingsScreenKt.c.
        int changed = ChangedFlags.update(this.changedBits | 1);
        SettingsScreenKt.c(this.title, this.subtitle, this.id, this.style, composer, changed, this.defaultBits);
        return UnitValue.instance;
    }
}
