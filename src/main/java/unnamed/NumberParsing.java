/*
 * Checks a string against the Java floating-point literal grammar before parsing it, so malformed
 * text yields null. isValidFloat trims characters at or below a space, accepts one sign, then
 * reads either a hex form with "0x", hex digits and a mandatory 'p' exponent, or a decimal form
 * with digits, an optional fraction, optional 'e' exponent and optional 'f'/'d' suffix. "NaN" and
 * "Infinity" are also accepted. parseFloatOrNull runs that check first and still catches any
 * NumberFormatException from Float.parseFloat.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NumberParsing {
    public static final boolean isValidFloat(String str) {
        int length = str.length();
        boolean valid = true;
        int end = length - 1;
        int pos;
        // Skip leading and trailing whitespace
        for (pos = 0; pos <= end && str.charAt(pos) <= ' '; pos++) {
        }
        if (pos > end) {
            return false;
        }
        for (; end > pos && str.charAt(end) <= ' '; end--) {
        }
        // One leading sign is allowed, also before NaN and Infinity, e.g. "-Infinity".
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        int hex;
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            // A lone "0" (after optional sign) is complete and valid.
            if (next > end) {
                return true;
            }
            // OR-ing 0x20 folds ASCII upper case to lower case, so 120 matches both 'x' and 'X'.
            if ((str.charAt(next) | 0x20) == 120) {
                pos += 2;
                int scan;
                for (scan = pos; scan <= end; scan++) {
                    char ch = str.charAt(scan);
                    // Subtracting and masking to 16 bits makes any character below the range wrap
                    // to a large value, so one unsigned compare tests "digit"; e.g. '/' (47) gives
                    // 65535. The second test does the same for 'a'..'f' in either case.
                    if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                int hasIntegerDigits = pos != scan ? 1 : 0;
                // Hex text that ends right after its digits, like "0x1", is rejected: the hex form
                // needs a 'p' exponent.
                if (scan <= end) {
                    int hasFractionDigits;
                    if (str.charAt(scan) == '.') {
                        scan++;
                        for (pos = scan; pos <= end; pos++) {
                            char ch = str.charAt(pos);
                            if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        if (scan != pos) {
                            hasFractionDigits = 1;
                        } else {
                            hasFractionDigits = 0;
                        }
                    } else {
                        pos = scan;
                        hasFractionDigits = 0;
                    }
                    // At least one hex digit is required on one side of the point, so "0x." or
                    // "0x.p1" fail.
                    if (hasIntegerDigits == 0 && hasFractionDigits == 0) {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // Reaching the end here means no 'p' followed, which the hex form does not allow.
                if (pos == -1 || pos > end) {
                    return false;
                }
                hex = 1;
            } else {
                hex = 0;
            }
        } else {
            hex = 0;
        }
        if (hex == 0) {
            int scan;
            for (scan = pos; scan <= end && (str.charAt(scan) - 48 & 0xffff) < 10; scan++) {
            }
            int hasIntegerDigits = pos != scan ? 1 : 0;
            // Digits running to the end, as in "42", set pos past end and return true below.
            if (scan > end) {
                pos = scan;
            } else {
                int hasFractionDigits;
                if (str.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= end && (str.charAt(pos) - 48 & 0xffff) < 10; pos++) {
                    }
                    if (scan != pos) {
                        hasFractionDigits = 1;
                    } else {
                        hasFractionDigits = 0;
                    }
                } else {
                    pos = scan;
                    hasFractionDigits = 0;
                }
                // With no digits at all, the rest must be exactly "NaN" (three characters) or
                // "Infinity" (eight), matched case-sensitively at pos with nothing after it.
                if (hasIntegerDigits == 0 && hasFractionDigits == 0) {
                    String special;
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringsKt.indexOf(str, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }
        // Exponent ('p' for hex, 'e' for decimal) or a trailing 'f'/'d' suffix
        int expPos = pos + 1;
        // pos now sits on the first character after the mantissa; 112 is 'p' and 101 is 'e' after
        // case folding.
        int marker = str.charAt(pos) | 0x20;
        if (marker != (hex != 0 ? 112 : 101)) {
            // A non-exponent character is valid only for the decimal form, only as 'f' or 'd', and
            // only as the last character, e.g. "1.5f" or "2D".
            return hex != 0 || marker != 102 && marker != 100 || expPos <= end ? false : valid;
        }
        if (expPos > end) {
            return false;
        }
        // An exponent sign must be followed by at least one more character.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > end) {
                return false;
            }
        }
        for (; expPos <= end && (str.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {
        }
        if (expPos > end) {
            return true;
        }
        // One trailing character after the exponent digits is accepted only if it is an 'f' or 'd'
        // suffix, as in "1e5f".
        if (expPos == end) {
            int suffix = str.charAt(expPos) | 0x20;
            return suffix != 102 && suffix != 100 ? false : valid;
        }
        return false;
    }

    public static Float parseFloatOrNull(String str) {
        // Rejects a null receiver before any parsing.
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // The grammar check turns the common malformed cases into null without throwing; the
            // catch still maps anything Float.parseFloat rejects to null.
            if (!isValidFloat(str)) {
                return null;
            }
            return Float.valueOf(Float.parseFloat(str));
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
