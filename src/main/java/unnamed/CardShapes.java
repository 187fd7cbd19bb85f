/*
 * Holds one shared CardBrush, built with argument 2, for reuse.
 */
package unnamed;

public final class CardShapes {
    public static final CardBrush cardShape = new CardBrush(2);
}
