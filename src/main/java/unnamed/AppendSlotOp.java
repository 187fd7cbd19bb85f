package unnamed;

import java.util.ArrayList;

/**
 * Appends a value slot to the group at the given anchor and shifts the
 * writer's current slot range past the inserted slot when needed.
 */
public final class AppendSlotOp extends kc0 {

    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    public AppendSlotOp(int id, int arity, int numValues) {
        super(id, arity, numValues);
    }

    @Override
    public final void a(Qu args, Q8 applier, Oy0 slots, Im rememberManager) {
        X2 anchor = (X2) args.f(0);
        Object value  = args.f(1);

        if (value instanceof oq0) {
            // An oq0 value's listener is queued on rememberManager.c before the slot is written.
            nq0 listener = ((oq0) value).a;
            ((ArrayList) rememberManager.c).add(listener);
        }

        // Appending is refused while n is nonzero. RO0.t reports it, then throw null ends the
        // call.
        if (slots.n != 0) {
            RO0.t("Can only append a slot if not current inserting");
            throw null;
        }
        // The writer's range is saved here because t() below moves i and j to the insertion point.
        int startWriterIndex = slots.i;
        int startWriterEnd   = slots.j;
        int anchorIndex = slots.c(anchor);

        int slotsSize = slots.f(slots.b, slots.p(anchorIndex + 1));
        slots.i = slotsSize;
        slots.j = slotsSize;
        slots.t(1, anchorIndex);

        // adjust writer for inserted value
        slots.i = startWriterIndex >= slotsSize ? startWriterIndex + 1 : startWriterIndex;
        slots.j = startWriterIndex >= slotsSize ? startWriterEnd   + 1 : startWriterEnd;
        // The value is stored only after t() has opened the slot at slotsSize.
        slots.c[slotsSize] = value;
    }

    @Override
    public final String c(int index) {
        return g30.L(index, 0) ? "anchor"
             : g30.L(index, 1) ? "value"
             : super.c(index);
    }
}
