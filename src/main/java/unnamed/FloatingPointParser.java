/*
 * Checks whether a string has the shape of a Java floating-point literal before handing it to
 * Double.parseDouble. This lets parseDoubleOrNull return null for bad input.
 * isFloatingPointLiteral scans once with a moving index: trim, sign, hex or decimal mantissa, then
 * exponent and suffix, or one of the words NaN and Infinity.
 */
package unnamed;

public abstract class FloatingPointParser extends StringNumberConversionsBase
{

    // Checks whether s (ignoring surrounding whitespace) is a decimal or hex floating-point literal,
    // including NaN, Infinity and an optional f/d suffix.
    public static final boolean isFloatingPointLiteral(String s)
    {
        int end = s.length() - 1;
        int pos;
        // Characters at or below ' ' count as whitespace at both ends. An empty or all-whitespace
        // string returns false.
        for (pos = 0; pos <= end && s.charAt(pos) <= ' '; pos++) {}
        if (pos > end) {
            return false;
        }
        for (; end > pos && s.charAt(end) <= ' '; end--) {}
        if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        int hex;
        // A lone "0" is accepted at once. "0x" or "0X" switches to hex parsing, because the | 0x20
        // lowercases the letter.
        if (s.charAt(pos) == '0') {
            int afterZero = pos + 1;
            if (afterZero > end) {
                return true;
            }
            if ((s.charAt(afterZero) | 0x20) == 120) {
                pos += 2;
                int cursor;
                for (cursor = pos; cursor <= end; cursor++) {
                    char charAt = s.charAt(cursor);
                    // Subtracting and masking with 0xffff makes chars below '0' wrap to large
                    // values, so one compare tests for 0-9, and the second compare tests for a-f
                    // in either case. For example, 'G' lowercases to 'g', 103 - 97 = 6, and that
                    // ends the run.
                    if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                int hasIntegerDigits = pos != cursor ? 1 : 0;
                if (cursor <= end) {
                    int hasFractionDigits;
                    if (s.charAt(cursor) == '.') {
                        cursor++;
                        int fractionEnd;
                        for (fractionEnd = cursor; fractionEnd <= end; fractionEnd++) {
                            char charAt = s.charAt(fractionEnd);
                            if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = cursor != fractionEnd ? 1 : 0;
                        cursor = fractionEnd;
                    } else {
                        hasFractionDigits = 0;
                    }
                    // A hex mantissa needs a digit before or after the point and must not end the
                    // string, since the hex branch requires a 'p' exponent. "0x1A" runs to the end
                    // and returns false, while "0x1p3" stops at 'p' and continues.
                    if (hasIntegerDigits != 0 || hasFractionDigits != 0) {
                        pos = cursor;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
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
            int cursor;
            for (cursor = pos; cursor <= end && (s.charAt(cursor) - 48 & 0xffff) < 10; cursor++) {}
            int hasIntegerDigits = pos != cursor ? 1 : 0;
            if (cursor > end) {
                pos = cursor;
            } else {
                int hasFractionDigits;
                if (s.charAt(cursor) == '.') {
                    cursor++;
                    for (pos = cursor; pos <= end && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                    if (cursor != pos) {
                        hasFractionDigits = 1;
                    } else {
                        hasFractionDigits = 0;
                    }
                } else {
                    pos = cursor;
                    hasFractionDigits = 0;
                }
                // With no mantissa digits, only NaN (end two chars past pos) or Infinity (end
                // seven past) is accepted, and the word must start at pos. "-Infinity" has pos 1
                // and end 8, so it matches and pos jumps past the end.
                if (hasIntegerDigits == 0 && hasFractionDigits == 0) {
                    String special;
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringExtensions.indexOf(s, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            // A decimal mantissa that uses up the whole string is complete, for example "12.5".
            if (pos > end) {
                return true;
            }
        }
        int next = pos + 1;
        // The lowercased next char must be 'e' for decimal or 'p' for hex. Otherwise a decimal
        // literal may only end in a single 'f' or 'd': "1.5f" passes and "1.5fx" fails.
        int marker = s.charAt(pos) | 0x20;
        if (marker != (hex != 0 ? 112 : 101)) {
            return hex == 0 && (marker == 102 || marker == 100) && next > end;
        }
        if (next > end) {
            return false;
        }
        // A sign after the exponent marker must be followed by at least one more char, so "1e+"
        // fails.
        if (s.charAt(next) == '+' || s.charAt(next) == '-') {
            next = pos + 2;
            if (next > end) {
                return false;
            }
        }
        for (; next <= end && (s.charAt(next) - 48 & 0xffff) < 10; next++) {}
        if (next > end) {
            return true;
        }
        // After the exponent digits, only a single trailing f or d is allowed: "2e10d" passes and
        // "2e10dd" fails.
        if (next == end) {
            int suffix = s.charAt(next) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }

    public static Double parseDoubleOrNull(String s)
    {
        // getClass throws NullPointerException for a null string before any parsing starts.
        s.getClass();
        try
        {
            // Only strings that passed the shape check are parsed. A NumberFormatException from
            // parseDouble is caught and, like a rejected shape, yields null.
            if(isFloatingPointLiteral(s))
            {
                return Double.parseDouble(s);
            }
        }
        catch(NumberFormatException e) { }
        return null;
    }
}
