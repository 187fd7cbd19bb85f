/*
 * Node extending G. O0 adds an entry under aw0.c, built from role and a w(11, this) action, only
 * when onClick is set. P0 hands press, click, long-click and tap handlers to Fb0.w.
 */
package unnamed;

import kotlin.Unit;

public final class LabeledButtonNode extends G {
    public String role;
    public GE onClick;
    public GE onLongClick;

    @Override
    public final void O0(bw0 receiver) {
        if (onClick != null) {
            String label = role;
            w action = new w(11, this);
            jQ[] properties = lw0.a;
            receiver.i(aw0.c, new m1(label, action));
        }
    }

    @Override
    public final Object P0(lD0 scope, Eo continuation) {
        boolean enabled = K;
        // The long-click and click handlers stay null when K is false or their callback is
        // missing. The press and tap handlers are always built.
        Ok longClickHandler = enabled && onLongClick != null ? new Ok(this, 0) : null;
        Ok clickHandler = enabled && onClick != null ? new Ok(this, 1) : null;
        Hj pressHandler = new Hj(this, null, 1);
        Ok tapHandler = new Ok(this, 2);
        Cw detector = ZD0.a;
        Object result = Fb0.w(new XD0(scope, pressHandler, clickHandler, longClickHandler, tapHandler, null), continuation);
        zp suspended = zp.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any result other than COROUTINE_SUSPENDED collapses to Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public LabeledButtonNode(Z70 interactionSource, uK indicationFactory, boolean enabled, String label, Gs0 buttonRole, GE clickAction) {
        super(interactionSource, indicationFactory, enabled, label, buttonRole, clickAction);
    }
}
