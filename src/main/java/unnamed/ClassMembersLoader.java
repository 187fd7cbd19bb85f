/*
 * Computes one of three member views of a ClassData, chosen by kind: enum constants keyed by name,
 * nested classes found by reflection, or declared plus inherited members. Each compute() call
 * builds the result again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.sequences.SequencesKt;

/** 类成员加载器：按 kind 计算枚举常量表、嵌套类集合或全部成员。 */
public final class ClassMembersLoader extends Lambda implements ClickCallback {

   public final int kind;
   public final ClassData owner;

   public ClassMembersLoader(ClassData owner, int i) {
      super(0);
      this.kind = i;
      this.owner = owner;
   }

   @Override
   public final Object compute() {
      switch (this.kind) {
         case 0:
            // Keeps only fields that are enum constants, in the order fields() returns them.
            Iterable iterableB = this.owner.classInfo.fields();
            ArrayList arrayList = new ArrayList();
            Iterator it = iterableB.iterator();
            while (it.hasNext()) {
               Object next = it.next();
               FieldMember member = (FieldMember) next;
               if (member.field.isEnumConstant()) {
                  arrayList.add(next);
               }
            }
            // Capacity never drops below 16. The LinkedHashMap keeps field order, and a repeated
            // name keeps its first position but takes the later field as its value.
            int iL = CoreMath.mapCapacity(CollectionUtils.collectionSize(arrayList));
            if (iL < 16) {
               iL = 16;
            }
            Map linkedHashMap = new LinkedHashMap(iL);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
               Object next2 = it2.next();
               linkedHashMap.put(((FieldMember) next2).name(), next2);
            }
            return linkedHashMap;
         case 1:
            Class[] declaredClasses = this.owner.classInfo.klass.getDeclaredClasses();
            Intrinsics.checkNotNullExpressionValue(declaredClasses, "klass.declaredClasses");
            ElementSequence sequence = ArrayUtil.asSequence(declaredClasses);
            ClassFilters filter = ClassFilters.PREDICATE;
            // Classes rejected by PREDICATE are dropped, MAPPER runs on the rest, and null results
            // are discarded before the list is built.
            return SequencesKt.toList(SequenceUtils.asIterable(SequenceUtils.mapNotNull(new FilteringSequence(sequence, false, filter), ClassFilters.MAPPER)));
         default:
            ClassDataBase base = this.owner;
            // Declared members come first, followed by inherited ones.
            return CollectionOps.plus(base.declaredMembers(), (Iterable) base.inheritedMembers());
      }
   }
}
