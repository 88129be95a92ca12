package net.welvovik.immortalsnails

import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.class_1937
import net.minecraft.class_2168
import net.minecraft.class_3218
import net.minecraft.server.Main
import net.minecraft.server.MinecraftServer
import net.welvovik.immortalsnails.entity.custom.SnailEntity

/**
 * The mod registers into global registries, so the launcher loads it once per JVM; each test then gets a new server on a
 * new world folder.
 */
object TestHost {
    /** The server the launcher opened when it loaded the mod. */
    val server: MinecraftServer = Main.launch(Files.createTempDirectory("snails"))

    /**
     * Each call gives a new server. Passing the folder of one that was stopped is how a restart is
     * simulated.
     */
    fun newServer(dir: Path = Files.createTempDirectory("snails")): MinecraftServer = MinecraftServer(dir)

    fun overworld(server: MinecraftServer): class_3218 = server.method_3847(class_1937.field_25179)

    /**
     * Gathered across every world the server lists, so callers pick snails by world themselves.
     */
    fun snails(server: MinecraftServer): List<SnailEntity> =
        server.method_3738().flatMap { world -> world.getEntities().filterIsInstance<SnailEntity>().filter { it.method_5805() } }

    fun tick(server: MinecraftServer, n: Int = 1) = repeat(n) { server.tick() }

    /** A command source at the given permission level whose feedback lands in the list. */
    fun source(server: MinecraftServer, level: Int, feedback: MutableList<String>) = class_2168(server, level) { feedback.add(it) }
}
