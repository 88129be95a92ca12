// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A decimal number such as {@code -3}, {@code 64.5} or {@code .5}, with no bounds. */
public class DoubleArgumentType implements ArgumentType<Double> {
    private DoubleArgumentType() {}

    /**
     * No bounded overloads or range check, unlike Brigadier's doubleArg(min, max).
     */
    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }

    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readToken();
        // A leading '+' passes here but fails in Brigadier.
        if (word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) return Double.parseDouble(word);
        reader.setCursor(start);
        throw new CommandSyntaxException("Invalid double '" + word + "'", reader);
    }
}
