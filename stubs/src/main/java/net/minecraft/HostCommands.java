// The host's own console commands (tp, setblock, summon, give, list), for setting up the snail's surroundings from the launcher.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public final class HostCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Coordinates are plain numbers, with no ~ or ^ forms as in Minecraft, and the dimension
        // word has no counterpart in Minecraft's tp.
        dispatcher.register(class_2170.method_9247("tp").then(word("player").then(xyz(
            c -> teleport(c, "overworld"), word("dimension").executes(c -> teleport(c, StringArgumentType.getString(c, "dimension")))))));
        dispatcher.register(class_2170.method_9247("setblock").then(class_2170.method_9244("x", IntegerArgumentType.integer())
            .then(class_2170.method_9244("y", IntegerArgumentType.integer()).then(class_2170.method_9244("z", IntegerArgumentType.integer())
                .then(word("block").executes(HostCommands::setBlock))))));
        dispatcher.register(class_2170.method_9247("summon").then(word("type").then(xyz(
            c -> summon(c, null), word("owner").executes(c -> summon(c, StringArgumentType.getString(c, "owner")))))));
        dispatcher.register(class_2170.method_9247("give").then(word("player").then(word("item")
            .executes(c -> give(c, 1))
            .then(class_2170.method_9244("count", IntegerArgumentType.integer()).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        dispatcher.register(class_2170.method_9247("list").executes(HostCommands::list));
    }

    private static ArgumentBuilder<class_2168, ?> word(String name) { return class_2170.method_9244(name, StringArgumentType.word()); }

    private static ArgumentBuilder<class_2168, ?> xyz(com.mojang.brigadier.Command<class_2168> command, ArgumentBuilder<class_2168, ?> optional) {
        return class_2170.method_9244("x", DoubleArgumentType.doubleArg()).then(class_2170.method_9244("y", DoubleArgumentType.doubleArg())
            .then(class_2170.method_9244("z", DoubleArgumentType.doubleArg()).executes(command).then(optional)));
    }

    private static class_243 pos(CommandContext<class_2168> c) {
        return new class_243(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z"));
    }

    private static class_3222 player(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_3222 player = c.getSource().getServer().method_3760().method_14566(StringArgumentType.getString(c, "player"));
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }

    private static void say(CommandContext<class_2168> c, String text) { c.getSource().method_9226(() -> class_2561.method_43470(text), false); }

    private static int teleport(CommandContext<class_2168> c, String dimension) throws CommandSyntaxException {
        class_3222 player = player(c);
        class_3218 world = null;
        for (class_3218 w : c.getSource().getServer().method_3738())
            if (w.method_27983().method_29177().equals(new class_2960(dimension))) world = w;
        if (world == null) throw new CommandSyntaxException("Unknown dimension " + dimension);
        world.teleportHere(player, new class_5454(pos(c), class_243.field_1353, player.method_36454(), 0));
        say(c, "Teleported " + player);
        return 1;
    }

    private static int setBlock(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_2248 block = class_2248.byName(StringArgumentType.getString(c, "block"));
        if (block == null) throw new CommandSyntaxException("Unknown block " + StringArgumentType.getString(c, "block"));
        class_2338 pos = new class_2338(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
        // Always the world under class_1937.field_25179, not the source's world as in Minecraft's
        // setblock.
        c.getSource().getServer().method_3847(class_1937.field_25179).method_8501(pos, block.getDefaultState());
        say(c, "Changed the block at " + pos + " to " + block);
        return 1;
    }

    private static int summon(CommandContext<class_2168> c, String ownerName) throws CommandSyntaxException {
        MinecraftServer server = c.getSource().getServer();
        class_1299<?> type = class_7923.field_41177.get(new class_2960(StringArgumentType.getString(c, "type")));
        if (type == null || type == class_1299.PLAYER) throw new CommandSyntaxException("Unknown entity " + StringArgumentType.getString(c, "type"));
        class_3218 world = server.method_3847(class_1937.field_25179);
        class_1297 entity = type.method_5883(world);
        entity.method_33574(pos(c));
        if (ownerName != null && entity instanceof class_1676 projectile) {
            projectile.setOwner(server.method_3760().method_14566(ownerName));
        }
        world.method_8649(entity);
        say(c, "Summoned new " + entity);
        return 1;
    }

    private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        class_3222 player = player(c);
        class_1792 item = class_7923.field_41178.get(new class_2960(StringArgumentType.getString(c, "item")));
        if (item == null) throw new CommandSyntaxException("Unknown item " + StringArgumentType.getString(c, "item"));
        // A full inventory fails the command; Minecraft's give drops what doesn't fit instead.
        if (!player.method_31548().insert(new class_1799(item, count))) throw new CommandSyntaxException("Inventory full");
        say(c, "Gave " + count + " " + item + " to " + player.name);
        return 1;
    }

    private static int list(CommandContext<class_2168> c) {
        // Every entity in every world is listed; Minecraft's list names only online players.
        for (class_3218 world : c.getSource().getServer().method_3738())
            for (class_1297 e : world.getEntities()) {
                StringBuilder line = new StringBuilder(e.toString());
                if (e instanceof class_1308 mob) line.append(" target=").append(mob.method_5968() instanceof class_1657 p ? p.name : mob.method_5968());
                if (e instanceof class_1309 living) line.append(String.format(" health=%.1f air=%d", living.getHealth(), living.method_5669()));
                line.append(" onGround=").append(e.method_24828()).append(" noGravity=").append(e.method_5740());
                line.append(" tracked=").append(e.field_6011.describe());
                say(c, line.toString());
            }
        return 1;
    }
}
