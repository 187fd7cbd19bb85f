/*
 * Immutable value holding a scene's id, its title and three optional strings. equals, hashCode and
 * toString all cover the same five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** 场景模型 */
public final class Scene {

   public final long id;
   public final String title;
   public final String subQueueType;
   public final String iconUrl;
   public final String cutoverToast;

   /**
    * Argument order differs from field order: the id comes last, and only the title is checked for
    * null.
    */
   public Scene(String str, String str2, String str3, String str4, long j) {
      Intrinsics.checkNotNullParameter(str, "title");
      this.id = j;
      this.title = str;
      this.subQueueType = str2;
      this.iconUrl = str3;
      this.cutoverToast = str4;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Scene)) {
         return false;
      }
      Scene scene = (Scene) obj;
      if (this.id != scene.id) {
         return false;
      }
      // Strings are compared with null-safe equality, so two null values count as equal.
      if (!Intrinsics.areEqual(this.title, scene.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subQueueType, scene.subQueueType)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.iconUrl, scene.iconUrl)) {
         return false;
      }
      return Intrinsics.areEqual(this.cutoverToast, scene.cutoverToast);
   }

   @Override
   public final int hashCode() {
      // MiscUtils.hashString combines the title and the id. Each optional string then adds its
      // hash, or 0 when it is null, with a multiply by 31 between fields, which keeps equal scenes
      // hashing equally.
      int iHashString = MiscUtils.hashString(this.title, Long.hashCode(this.id) * 31, 31);
      String str = this.subQueueType;
      int iHashCode = (iHashString + (str == null ? 0 : str.hashCode())) * 31;
      String str2 = this.iconUrl;
      int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
      String str3 = this.cutoverToast;
      return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Produces text such as "Scene(id=7, title=Home, subQueueType=null, ..."; a null field
      // appended here prints as the word null.
      StringBuilder sbR = new StringBuilder("Scene(id=");
      sbR.append(this.id);
      sbR.append(", title=");
      sbR.append(this.title);
      sbR.append(", subQueueType=");
      sbR.append(this.subQueueType);
      sbR.append(", iconUrl=");
      sbR.append(this.iconUrl);
      sbR.append(", cutoverToast=");
      return ComposeRuntime.appendClosing(sbR, this.cutoverToast, ")");
   }
}
