/*
 * Gives a package fragment a DeclarationScope whose toString prints the fragment, then ": ", then
 * the key set of its entries map, read through the lazy holder entriesLazy.
 */
package unnamed;

import java.util.Map;

/** 包片段的作用域包装，toString 输出包片段及其条目键。 */
public final class PackageFragmentName implements DeclarationScope {

   public final PackageFragment packageFragment;

   public PackageFragmentName(PackageFragment packageFragment) {
      Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
      this.packageFragment = packageFragment;
   }

   @Override
   public final String toString() {
      PackageFragment fragment = this.packageFragment;
      return fragment + ": " + ((Map) LazyValues.getValue(fragment.entriesLazy, PackageFragment.DELEGATED_PROPERTIES[0])).keySet();
   }
}
