/*
 * Declares a four-argument Kotlin function type returning Object from transform.
 */
package unnamed;

public interface QuadMapper extends kotlin.Function {
    Object transform(Object obj, Object obj2, Object obj3, Object obj4);
}
