/*
 * Builds option sets for matching JSON string tokens. Each input is encoded as a quoted JSON
 * string, the opening quote is dropped, and the remaining bytes, ending in the closing quote, go
 * into a trie. of delegates the quoting to JsonStringWriter, while ofEscaped performs the escaping
 * inline.
 */
package unnamed;

import java.io.IOException;

public final class StringOptions {
    /**
     * A copy of the caller's strings in input order, alongside the trie built from their encoded
     * forms.
     */
    public final String[] strings;
    public final Trie trie;

    public StringOptions(String[] strings, Trie trie) {
        this.strings = strings;
        this.trie = trie;
    }

    public static StringOptions of(String... strings) {
        try {
            // Lets the IOException catch compile when no call declares it.
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStrings = new ByteString[strings.length];
            Buffer2 buffer = new Buffer2();
            for (int i = 0; i < strings.length; i++) {
                JsonStringWriter.writeQuoted(buffer, strings[i]);
                // Skip the leading quote; the option keeps the rest.
                buffer.readByte();
                // Reading every buffered byte empties the shared buffer, so each string starts
                // fresh.
                byteStrings[i] = buffer.readByteString(buffer.size);
            }
            return new StringOptions((String[]) strings.clone(), MathUtil.buildTrie(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static StringOptions ofEscaped(String... strings) {
        try {
            // Lets the IOException catch compile when no call declares it.
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStrings = new ByteString[strings.length];
            Buffer2 buffer = new Buffer2();
            for (int i = 0; i < strings.length; i++) {
                String string = strings[i];
                String[] escapes = JsonEscaping.escapes;
                // Byte 34 is the double quote that opens the encoded string.
                buffer.writeByte(34);
                int length = string.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char charAt = string.charAt(index);
                    String replacement;
                    if (charAt < '\u0080') {
                        // ASCII characters look up the escape table. A null entry means the
                        // character is not escaped and stays part of the pending run.
                        replacement = escapes[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (charAt != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // The unescaped run since the last escape is flushed before the replacement,
                    // so runs are copied in bulk rather than per character.
                    if (last < index) {
                        buffer.writeUtf8Range(string, last, index);
                    }
                    buffer.writeUtf8(replacement);
                    last = index + 1;
                }
                // Copies the trailing run after the last escape.
                if (last < length) {
                    buffer.writeUtf8Range(string, last, length);
                }
                buffer.writeByte(34);
                // Skip the leading quote; the option keeps the rest.
                buffer.readByte();
                // For example, "id" is buffered as quote, i, d, quote, and after the leading quote
                // is dropped it is stored as i, d, quote.
                byteStrings[i] = buffer.readByteString(buffer.size);
            }
            return new StringOptions((String[]) strings.clone(), MathUtil.buildTrie(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
