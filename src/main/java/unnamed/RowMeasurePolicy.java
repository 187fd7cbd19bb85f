/*
 * Measures and places children in a row, using the horizontal arrangement for spacing and
 * positions; equality and hashing cover it and the vertical alignment. g reads the constraint
 * bounds and arrangement spacing and hands measuring to fp0.j; a wraps the measured placeables in
 * a Wt placement and asks scope.n0 for the result; d lets the arrangement compute positions. b and
 * h give a cross-axis intrinsic for a main-axis size, c and j a main-axis intrinsic for a
 * cross-axis size, and e builds child constraints.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements m00, Xs0 {
    public final a9 horizontalArrangement;
    public final xd verticalAlignment;

    public RowMeasurePolicy(a9 horizontal, xd vertical) {
        this.horizontalArrangement = horizontal;
        this.verticalAlignment = vertical;
    }

    @Override
    public final n00 a(Qf0[] placeables, o00 scope, int[] spaceMap, int mainAxisLayoutSize, int crossAxisLayoutSize) {
        // The placeables, this policy, the cross-axis size and spaceMap go into a Wt block that
        // scope.n0 receives with both layout sizes.
        Wt placement = new Wt(placeables, this, crossAxisLayoutSize, spaceMap, 3);
        return scope.n0(mainAxisLayoutSize, crossAxisLayoutSize, Py.r, placement);
    }

    @Override
    public final int b(nM intrinsicMeasureScope, List intrinsicMeasurables, int constraintSize) {
        // Arrangement spacing is converted through the scope's O; an empty list measures 0.
        int spacing = intrinsicMeasureScope.O(this.horizontalArrangement.a());
        boolean empty = intrinsicMeasurables.isEmpty();
        int result = 0;
        if (!empty) {
            // Unweighted children take their size first; weighted children share what is left.
            int usedSpace = Math.min((intrinsicMeasurables.size() - 1) * spacing, constraintSize);
            int size = intrinsicMeasurables.size();
            int crossAxisMax = 0;
            float totalWeight = 0.0F;
            for (int index = 0; index < size; index++) {
                j00 child = (j00) intrinsicMeasurables.get(index);
                float weight = ap0.w(ap0.v(child));
                if (weight == 0.0F) {
                    // usedSpace starts as the gaps, (n - 1) * spacing capped at the constraint: 3
                    // children, spacing 8, size 100 give 16. Each unweighted child takes its
                    // unbounded main intrinsic up to what is left, so two children wanting 50 get
                    // 50 and then min(50, 34) = 34.
                    int available = constraintSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : constraintSize - usedSpace;
                    int childMainSize = Math.min(child.W(Integer.MAX_VALUE), available);
                    usedSpace += childMainSize;
                    // The cross size is measured at the main size the child actually got.
                    crossAxisMax = Math.max(crossAxisMax, child.e(childMainSize));
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }
            int weightUnitSpace;
            // Space per unit of weight: 0 with no weighted children, unbounded when the constraint
            // is, else the leftover split by total weight; 34 left over weights 1 and 1 gives 17.
            if (totalWeight == 0.0F) {
                weightUnitSpace = 0;
            } else if (constraintSize == Integer.MAX_VALUE) {
                weightUnitSpace = Integer.MAX_VALUE;
            } else {
                weightUnitSpace = Math.round(Math.max(constraintSize - usedSpace, 0) / totalWeight);
            }
            int count = intrinsicMeasurables.size();
            for (int index = 0; index < count; index++) {
                j00 child = (j00) intrinsicMeasurables.get(index);
                float weight = ap0.w(ap0.v(child));
                if (weight > 0.0F) {
                    // Each weighted child is asked for its cross size at round(unit * weight), or
                    // unbounded.
                    crossAxisMax = Math.max(crossAxisMax, child.e(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
                }
            }
            result = crossAxisMax;
        }
        return result;
    }

    @Override
    public final int c(nM intrinsicMeasureScope, List intrinsicMeasurables, int constraintSize) {
        int spacing = intrinsicMeasureScope.O(this.horizontalArrangement.a());
        boolean empty = intrinsicMeasurables.isEmpty();
        int result = 0;
        if (!empty) {
            // Weighted children are scaled so that each gets at least its own intrinsic size.
            int size = intrinsicMeasurables.size();
            int maxWeightedUnit = 0;
            int fixedSize = 0;
            float totalWeight = 0.0F;
            for (int index = 0; index < size; index++) {
                j00 child = (j00) intrinsicMeasurables.get(index);
                float weight = ap0.w(ap0.v(child));
                // Every child is measured at the cross-axis size; children with negative weight
                // count toward neither sum.
                int childSize = child.W(constraintSize);
                if (weight == 0.0F) {
                    fixedSize += childSize;
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                    // Largest space any weighted child needs per unit of weight; sizes 30 and 40
                    // at weights 1 and 2 give 30 and 20, so 30.
                    maxWeightedUnit = Math.max(maxWeightedUnit, Math.round(childSize / weight));
                }
            }
            // The unit is multiplied back by the total weight so every weighted child fits: 30 * 3
            // = 90, plus the unweighted sizes, then the n - 1 gaps.
            int mainAxisSize = Math.round(maxWeightedUnit * totalWeight) + fixedSize;
            result = (intrinsicMeasurables.size() - 1) * spacing + mainAxisSize;
        }
        return result;
    }

    @Override
    public final void d(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, o00 scope) {
        NR layoutDirection = scope.getLayoutDirection();
        // The arrangement writes each child's main-axis position into mainAxisPositions for the
        // scope's layout direction.
        this.horizontalArrangement.J(scope, mainAxisLayoutSize, childrenMainAxisSize, layoutDirection, mainAxisPositions);
    }

    @Override
    public final long e(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean bounded) {
        long constraints;
        if (!bounded) {
            // When not bounded, main bounds pass through unchanged and the cross axis runs from 0
            // to crossAxisMax.
            constraints = MutexFactory.d(mainAxisMin, mainAxisMax, 0, crossAxisMax);
        } else {
            // Main-axis sizes are capped before the constraints are built.
            int min = Math.min(mainAxisMin, 262142);
            int unbounded = Integer.MAX_VALUE;
            int max;
            // An unbounded main maximum stays unbounded rather than being capped.
            if (mainAxisMax == Integer.MAX_VALUE) {
                max = Integer.MAX_VALUE;
            } else {
                max = Math.min(mainAxisMax, 262142);
            }
            // The cross limit comes from MutexFactory.i of the capped maximum, or of the capped
            // minimum when the maximum is unbounded; the cross maximum is the smaller of that
            // limit and crossAxisMax unless crossAxisMax is unbounded.
            int crossLimit = MutexFactory.i(max == Integer.MAX_VALUE ? min : max);
            int crossMax = crossAxisMax != Integer.MAX_VALUE ? Math.min(crossLimit, crossAxisMax) : unbounded;
            constraints = MutexFactory.d(min, max, Math.min(crossLimit, 0), crossMax);
        }
        return constraints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowMeasurePolicy)) {
            return false;
        }
        // Equal only when both fields compare equal through qM.f, matching hashCode, which
        // combines the same two fields.
        RowMeasurePolicy policy = (RowMeasurePolicy) other;
        a9 comparer = policy.horizontalArrangement;
        if (!qM.f(this.horizontalArrangement, comparer)) {
            return false;
        }
        if (!qM.f(this.verticalAlignment, policy.verticalAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int f(Qf0 placeable) {
        return placeable.s;
    }

    @Override
    public final n00 g(o00 scope, List measurables, long constraints) {
        int xMin = An.j(constraints);
        int xMax = An.i(constraints);
        int yMin = An.h(constraints);
        int yMax = An.g(constraints);
        int spaceBetweenElements = scope.O(this.horizontalArrangement.a());
        // A fresh Qf0 array with one slot per measurable goes to fp0.j together with the bounds,
        // spacing and count.
        return fp0.j(this, xMin, xMax, yMin, yMax, spaceBetweenElements, scope, measurables, new Qf0[measurables.size()], measurables.size());
    }

    @Override
    public final int h(nM intrinsicMeasureScope, List intrinsicMeasurables, int constraintSize) {
        // Same steps as b, except each child's cross size comes from Y instead of e.
        int spacing = intrinsicMeasureScope.O(this.horizontalArrangement.a());
        boolean empty = intrinsicMeasurables.isEmpty();
        int result = 0;
        if (!empty) {
            // Unweighted children take their size first; weighted children share what is left.
            int usedSpace = Math.min((intrinsicMeasurables.size() - 1) * spacing, constraintSize);
            int size = intrinsicMeasurables.size();
            int crossAxisMax = 0;
            float totalWeight = 0.0F;
            for (int index = 0; index < size; index++) {
                j00 child = (j00) intrinsicMeasurables.get(index);
                float weight = ap0.w(ap0.v(child));
                if (weight == 0.0F) {
                    int available = constraintSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : constraintSize - usedSpace;
                    int childMainSize = Math.min(child.W(Integer.MAX_VALUE), available);
                    usedSpace += childMainSize;
                    crossAxisMax = Math.max(crossAxisMax, child.Y(childMainSize));
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }
            int weightUnitSpace;
            if (totalWeight == 0.0F) {
                weightUnitSpace = 0;
            } else if (constraintSize == Integer.MAX_VALUE) {
                weightUnitSpace = Integer.MAX_VALUE;
            } else {
                weightUnitSpace = Math.round(Math.max(constraintSize - usedSpace, 0) / totalWeight);
            }
            int count = intrinsicMeasurables.size();
            for (int index = 0; index < count; index++) {
                j00 child = (j00) intrinsicMeasurables.get(index);
                float weight = ap0.w(ap0.v(child));
                if (weight > 0.0F) {
                    crossAxisMax = Math.max(crossAxisMax, child.Y(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
                }
            }
            result = crossAxisMax;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.horizontalArrangement.hashCode() * 31 + this.verticalAlignment.hashCode();
    }

    @Override
    public final int i(Qf0 placeable) {
        return placeable.r;
    }

    @Override
    public final int j(nM intrinsicMeasureScope, List intrinsicMeasurables, int constraintSize) {
        // Same steps as c, except each child is measured with S instead of W.
        int spacing = intrinsicMeasureScope.O(this.horizontalArrangement.a());
        boolean empty = intrinsicMeasurables.isEmpty();
        int result = 0;
        if (!empty) {
            // Weighted children are scaled so that each gets at least its own intrinsic size.
            int size = intrinsicMeasurables.size();
            int maxWeightedUnit = 0;
            int fixedSize = 0;
            float totalWeight = 0.0F;
            for (int index = 0; index < size; index++) {
                j00 child = (j00) intrinsicMeasurables.get(index);
                float weight = ap0.w(ap0.v(child));
                int childSize = child.S(constraintSize);
                if (weight == 0.0F) {
                    fixedSize += childSize;
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                    maxWeightedUnit = Math.max(maxWeightedUnit, Math.round(childSize / weight));
                }
            }
            int mainAxisSize = Math.round(maxWeightedUnit * totalWeight) + fixedSize;
            result = (intrinsicMeasurables.size() - 1) * spacing + mainAxisSize;
        }
        return result;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
