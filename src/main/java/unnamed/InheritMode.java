/*
 * Holds the single shared INHERITED visibility, named "inherited" with flag false.
 */
package unnamed;

public final class InheritMode extends Visibility {
    public static final InheritMode INHERITED = new InheritMode("inherited", false);

    public InheritMode(String name, boolean flag) {
        super(name, flag);
    }
}
