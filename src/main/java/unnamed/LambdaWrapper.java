/*
 * Packs six one-argument function bodies into one class, and invoke chooses one by variant.
 * receiver, state, extra and value hold different types in each variant, and each body casts them
 * to the types it expects. The two constructors fill the same fields, with their parameters in a
 * different order.
 */
package unnamed;

import java.io.Serializable;

public final class LambdaWrapper extends LambdaBase implements UnaryFunction {
    /**
     * Variant 0 records derived-state reads, 1 places a horizontally scrolled child, 2 and 4 run
     * focus searches, 3 places a row of children, and any other value places a vertically scrolled
     * child.
     */
    public final int variant;
    public final Object receiver;
    public final Object state;
    public final Object extra;
    public final int value;

    public LambdaWrapper(int value, int variant, Object receiver, Object state, Object extra) {
        super(1);
        this.variant = variant;
        this.receiver = receiver;
        this.state = state;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // A derived calculation that reads its own state would depend on itself, so it
                // fails at once.
                if (obj == ((ComputedState) this.receiver)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself".toString());
                }
                if (obj instanceof TrackedState) {
                    IntHolder depth = (IntHolder) this.state;
                    // The stored depth is limit, or the entry already in the table if that is
                    // smaller. With depth 5 and value 2 the limit is 3: an absent entry becomes 3,
                    // and an existing entry of 1 stays 1.
                    int limit = depth.value - this.value;
                    ObjectIntTable table = (ObjectIntTable) this.extra;
                    int index = table.indexOf(obj);
                    table.put(Math.min(limit, index >= 0 ? table.values[index] : Integer.MAX_VALUE), obj);
                }
                return VoidResult.INSTANCE;
            }
            case 1: {
                PlacementContext scope = (PlacementContext) obj;
                HorizontalScrollLayout layout = (HorizontalScrollLayout) this.state;
                int cursorOffset = layout.cursorOffset;
                LayoutResultHolder holder = (LayoutResultHolder) layout.layoutResultProvider.get();
                TextLayoutData layoutData = holder != null ? holder.result : null;
                MeasuredChild child = (MeasuredChild) this.extra;
                int childWidth = child.width;
                // Only the horizontal variant passes the RTL flag to the cursor-rectangle
                // computation. The vertical variant always passes false.
                boolean rtl = ((MeasuringScope) this.receiver).getLayoutDirection() == Direction.Rtl;
                Bounds cursorRect = ScrollerGeometry.cursorRect((MeasuringScope) this.receiver, cursorOffset, layout.transformedText, layoutData, rtl, childWidth);
                Axis axis = Axis.Horizontal;
                int value = this.value;
                int width = child.width;
                ScrollerPosition position = layout.scrollerPosition;
                // The scroller position is updated from the cursor rectangle, this.value and the
                // child's width. The child is then placed at the negative offset, so an offset of
                // 30 puts it at x = -30.
                position.update(axis, cursorRect, value, width);
                PlacementContext.placeRelative(scope, child, Math.round(-position.offset.floatValue()), 0);
                return VoidResult.INSTANCE;
            }
            case 2: {
                BeyondBoundsScope scope = (BeyondBoundsScope) obj;
                FocusTarget focusTarget = (FocusTarget) this.state;
                boolean found = PainterHelper.searchChildren((FocusTarget) this.receiver, focusTarget, this.value, (SearchCallback) this.extra);
                Boolean result = Boolean.valueOf(found);
                // Returns the Boolean result when a target was found or no more content can be
                // brought in. Otherwise it returns null.
                if (found || !scope.hasMoreContent()) {
                    return result;
                }
                return null;
            }
            case 3: {
                PlacementContext scope = (PlacementContext) obj;
                // The placeables array and the x positions in extra are indexed in the same order
                // by position.
                MeasuredChild[] placeables = (MeasuredChild[]) this.receiver;
                int position = 0;
                for (MeasuredChild child : placeables) {
                    int next = position + 1;
                    // A null entry in the array throws here, before it can be placed.
                    NullChecks.checkNotNull(child);
                    Object parentData = child.parentData();
                    ChildLayoutData layoutData = parentData instanceof ChildLayoutData ? (ChildLayoutData) parentData : null;
                    RowLayoutPolicy policy = (RowLayoutPolicy) this.state;
                    ChildAlignment alignment = layoutData != null ? layoutData.alignment : null;
                    int size = this.value;
                    // The child's own alignment, from its parent data, takes precedence over the
                    // policy's vertical alignment. Both are given the free space value -
                    // child.height, so value 100 and height 40 pass 60.
                    int offset = alignment != null ? alignment.align(size - child.height, Direction.Ltr) : policy.verticalAlignment.align(0, size - child.height);
                    PlacementContext.place(scope, child, ((int[]) this.extra)[position], offset);
                    position = next;
                }
                return VoidResult.INSTANCE;
            }
            case 4: {
                BeyondBoundsScope scope = (BeyondBoundsScope) obj;
                Bounds bounds = (Bounds) this.state;
                SearchCallback callback = (SearchCallback) this.extra;
                FocusTarget focusTarget = (FocusTarget) this.receiver;
                // Same contract as variant 2, except the search runs in a direction from the given
                // bounds.
                boolean found = ResultUtils.searchInDirection(this.value, callback, focusTarget, bounds);
                Boolean result = Boolean.valueOf(found);
                if (found || !scope.hasMoreContent()) {
                    return result;
                }
                return null;
            }
            default: {
                PlacementContext scope = (PlacementContext) obj;
                VerticalScrollLayout layout = (VerticalScrollLayout) this.state;
                int cursorOffset = layout.cursorOffset;
                LayoutResultHolder holder = (LayoutResultHolder) layout.layoutResultProvider.get();
                TextLayoutData layoutData = holder != null ? holder.result : null;
                MeasuredChild child = (MeasuredChild) this.extra;
                int childWidth = child.width;
                TransformedTextData text = layout.transformedText;
                // Mirrors the horizontal case on the vertical axis: no RTL flag, the child's
                // height as the extent, and placement at y = -offset.
                Bounds cursorRect = ScrollerGeometry.cursorRect((MeasuringScope) this.receiver, cursorOffset, text, layoutData, false, childWidth);
                Axis axis = Axis.Vertical;
                int value = this.value;
                int height = child.height;
                ScrollerPosition position = layout.scrollerPosition;
                position.update(axis, cursorRect, value, height);
                PlacementContext.placeRelative(scope, child, 0, Math.round(-position.offset.floatValue()));
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the first constructor. Only the parameter order differs, with extra
     * typed as Serializable.
     */
    public LambdaWrapper(Object receiver, Object state, int value, Serializable extra, int variant) {
        super(1);
        this.variant = variant;
        this.receiver = receiver;
        this.state = state;
        this.value = value;
        this.extra = extra;
    }
}
