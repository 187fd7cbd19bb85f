/*
 * Implements SessionTracker while declaring no fields or methods.
 */
package unnamed;

public final class EmptyMarker implements SessionTracker {}
