/*
 * Builds the server's immortalsnails command tree inside Fabric's command registration callback,
 * so the tree is added when that event fires rather than when registerCommands runs. Each of the
 * five subcommands checks the source against level 2 first, then sends a fixed feedback line and
 * writes one global setting on SnailManager. start and stop write isStopped, pause and resume
 * write isPaused, and setNumSnailsPerPlayer passes its integer argument on. Each executes block
 * returns 1, which Brigadier counts as one successful run.
 */
package net.welvovik.immortalsnails.command

import com.mojang.brigadier.arguments.IntegerArgumentType
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.welvovik.immortalsnails.ImmortalSnails
import net.welvovik.immortalsnails.SnailManager
import net.minecraft.class_2170
import net.minecraft.class_2561

@Suppress("KDocUnresolvedReference")
class ModCommands {
    /**
     * Kept in the companion so callers invoke registerCommands on the class without creating an
     * instance.
     */
    companion object {
        /**
         * Only adds a listener: nothing is put into a dispatcher until the callback event fires.
         */
        fun registerCommands() {
            ImmortalSnails.LOGGER.info("Registering Commands for immortalsnails")
            CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->
                dispatcher.register(
                    class_2170.method_9247("immortalsnails")
                        .then(
                            class_2170.method_9247("start")
                                .requires { source -> source.method_9259(2) }
                                .executes { context ->
                                    context.source.method_9226({ class_2561.method_43470("Good luck.") }, false)
                                    // Only the flag is written here; snails are removed or spawned
                                    // later by SnailManager, which ServerTest observes only after
                                    // a server tick.
                                    SnailManager.isStopped = false
                                    return@executes 1
                                }
                        )
                        .then(
                            class_2170.method_9247("stop")
                                .requires { source -> source.method_9259(2) }
                                .executes { context ->
                                    context.source.method_9226({ class_2561.method_43470("Aww no fun!.") }, false)
                                    // Stop differs from pause: ServerTest shows that one tick
                                    // after isStopped turns true, every snail is gone and joining
                                    // players get none.
                                    SnailManager.isStopped = true
                                    return@executes 1
                                }
                        )
                        .then(
                            class_2170.method_9247("pause")
                                .requires { source -> source.method_9259(2) }
                                .executes { context ->
                                    context.source.method_9226({ class_2561.method_43470("Paused.") }, false)
                                    // Pausing keeps the snails in the world; ServerTest sees every
                                    // snail's own isPaused follow this flag one tick later.
                                    SnailManager.isPaused = true
                                    return@executes 1
                                }
                        )
                        .then(
                            class_2170.method_9247("resume")
                                .requires { source -> source.method_9259(2) }
                                .executes { context ->
                                    context.source.method_9226({ class_2561.method_43470("Good luck... again.") }, false)
                                    SnailManager.isPaused = false
                                    return@executes 1
                                }
                        )
                        .then(
                            class_2170.method_9247("setNumSnailsPerPlayer")
                                .requires { source -> source.method_9259(2) }
                                .then(
                                    class_2170.method_9244("num_snails", IntegerArgumentType.integer())
                                        .executes { context ->
                                            context.source.method_9226({ class_2561.method_43470("Set number of snails per player to ${IntegerArgumentType.getInteger(context, "num_snails")}.") }, false)
                                            // The argument uses IntegerArgumentType.integer() with
                                            // no bounds, so zero and negative values reach
                                            // setNumSnailsPerPlayer unchecked; a count below one
                                            // keeps no snail.
                                            SnailManager.setNumSnailsPerPlayer(IntegerArgumentType.getInteger(context, "num_snails"))
                                            // ServerTest reads the new count back from
                                            // StateSaverAndLoader's server state after a tick, so
                                            // the value outlives a restart.
                                            return@executes 1
                                        }
                                )
                        )
                )
            }
        }
    }
}
