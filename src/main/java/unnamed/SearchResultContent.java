/*
 * Draws one of two search-screen messages as a Function2 content lambda, picked by the
 * constructor's mode, in SecondaryTextColor at size 14. When p2 & 3 equals 2 and composer.F()
 * returns true, either mode calls composer.U() and draws nothing. Otherwise mode 0 shows the
 * state's error text and any other mode a fixed message with the state's query spliced in; both
 * return UnitValue.instance.
 */
package unnamed;

public final class SearchResultContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final ObservableValue state;

    public SearchResultContent(ObservableValue state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) p1;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) p2).intValue() & 3) == 2 && composer.F()) {
                    composer.U();
                } else {
                    String error = ((SearchUiState) this.state.getValue()).error;
                    // A null error is shown as an empty string.
                    BF0.b(error == null ? "" : error, null, SearchScreenKt.SecondaryTextColor, fp0.d(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                }
                return UnitValue.instance;
            }
            default: {
                UiComposer composer = (UiComposer) p1;
                // Same skip test as mode 0.
                if ((((Number) p2).intValue() & 3) == 2 && composer.F()) {
                    composer.U();
                } else {
                    TextComposables.Text("\u6ca1\u6709\u627e\u5230\u300c" + ((SearchUiState) this.state.getValue()).query
                            + "\u300d\u76f8\u5173\u7ed3\u679c", null, SearchScreenKt.SecondaryTextColor, TextUnits.sp(14), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                }
                return UnitValue.instance;
            }
        }
    }
}
