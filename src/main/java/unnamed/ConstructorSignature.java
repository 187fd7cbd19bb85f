/*
 * Builds a descriptor string for a reflected constructor. Each parameter type is converted by
 * DescriptorMapper, and the result is wrapped between "<init>(" and ")V", the void return that
 * every constructor has.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorSignature extends Logger2 {

   public final Constructor constructor;

   public ConstructorSignature(Constructor constructor) {
      super();
      Intrinsics.checkNotNullParameter(constructor, "constructor");
      this.constructor = constructor;
   }

   @Override
   public final String getDescriptor() {
      Class[] parameterTypes = this.constructor.getParameterTypes();
      Intrinsics.checkNotNullExpressionValue(parameterTypes, "constructor.parameterTypes");
      return ArrayUtil.joinToString(parameterTypes, "<init>(", ")V", DescriptorMapper.INSTANCE);
   }
}
