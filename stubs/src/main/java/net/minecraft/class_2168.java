// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, at what permission level, and where feedback goes.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final int level;
    private final Consumer<String> output;

    public class_2168(MinecraftServer server, int level, Consumer<String> output) {
        this.server = server; this.level = level; this.output = output;
    }

    public MinecraftServer getServer() { return server; }
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * broadcastToOps is ignored; Minecraft can also send the feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get().getString()); }
}
