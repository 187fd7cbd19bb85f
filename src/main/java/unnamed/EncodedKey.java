/*
 * Runtime-visible annotation holding a string value plus an encoded flag, false unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedKey {
    String value();

    boolean encoded() default false;
}
