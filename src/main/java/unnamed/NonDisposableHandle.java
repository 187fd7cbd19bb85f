/*
 * Shared, stateless handle: dispose does nothing, childCancelled always returns false, and
 * getParent is always null. The single INSTANCE is meant to be reused wherever one is needed.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableResource, ChildLink {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {}

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final ParentTask getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
