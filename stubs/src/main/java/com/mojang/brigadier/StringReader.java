// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }

    public void skipWhitespace() { while (canRead() && peek() == ' ') cursor++; }

    /** Reads a run of letters, digits and {@code _ - . + :}; fails if there is none. */
    public String readWord() throws CommandSyntaxException {
        // Brigadier's unquoted strings allow only ASCII letters, digits and _ - . +, without ':'.
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) || "_-.+:".indexOf(peek()) >= 0)) cursor++;
        if (cursor == start) throw new CommandSyntaxException("Expected a word", this);
        return string.substring(start, cursor);
    }

    /** Reads everything up to the next space (or the end). */
    public String readToken() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }
}
