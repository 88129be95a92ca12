// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.*;

/** Holds the command tree and runs input against it, word by word from the root. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds a top-level command; registering the same literal again merges its children. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        // This stub returns the node kept in the tree, which after a merge is the earlier one;
        // Brigadier returns the newly built node.
        root.addChild(command.build());
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    /** Walks the input from the root; runs the command of the node it ends on and returns its result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        reader.skipWhitespace();
        while (reader.canRead()) {
            node = step(node, reader, source, arguments);
            reader.skipWhitespace();
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incomplete command", reader);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Matches the next word to a usable child of the node: a literal first, else the first argument that parses. */
    private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandNode<S> literal = node.getChild(reader.readToken());
        if (literal instanceof LiteralCommandNode && literal.canUse(source)) return literal;
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) continue;
            reader.setCursor(start);
            try {
                Object value = argument.getType().parse(reader);
                if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected a space", reader);
                arguments.put(argument.getName(), value);
                return argument;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        reader.setCursor(start);
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command", reader);
    }
}
