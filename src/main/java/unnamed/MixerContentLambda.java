/*
 * Two-argument function object that captures twenty-seven values for a call to Lc0.a and replays
 * that call with the supplied composer each time it is invoked. The constructor stores every
 * argument unchanged in a final field, and invoke derives three int arguments through do0.p before
 * forwarding everything else as captured.
 */
package unnamed;

import kotlin.Unit;

public final class MixerContentLambda extends BR implements UE {
    public final String label;
    public final JE config;
    public final b60 style;
    public final boolean enabled;
    public final boolean readOnly;
    public final YF0 shape;
    public final UE iconContent;
    public final UE titleContent;
    public final UE subtitleContent;
    public final UE trailingContent;
    public final UE prefixContent;
    public final UE suffixContent;
    public final UE helperContent;
    public final boolean flagged;
    public final XM0 options;
    public final NQ leadingSlot;
    public final LQ trailingSlot;
    public final boolean expanded;
    public final int minWidth;
    public final int maxWidth;
    public final Z70 spacing;
    public final jx0 padding;
    public final xE0 textStyle;
    public final int startIndex;
    public final int endIndex;
    public final int flags;
    public final int defaultFlags;

    public MixerContentLambda(String label, JE config, b60 style, boolean enabled, boolean readOnly, YF0 shape,
                               UE iconContent, UE titleContent, UE subtitleContent, UE trailingContent,
                               UE prefixContent, UE suffixContent, UE helperContent, boolean flagged,
                               XM0 options, NQ leadingSlot, LQ trailingSlot, boolean expanded,
                               int minWidth, int maxWidth, Z70 spacing, jx0 padding, xE0 textStyle,
                               int startIndex, int endIndex, int flags, int defaultFlags) {
        // Arity 2 matches invoke's two parameters: the composer and the changed value.
        super(2);
        this.label = label;
        this.config = config;
        this.style = style;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.shape = shape;
        this.iconContent = iconContent;
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.trailingContent = trailingContent;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.helperContent = helperContent;
        this.flagged = flagged;
        this.options = options;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.expanded = expanded;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.spacing = spacing;
        this.padding = padding;
        this.textStyle = textStyle;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The changed argument is cast and unboxed but its value is discarded; only the captured
        // ints feed the flag arguments.
        wm composer = (wm) composerObject;
        ((Number) changed).intValue();
        // Only startIndex gets its lowest bit forced on before do0.p; endIndex and flags pass
        // through do0.p as stored, and defaultFlags reaches Lc0.a with no conversion. For example
        // a startIndex of 6 becomes 7 before the call.
        int p1 = do0.p(this.startIndex | 1);
        int p2 = do0.p(this.endIndex);
        int p3 = do0.p(this.flags);
        jx0 currentPadding = this.padding;
        xE0 currentTextStyle = this.textStyle;
        // Argument order must match the Lc0.a parameter list exactly: the twenty-three captured
        // values, then the composer, then the three derived ints and defaultFlags; swapping two
        // same-typed ones such as minWidth and maxWidth would still compile but pass wrong values.
        Lc0.a(this.label, this.config, this.style, this.enabled,
                this.readOnly, this.shape, this.iconContent, this.titleContent, this.subtitleContent,
                this.trailingContent, this.prefixContent, this.suffixContent, this.helperContent,
                this.flagged, this.options, this.leadingSlot, this.trailingSlot, this.expanded,
                this.minWidth, this.maxWidth, this.spacing, currentPadding, currentTextStyle, composer,
                p1, p2, p3, this.defaultFlags);
        // Every invocation returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
