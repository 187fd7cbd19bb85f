/*
 * Supplies one value for a PropertyHolder, chosen by kind. Kind 0 resolves the owner with the flag
 * true. Any other kind returns the container descriptor's return type, or an error type built from
 * that descriptor when the return type is null.
 */
package unnamed;

/** 按 kind 计算所属对象的值：0 直接解析，其它情况取返回类型，缺失时生成错误类型。 */
public final class ValueProvider extends Lambda implements ClickCallback {

   public final int kind;
   public final PropertyHolder owner;

   public ValueProvider(PropertyHolder owner, int i) {
      super(0);
      this.kind = i;
      this.owner = owner;
   }

   @Override
   public final Object compute() {
      switch (this.kind) {
         case 0:
            return Launcher.resolve(this.owner, true);
         default:
            DeclarationHolder holder = this.owner;
            TypeRef resolved = holder.container().descriptor().returnType();
            // On this path the result is never null, because a missing return type is replaced by
            // the error type.
            return resolved == null ? ErrorLogger.errorType(holder.container().descriptor(), Alignments.DEFAULT) : resolved;
      }
   }
}
