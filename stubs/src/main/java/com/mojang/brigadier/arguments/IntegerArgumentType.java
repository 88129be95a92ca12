// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private IntegerArgumentType() {}

    /**
     * No min/max overloads or range check, unlike Brigadier's.
     */
    public static IntegerArgumentType integer() { return new IntegerArgumentType(); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readToken();
        try {
            // A leading '+' passes here but fails in Brigadier.
            if (word.matches("[-+]?\\d+")) return Integer.parseInt(word);
        } catch (NumberFormatException tooBig) { /* reported below */ }
        reader.setCursor(start);
        throw new CommandSyntaxException("Invalid integer '" + word + "'", reader);
    }
}
