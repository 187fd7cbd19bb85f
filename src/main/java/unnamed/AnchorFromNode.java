/*
 * Moves the FromNode in slot 0 under the AnchorNode in slot 1, at the index the anchor reports for
 * it, between beginInsert and endInsert on the output. Ports 0 and 1 are named "anchor" and
 * "from", and any other port falls back to the base class.
 */
package unnamed;

public final class AnchorFromNode extends AnchorBase {
    public static final AnchorFromNode DEFAULT = new AnchorFromNode(0, 2, 1);

    @Override
    public final void emit(NodeArgs node, LayoutNodeApplier indentation, OutputWriter output, EmitState state) {
        AnchorNode parentAnchor = (AnchorNode) node.getObject(1);
        FromNode childFrom = (FromNode) node.getObject(0);
        output.beginInsert();
        // getClass() throws NullPointerException when slot 0 is null, before any move is written.
        childFrom.getClass();
        output.moveFrom(parentAnchor, parentAnchor.anchorIndex(childFrom));
        output.endInsert();
    }

    @Override
    public final String portName(int port) {
        // Ports are matched with ErrorLogger.sameIndex against 0 and then 1.
        if (ErrorLogger.sameIndex(port, 0)) {
            return "anchor";
        }
        if (ErrorLogger.sameIndex(port, 1)) {
            return "from";
        }
        return super.portName(port);
    }

    public AnchorFromNode(int anchorId, int fromId, int followUp) {
        super(anchorId, fromId, followUp);
    }
}
