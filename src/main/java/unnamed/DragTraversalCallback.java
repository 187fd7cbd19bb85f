/*
 * One-argument callback that returns a WH0 directive for each visited node, with its behaviour
 * fixed by the constructor that set mode. Mode 0 skips the subtree of any cw whose D is false,
 * continues past one whose F is null, and reports an error through MathUtil.n0 when F is already
 * set. Mode 1 continues past Bi0 nodes with G false; at the first with G true it clears
 * resultHolder.r and cancels the traversal.
 */
package unnamed;

public final class DragTraversalCallback extends BR implements JE {
    public final int mode;
    public final Uo0 resultHolder;

    public DragTraversalCallback(Lg0 state, cw source, Uo0 resultHolder) {
        super(1);
        this.mode = 0;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        WH0 i;
        switch (this.mode) {
            case 0:
                cw target = (cw) p1;
                if (!target.D) {
                    i = WH0.SkipSubtreeAndContinueTraversal;
                    return i;
                }
                // i2 ends up 1 exactly when F is non-null.
                int i2 = 1;
                if (target.F == null) {
                    i2 = 0;
                }
                if (i2 == 0) {
                    target.F = null;
                    Uo0 uo0 = this.resultHolder;
                    uo0.r = uo0.r;
                    i = WH0.ContinueTraversal;
                    return i;
                }
                MathUtil.n0("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                throw null;
            default:
                if (!((Bi0) p1).G) {
                    i = WH0.ContinueTraversal;
                    return i;
                }
                // The finding is recorded in the shared holder before CancelTraversal stops the
                // walk.
                this.resultHolder.r = false;
                i = WH0.CancelTraversal;
                return i;
        }
    }

    public DragTraversalCallback(Uo0 uo0) {
        super(1);
        this.mode = 1;
        this.resultHolder = uo0;
    }
}
