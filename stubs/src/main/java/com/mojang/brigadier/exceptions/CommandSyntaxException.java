// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** Bad command input; the message gives the reader's position and marks it in the input with ">>". */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }

    public CommandSyntaxException(String message, StringReader reader) {
        // Brigadier marks the cursor with <--[HERE].
        super(message + " at position " + reader.getCursor() + ": "
                + reader.getString().substring(0, reader.getCursor()) + ">>" + reader.getString().substring(reader.getCursor()));
    }
}
