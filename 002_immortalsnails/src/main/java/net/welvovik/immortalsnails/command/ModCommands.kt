package net.welvovik.immortalsnails.command

import java.util.function.Supplier
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.welvovik.immortalsnails.ImmortalSnails
import net.welvovik.immortalsnails.SnailManager
import net.minecraft.class_2170
import net.minecraft.class_2561

/**
 * The start, stop, pause and resume subcommands each require permission level 2, send their
 * message to the source without broadcasting to operators, and return 1 as the success count.
 */
class ModCommands {
    companion object {
        fun registerCommands() {
            ImmortalSnails.LOGGER.info("Registering Commands for immortalsnails")


            // Registered through the callback, so the tree is rebuilt every time the dispatcher is
            // recreated, not only once at startup.
            CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
                dispatcher.register(
                    class_2170.method_9247("immortalsnails")
                        .then(
                        class_2170.method_9247("start")
                            .requires { it.method_9259(2) }
                            .executes() { context ->
                                context.source.method_9226(Supplier { class_2561.method_43470("Good luck.") }, false)
                                // Start and stop toggle the stopped flag, while pause and resume
                                // toggle a separate paused flag, so the two states are set
                                // independently.
                                SnailManager.setStopped(false)
                                1
                            }
                    )
                        .then(
                        class_2170.method_9247("stop")
                            .requires { it.method_9259(2) }
                            .executes() { context ->
                                context.source.method_9226(Supplier { class_2561.method_43470("Aww no fun!.") }, false)
                                SnailManager.setStopped(true)
                                1
                            }
                    )
                        .then(
                        class_2170.method_9247("pause")
                            .requires { it.method_9259(2) }
                            .executes() { context ->
                                context.source.method_9226(Supplier { class_2561.method_43470("Paused.") }, false)
                                SnailManager.setPaused(true)
                                1
                            }
                    )
                        .then(
                        class_2170.method_9247("resume")
                            .requires { it.method_9259(2) }
                            .executes() { context ->
                                context.source.method_9226(Supplier { class_2561.method_43470("Good luck... again.") }, false)
                                SnailManager.setPaused(false)
                                1
                            }
                    )
                )
            }
        }
    }
}
