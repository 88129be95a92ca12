/*
 * A hostile mob that chases one player, chosen by username, and can be hurt only by two damage
 * types. Each tick it resolves that player, decides whether to target them, strikes when close and
 * drags the player's air down while it is submerged. Goals pick how it moves by setting the synced
 * flags. updateNavigation and updateMoveControl then swap between the walking, flying and
 * block-breaking navigators and the two move controls. Probe entities are spawned to test whether
 * the target is reachable and to find teleport spots, and movement is recomputed in method_6091
 * for water, lava, gliding and normal travel.
 */
package net.welvovik.immortalsnails.entity.custom

import kotlin.random.Random
import kotlin.ranges.coerceAtMost

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions
import net.welvovik.immortalsnails.ChunkManager
import net.welvovik.immortalsnails.Helper
import net.welvovik.immortalsnails.entity.ModEntities
import net.welvovik.immortalsnails.entity.ai.goal.SnailFlyTowardsPlayerGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailHandleTrapdoorGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailLandGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailMineTowardsPlayerGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailOpenDoorGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailParachuteGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailPounceAtPlayerGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailPushTNTGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailRedirectProjectilesGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailStartFlyingGoal
import net.welvovik.immortalsnails.entity.ai.goal.SnailTeleportNearTargetGoal
import net.welvovik.immortalsnails.entity.ai.pathing.BlockBreakingNavigation
import net.welvovik.immortalsnails.sound.ModSounds
import net.minecraft.class_128
import net.minecraft.class_1282
import net.minecraft.class_1294
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1313
import net.minecraft.class_1331
import net.minecraft.class_1335
import net.minecraft.class_1366
import net.minecraft.class_1407
import net.minecraft.class_1408
import net.minecraft.class_1409
import net.minecraft.class_148
import net.minecraft.class_1588
import net.minecraft.class_1657
import net.minecraft.class_1890
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_239
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3218
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_3532
import net.minecraft.class_3610
import net.minecraft.class_3959
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.minecraft.class_5454
import net.minecraft.class_7094
import net.minecraft.class_7924
import net.minecraft.class_8110
import net.minecraft.class_8111

/**
 * The targetUsername argument is copied into the synced username on the first tick where that
 * username still equals "Notch", the value registered in method_5693.
 */
class SnailEntity(entityType: class_1299<out class_1588>?, world: class_1937?, targetUsername: String = "ExamplePlayer") : class_1588(entityType, world) {

    private var targetUsername: String = targetUsername
    /**
     * Both damage types are resolved once from the world's damage type registry, so the world must
     * be non-null here; the !! throws otherwise.
     */
    private val outOfWorldDamageType: class_8110
    private val genericKillDamageType: class_8110
    /**
     * Three navigators are kept so that updateNavigation can repoint field_6189 without rebuilding
     * them; method_5965 rebuilds all three for a new world.
     */
    private var normalNavigation: class_1408
    private var flyingNavigation: class_1408
    private var blockBreakingNavigation: class_1408

    init {
        outOfWorldDamageType = class_1282(world!!.method_30349().method_30530(class_7924.field_42534).method_40290(class_8111.field_42347)).method_48792()
        genericKillDamageType = class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(class_8111.field_44869)).method_48792()
        normalNavigation = createNormalNavigation(this, world)
        flyingNavigation = createFlyingNavigation(this, world)
        blockBreakingNavigation = createBlockBreakingNavigation(this, world)
    }

    /**
     * These client-side animation states are started and stopped only by setupAnimationStates.
     */
    val pounceAnimationState: class_7094 = class_7094()
    private var pounceAnimationTimeout = 0
    val flyingAnimationState: class_7094 = class_7094()
    val parachutingAnimationState: class_7094 = class_7094()
    val ticksToWaitForPropellerSound = 4
    /**
     * Starting the counter at the wait value lets the propeller sound play on the very first
     * flying tick.
     */
    var ticksSinceLastPlayedPropellerSound = ticksToWaitForPropellerSound
    /**
     * This holds the age in ticks at which the ambience window last restarted; handleSounds moves
     * it forward once 200 ticks have passed while flying within 8 blocks of the target.
     */
    var ageLastPlayedFlightAmbience = 0
    val flightAmbienceDelay = 200
    /**
     * The probe is respawned only when canPathToPlayer runs with the wait counter at 30 or more,
     * because the counter advances only on those calls.
     */
    private var probe: PathfindingProbeEntity? = null
    private var probeSpawnWaitTime: Int = 0
    private val probeSpawnInterval = 30
    /**
     * The teleport probe follows the same respawn rule as the other probe, but it is driven by
     * teleportNearTarget.
     */
    private var teleportProbe: PathfindingProbeEntity? = null
    private var teleportProbeSpawnWaitTime: Int = 0
    private val teleportProbeSpawnInterval = 30
    /**
     * 300 is the resting value; the counter falls while the snail is submerged and, at -20,
     * triggers a damage hit on the player (see shareTargetAir).
     */
    private var sharedAir = 300

    /**
     * This field is only ever assigned a found player, so it keeps the old player when a later
     * lookup finds nobody.
     */
    var targetPlayer: class_1657? = null

    /**
     * Lower numbers take precedence in the goal selector, so teleporting and trapdoor handling
     * outrank mining, flying and pouncing, and the plain melee goal at 11 comes last.
     */
    override fun method_5959() {
        field_6201.method_6277(0,  SnailTeleportNearTargetGoal(this))
        field_6201.method_6277(1,  SnailHandleTrapdoorGoal(this))
        field_6201.method_6277(2,  SnailPushTNTGoal(this))
        field_6201.method_6277(3,  SnailRedirectProjectilesGoal(this))
        field_6201.method_6277(4,  SnailLandGoal(this))
        field_6201.method_6277(5,  SnailMineTowardsPlayerGoal(this))
        field_6201.method_6277(6,  SnailFlyTowardsPlayerGoal(this))
        field_6201.method_6277(7,  SnailParachuteGoal(this))
        field_6201.method_6277(8,  SnailOpenDoorGoal(this))
        field_6201.method_6277(9,  SnailPounceAtPlayerGoal(this, 0.35f, 30))
        field_6201.method_6277(10, SnailStartFlyingGoal(this))
        field_6201.method_6277(11, class_1366(this, 0.3, true))
    }

    /**
     * Every tracked key must be started here before its getter runs; method_5773 and method_5647
     * both treat the username "Notch" as unset.
     */
    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(POUNCING, false)
        field_6011.method_12784(FLYING, false)
        field_6011.method_12784(PARACHUTING, false)
        field_6011.method_12784(MINING, false)
        field_6011.method_12784(TARGET_PLAYER_USERNAME, "Notch")
        field_6011.method_12784(PAUSED, false)
    }

    override fun method_5773() {
        super.method_5773()

        // Gravity is switched back on every tick the snail is neither flying nor parachuting, so
        // the no-gravity flag cannot outlive those states.
        if (!isFlying && !this.isParachuting) {
            method_5875(false)
        }

        // Chunk loading happens only on the server world, using the current chunk and the value in
        // field_6021.
        if (method_37908() is class_3218) {
            val chunkPos = method_31476()
            val serverWorld = method_37908() as class_3218
            ChunkManager.loadChunksForSnail(chunkPos, serverWorld, field_6021)
        }

        handleSounds()
        if (method_37908().method_8608()) {
            setupAnimationStates()
        }

        // The synced name overrides the constructor name once it is set, for example after loading
        // from NBT.
        if (targetPlayerUsername == "Notch") {
            targetPlayerUsername = targetUsername
        }

        // Resolving the name again every tick picks up a changed username or a player who has
        // rejoined; tryTargetPlayer then decides whether that player may be targeted.
        setTargetedPlayer(targetPlayerUsername)
        tryTargetPlayer()
        attackTarget()
        shareTargetAir()

        if (method_5968() != null && this.isParachuting) {
            faceTarget(method_5968()!!)
        }
    }

    /**
     * Horizontal speed is the velocity with its y part removed. The walking check field_6012 % 50
     * < Random.nextInt(10) fires early in each 50-tick cycle, with falling odds: at remainder 0 it
     * passes for rolls 1 to 9 (9 in 10), at remainder 5 only for rolls 6 to 9 (4 in 10), and never
     * from remainder 9 on.
     */
    private fun handleSounds() {
        if (isFlying && !this.isParachuting
            && field_6012 > ageLastPlayedFlightAmbience + flightAmbienceDelay
            && method_5968() != null
            && method_5739(method_5968()) < 8f)
        {
            ageLastPlayedFlightAmbience = field_6012
        }

        if (!isFlying && !this.isParachuting
            && method_18798().method_1023(0.0, method_18798().field_1351, 0.0).method_1033() > 0.01
            && method_24828()
            && field_6012 % 50 < Random.nextInt(10)) {
            playWalkingSound()
        }

        // The counter is reset to 0 on a play and then incremented each tick, so with a wait of 4
        // the sound plays every 4 ticks; the else branch primes the counter so the next flight
        // starts with a sound.
        if (isFlying && !this.isParachuting && ticksSinceLastPlayedPropellerSound >= ticksToWaitForPropellerSound) {
            ticksSinceLastPlayedPropellerSound = 0
            playPropellerSound()
        } else if (!isFlying || this.isParachuting) {
            ticksSinceLastPlayedPropellerSound = ticksToWaitForPropellerSound
        }
        ticksSinceLastPlayedPropellerSound++
    }

    private fun playPropellerSound() {
        method_37908().method_43129(null, this, ModSounds.SNAIL_PROPELLER, method_5634(), 0.25f, 1.0f)
    }

    private fun playWalkingSound() {
        method_37908().method_43129(null, this, class_3417.field_21074, method_5634(), 0.25f, 1.0f)
    }

    fun playPounceSound() {
        method_37908().method_43129(null, this, ModSounds.SNAIL_POUNCE, method_5634(), 0.25f, 1.0f)
    }

    /**
     * A probe spawned on the player's block runs away from the player. Once the end of its current
     * path is farther than minDistanceFromTarget from the player, measured by method_35494, the
     * snail is teleported there through FabricDimensions into the player's world, with zero
     * velocity and zero rotation. A null path or path end means there is no teleport on this call.
     */
    fun teleportNearTarget(minDistanceFromTarget: Double) {
        if (method_37908() !is class_3218) return

        // With no target player the method returns before touching the probe or its counter.
        val targetPos = targetPlayer?.method_24515() ?: return
        val targetWorld = targetPlayer?.method_37908() ?: return

        // Spawn a probe entity at the player's position that paths away from the player
        if (teleportProbe == null || teleportProbeSpawnWaitTime >= teleportProbeSpawnInterval) {
            val spawnPos = Helper.blockPosToEntityPos(targetPos)

            // The old probe is discarded before it is replaced, so at most one teleport probe per
            // snail exists at a time.
            teleportProbe?.method_31472()
            teleportProbe = PathfindingProbeEntity(ModEntities.PATHFINDING_PROBE, targetWorld)
            teleportProbe!!.method_23327(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350)
            teleportProbe!!.setRunFromTarget(true)
            targetWorld.method_8649(teleportProbe)
            teleportProbeSpawnWaitTime = 0
        }
        teleportProbeSpawnWaitTime++
        teleportProbe!!.resetDiscardTickCounter()
        teleportProbe!!.method_5980(targetPlayer)
        val path = teleportProbe!!.method_5942().method_6345()
        val canTeleport = path != null && path.method_45() != null && path.method_45()!!.method_35494(targetPos) > minDistanceFromTarget

        if (canTeleport) {
            val teleportTarget = class_5454(path!!.method_45()!!.method_35496(), class_243.field_1353, 0.0F, 0.0F)
            FabricDimensions.teleport(this, targetWorld as class_3218, teleportTarget)
        }
    }

    /**
     * This looks the name up in the server's player list; an unknown name leaves targetPlayer
     * unchanged, and on the client nothing happens.
     */
    fun setTargetedPlayer(username: String) {
        if (method_37908() is class_3218) {
            val serverWorld = method_37908() as class_3218
            val player = serverWorld.method_8503().method_3760().method_14566(username)
            if (player != null) {
                targetPlayer = player
            }
        }
    }

    /**
     * The target is cleared rather than left alone when the player is invisible, in spectator or
     * creative mode, or in another dimension, or when the snail is paused. It is taken up again on
     * the first tick none of these apply.
     */
    private fun tryTargetPlayer() {
        if (targetPlayer == null) return
        if (targetPlayer!!.method_5767()) {
            method_5980(null)
            return
        }

        if (targetPlayer!!.method_7325()) {
            method_5980(null)
            return
        }

        if (targetPlayer!!.method_7337()) {
            method_5980(null)
            return
        }

        val dimension = method_37908().method_44013()
        if (dimension != targetPlayer!!.method_37908().method_44013()) {
            method_5980(null)
            return
        }

        if (isPaused) {
            method_5980(null)
            return
        }

        method_5980(targetPlayer)
    }

    /**
     * The probe starts on the block that the downward ray hits, or at the snail's own block when
     * nothing is below, so the test begins from the ground rather than mid-air.
     * useFlyingNavigation only matters on a call that spawns the probe; later calls reuse the
     * probe with the navigator it already has. The result is true only when the probe's current
     * path exists and passes method_21655.
     */
    fun canPathToPlayer(useFlyingNavigation: Boolean = false): Boolean {
        // Spawn a probe entity below the snail to test the path to the target
        if (probe == null || probeSpawnWaitTime >= probeSpawnInterval) {
            val belowBlockPos = getBelowBlock()
            val spawnPos = belowBlockPos ?: method_24515()

            probe?.method_31472()
            probe = PathfindingProbeEntity(ModEntities.PATHFINDING_PROBE, method_37908())
            probe!!.method_33574(Helper.blockPosToEntityPos(spawnPos))
            if (useFlyingNavigation) {
                probe!!.setNavigation(createFlyingNavigation(probe!!, method_37908()))
            }
            method_37908().method_8649(probe)
            probeSpawnWaitTime = 0
        }
        probeSpawnWaitTime++
        probe!!.resetDiscardTickCounter()
        probe!!.method_5980(method_5968())
        val path = probe!!.method_5942().method_6345()
        return path != null && path.method_21655()
    }

    /**
     * Nulling the probe makes the next canPathToPlayer call spawn a fresh one at once instead of
     * waiting out the interval.
     */
    fun discardProbe() {
        probe?.method_31472()
        probe = null
    }

    /**
     * This returns false when there is no target.
     */
    fun isTargetOnGround(): Boolean {
        if (method_5968() == null) return false

        val targetIsOnGround = method_5968()!!.method_24828()
        // Vertical velocity an entity usually has while standing on the ground
        val targetVelocityIsGroundVelocity = Helper.roughlyEquals(method_5968()!!.method_18798().field_1351, -0.0784000015258789, 0.01)
        return targetIsOnGround || targetVelocityIsGroundVelocity
    }

    private fun getBelowBlock(): class_2338? {
        // The ray runs straight down from the snail's position to the world's bottom; a miss
        // means there is no block below.
        val hit = method_37908().method_17742(class_3959(
            method_19538(),
            method_19538().method_1031(0.0, method_37908().method_31607() - method_23318(), 0.0),
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            this
        ))
        return if (hit.method_17783() == class_239.class_240.field_1333) null else hit.method_17777()
    }

    /**
     * This gives the gap between the snail's feet and the top face of the block below: at y 64.0
     * above a block at y 60 it is 64 - 60 - 1 = 3.0. With nothing below it returns -32767, far
     * from any gap the ray can produce.
     */
    fun getDistanceToBelowBlock(): Double {
        val blockPosBelow = getBelowBlock()
        if (blockPosBelow == null) return -Short.MAX_VALUE.toDouble()
        return method_23318() - blockPosBelow.method_10264() - 1
    }

    /**
     * While pouncing, the animation restarts every 42 ticks: a start sets the timeout to 41, the
     * following ticks count it down to 0, and the next tick restarts it. Leaving the pounce stops
     * the state and zeroes the timeout, so the next pounce animates on its first tick. Flying and
     * parachuting animations start once and run until their state ends, and the flying one is
     * stopped while parachuting.
     */
    private fun setupAnimationStates() {
        if (this.isPouncing && pounceAnimationTimeout <= 0) {
            pounceAnimationTimeout = 41
            pounceAnimationState.method_41322(field_6012)
        } else {
            pounceAnimationTimeout--
        }

        if (!this.isPouncing) {
            pounceAnimationState.method_41325()
            pounceAnimationTimeout = 0
        }

        if (!this.isParachuting && isFlying && !flyingAnimationState.method_41327()) {
            flyingAnimationState.method_41322(field_6012)
        } else if (!isFlying || this.isParachuting) {
            flyingAnimationState.method_41325()
        }

        if (this.isParachuting && !parachutingAnimationState.method_41327()) {
            parachutingAnimationState.method_41322(field_6012)
        } else if (!this.isParachuting) {
            parachutingAnimationState.method_41325()
        }
    }

    /**
     * This runs every tick from method_5773, apart from the melee goal, and strikes whenever the
     * target is visible and within 1.5 blocks.
     */
    private fun attackTarget() {
        if (method_5968() == null) return
        if (!method_6057(method_5968())) return
        if (method_5739(method_5968()) < 1.5) {
            method_6121(method_5968())
        }
    }

    /**
     * Only a successful hit on a player costs that player an item.
     */
    override fun method_6121(target: class_1297?): Boolean {
        val attackSuccessful = super.method_6121(target)
        if (attackSuccessful && target is class_1657) {
            removeRandomItemFromPlayerInventory(target)
        }
        return attackSuccessful
    }

    /**
     * Any slot index below the inventory size can be picked, empty ones included; the removed
     * stack is passed to player.method_5775 instead of being deleted.
     */
    private fun removeRandomItemFromPlayerInventory(player: class_1657) {
        val inventory = player.method_31548()
        val randomSlot = Random.nextInt(inventory.method_5439())
        val stack = inventory.method_5438(randomSlot)
        inventory.method_5441(randomSlot)
        player.method_5775(stack)
    }

    /**
     * Every other source returns false before super runs, so only the two damage types resolved in
     * init reach super; a null source throws on the !!.
     */
    override fun method_5643(source: class_1282?, amount: Float): Boolean {
        if (source!!.method_48792() != outOfWorldDamageType && source.method_48792() != genericKillDamageType) return false
        return super.method_5643(source, amount)
    }

    fun faceTarget(target: class_1309) {
        faceTarget(target.method_23317(), target.method_23321())
    }

    /**
     * atan2(dz, dx) measures from the +x axis, and subtracting 90 turns that into yaw: a target
     * straight along +z gives 90 - 90 = 0, and one along +x gives 0 - 90 = -90. The body yaw is
     * copied from the new yaw so the body turns too.
     */
    private fun faceTarget(x: Double, z: Double) {
        val dx = x - method_23317()
        val dz = z - method_23321()
        val yaw = Math.toDegrees(class_3532.method_15349(dz, dx)).toFloat() - 90.0f
        method_36456(yaw)
        field_6283 = method_36454()
    }

    /**
     * While the snail is submerged the counter drops by 1 per tick from 300; at -20 the player
     * takes 2 drowning damage and the counter jumps to -1, which gives a hit every 20 ticks. Out
     * of water the counter returns to 300. It is written to the player only when the player has
     * more air than the snail.
     */
    private fun shareTargetAir() {
        if (method_5968() == null) return
        if (method_5968() is class_1657) {
            val player = method_5968() as class_1657
            if (method_5869() && sharedAir > -20) {
                sharedAir -= 1
            } else if (sharedAir == -20) {
                player.method_5643(player.method_48923().method_48824(), 2.0f)
                sharedAir = -1
            } else {
                sharedAir = 300
            }
            if (player.method_5669() > method_5669()) {
                player.method_5855(sharedAir)
            }
        }
    }

    /**
     * While flying the snail never counts as on the ground, which changes the ground drag in
     * handleDefaultMovement and halves depth strider in water.
     */
    override fun method_24828(): Boolean {
        return super.method_24828() && !isFlying
    }

    override fun method_17326(): Boolean {
        return true
    }

    override fun method_5860(entity: class_1297?): Boolean {
        return false
    }

    /**
     * This writes to standard output rather than to a logger.
     */
    private fun printState() {
        println("This: ${this}")
        println("Target: ${method_5968()}")
        println("Target Username: ${targetPlayerUsername}")
        println("Target Player: ${targetPlayer}")
        println("Teleport Probe: ${teleportProbe}")
        println("Is Flying: ${isFlying}")
        println("No Gravity: ${method_5740()}")
        println("Is Parachuting: ${isParachuting}")
        println("Is Pouncing: ${isPouncing}")
        println("Is Mining: ${isMining}")
    }

    /**
     * Base gravity is 0.08, or 0.01 while falling under the field_5906 effect. The first matching
     * branch wins, in the order water, lava, gliding and default. method_29242(true) runs after
     * every branch.
     */
    override fun method_6091(movementInput: class_243?) {
        if (!method_5787()) {
            return
        }

        var travelGravity = 0.08

        if ((method_18798().field_1351 <= 0.0) && method_6059(class_1294.field_5906)) {
            travelGravity = 0.01
        }

        val fluidstate: class_3610 = method_37908().method_8316(method_24515())
        if (method_5799() && method_29920() && !method_26319(fluidstate)) {
            handleWaterMovement(movementInput, travelGravity)
        } else if (method_5771() && method_29920() && !method_26319(fluidstate)) {
            handleLavaMovement(movementInput, travelGravity)
        } else if (method_6128()) {
            handleFallFlyingMovement(movementInput, travelGravity)
        } else {
            handleDefaultMovement(movementInput, travelGravity)
        }

        method_29242(true)
    }

    /**
     * Horizontal drag is 0.9 when method_5624 holds, otherwise method_6120, and vertical drag is
     * 0.8. Depth strider, capped at 3 and halved off the ground, moves drag toward 0.546 and
     * acceleration toward method_6029: level 3 on the ground gives drag exactly 0.546, and in the
     * air it goes halfway. The effect in field_5900 overrides drag with 0.96.
     */
    private fun handleWaterMovement(movementInput: class_243?, gravity: Double) {
        val initialY = method_23318()
        var speedMultiplier = if (method_5624()) 0.9f else method_6120()
        var velocityMultiplier = 0.06f
        var depthStriderLevel = class_1890.method_8232(this).toFloat().coerceAtMost(3.0f)
        if (!method_24828()) {
            depthStriderLevel *= 0.5f
        }
        if (depthStriderLevel > 0.0f) {
            speedMultiplier += (0.54600006f - speedMultiplier) * depthStriderLevel / 3.0f
            velocityMultiplier += (method_6029() - velocityMultiplier) * depthStriderLevel / 3.0f
        }
        if (method_6059(class_1294.field_5900)) {
            speedMultiplier = 0.96f
        }
        method_5724(velocityMultiplier, movementInput)
        method_5784(class_1313.field_6308, method_18798())
        var adjustedVelocity = method_18798()
        if (field_5976 && method_6101()) {
            // Pushing against a wall while method_6101 holds sets an upward speed of 0.2.
            adjustedVelocity = class_243(adjustedVelocity.field_1352, 0.2, adjustedVelocity.field_1350)
        }
        method_18799(adjustedVelocity.method_18805(speedMultiplier.toDouble(), 0.8, speedMultiplier.toDouble()))
        val finalVelocity = method_26317(gravity, method_18798().field_1351 <= 0.0, method_18798())
        method_18799(finalVelocity)
        // If the snail collides horizontally and the move would fit when raised by 0.6, it gets a
        // 0.3 upward hop, letting it climb out onto a ledge.
        if (field_5976 && method_5654(finalVelocity.field_1352, finalVelocity.field_1351 + 0.6f - method_23318() + initialY, finalVelocity.field_1350)) {
            method_18800(finalVelocity.field_1352, 0.3, finalVelocity.field_1350)
        }
    }

    /**
     * Lava reuses the water branch unchanged, with the same drag and depth strider handling.
     */
    private fun handleLavaMovement(movementInput: class_243?, gravity: Double) {
        handleWaterMovement(movementInput, gravity)
    }

    /**
     * Gravity is scaled by -1 + 0.75·cos²(pitch), so level flight keeps a quarter: with 0.08 that
     * is -0.02 per tick. While sinking, 10% of the drop is turned into forward speed, and pitching
     * up trades speed for lift at 3.2 times. Horizontal velocity is steered 10% toward the look
     * direction each tick.
     */
    private fun handleFallFlyingMovement(movementInput: class_243?, gravity: Double) {
        method_45318()
        var adjustedVelocity = method_18798()
        val rotationVector = method_5720()
        val pitchRadians = method_36455() * 0.017453292f
        val horizontalSpeed = Math.sqrt(rotationVector.field_1352 * rotationVector.field_1352 + rotationVector.field_1350 * rotationVector.field_1350)
        val currentSpeed = adjustedVelocity.method_37267()
        val rotationVectorLength = rotationVector.method_1033()
        var cosPitch = Math.cos(pitchRadians.toDouble())
        cosPitch = cosPitch * cosPitch * Math.min(1.0, rotationVectorLength / 0.4)
        adjustedVelocity = adjustedVelocity.method_1031(0.0, gravity * (-1.0 + cosPitch * 0.75), 0.0)

        if (adjustedVelocity.field_1351 < 0.0 && horizontalSpeed > 0.0) {
            val adjustment = adjustedVelocity.field_1351 * -0.1 * cosPitch
            adjustedVelocity = adjustedVelocity.method_1031(rotationVector.field_1352 * adjustment / horizontalSpeed, adjustment, rotationVector.field_1350 * adjustment / horizontalSpeed)
        }

        if (pitchRadians < 0.0f && horizontalSpeed > 0.0) {
            val adjustment = currentSpeed * -class_3532.method_15374(pitchRadians) * 0.04
            adjustedVelocity = adjustedVelocity.method_1031(-rotationVector.field_1352 * adjustment / horizontalSpeed, adjustment * 3.2, -rotationVector.field_1350 * adjustment / horizontalSpeed)
        }

        if (horizontalSpeed > 0.0) {
            adjustedVelocity = adjustedVelocity.method_1031((rotationVector.field_1352 / horizontalSpeed * currentSpeed - adjustedVelocity.field_1352) * 0.1, 0.0, (rotationVector.field_1350 / horizontalSpeed * currentSpeed - adjustedVelocity.field_1350) * 0.1)
        }

        method_18799(adjustedVelocity.method_18805(0.99, 0.98, 0.99))

        method_5784(class_1313.field_6308, method_18798())

        // On a horizontal hit on the server, the speed lost this tick becomes damage: losing 0.5
        // per tick gives 0.5·10 - 3 = 2, and losses up to 0.3 cause none.
        if (field_5976 && !method_37908().field_9236) {
            val speedDifference = currentSpeed - method_18798().method_37267()
            val damage = (speedDifference * 10.0 - 3.0).toFloat()
            if (damage > 0.0f) {
                method_5783(getFallSound(damage.toInt()), 1.0f, 1.0f)
                method_5643(method_48923().method_48828(), damage)
            }
        }

        // Touching the ground clears entity flag 7 on the server.
        if (method_24828() && !method_37908().field_9236) {
            method_5729(7, false)
        }
    }

    /**
     * Acceleration and drag come from the block under the feet: on a 0.6 slipperiness block,
     * ground drag is 0.6·0.91 = 0.546, and in the air it is 0.91. Under the field_5902 effect,
     * vertical speed closes 20% of the gap to 0.05·(amplifier+1) each tick. On the client, in an
     * unloaded chunk, the snail sinks at 0.1 above the world's bottom and stops at it.
     */
    private fun handleDefaultMovement(movementInput: class_243?, gravity: Double) {
        val blockpos = method_23314()
        val slipperiness: Float = method_37908().method_8320(blockpos).method_26204().method_9499()
        // In the air the horizontal drag is a flat 0.91; on the ground it is scaled by slipperiness.
        val movementMultiplier = if (method_24828()) slipperiness * 0.91f else 0.91f

        val movementVector = method_26318(movementInput, slipperiness)

        var velocityY = movementVector.field_1351

        if (method_6059(class_1294.field_5902)) {
            val amplifier = method_6112(class_1294.field_5902)!!.method_5578() + 1
            velocityY += (0.05 * amplifier - movementVector.field_1351) * 0.2
        } else if (method_37908().field_9236 && !method_37908().method_22340(blockpos)) {
            velocityY = if (method_23318() > method_37908().method_31607().toDouble()) -0.1 else 0.0
        } else if (!method_5740()) {
            velocityY -= gravity
        }

        // When method_35053 holds, no drag is applied at all.
        if (method_35053()) {
            method_18800(movementVector.field_1352, velocityY, movementVector.field_1350)
        } else {
            method_18800(movementVector.field_1352 * movementMultiplier, velocityY * 0.98f, movementVector.field_1350 * movementMultiplier)
        }
    }

    /**
     * Flying uses a flat 0.1 instead of super's value. Both are scaled by distance: at 30 blocks
     * from the target the multiplier is 2, so flying speed becomes 0.2.
     */
    override fun method_6029(): Float {
        val speedMult = distanceSpeedMultiplier()
        return if (isFlying) 0.1f * speedMult else super.method_6029() * speedMult
    }

    /**
     * Returns a speed multiplier based on the distance to target
     * A further distance gets a larger multiplier
     * - 1 + (distance - 10) / 20 for distances >= 10
     * - 1.0 for distances < 10
     * - Constrained to range [1.0, 8.0]
     *
     * @return  Float multiplier
     */
    private fun distanceSpeedMultiplier(): Float {
        if (method_5968() == null) {
            return 1f
        }
        val distance = method_5739(method_5968())
        // For example, 50 blocks gives 1 + 40/20 = 3, the cap of 8 is reached at 150 blocks, and
        // at 4 blocks the clamp lifts -0.3 back to 1.
        return class_3532.method_15363(1 + (distance - 10) / 20, 1f, 8f)
    }

    /**
     * Callers pass damage truncated to Int, so 4.9 counts as 4 and picks the second sound.
     */
    fun getFallSound(distance: Int): class_3414 {
        return if (distance > 4) method_39760().comp_302() else method_39760().comp_301()
    }

    /**
     * Only non-default values are written, so a fresh snail adds none of these keys. A failure is
     * rethrown as a crash report carrying this entity's details, and super runs afterwards to
     * write the rest.
     */
    override fun method_5647(nbt: class_2487?): class_2487 {
        try {
            if (isPouncing) nbt!!.method_10556("Pouncing", true)
            if (isFlying) nbt!!.method_10556("Flying", true)
            if (isParachuting) nbt!!.method_10556("Parachuting", true)
            if (isMining) nbt!!.method_10556("Mining", true)
            if (targetPlayerUsername != "Notch") nbt!!.method_10582("TargetPlayerUsername", targetPlayerUsername)
            if (isPaused) nbt!!.method_10556("Paused", true)
            if (sharedAir != 300) nbt!!.method_10569("SharedAir", sharedAir)
        } catch (e: Throwable) {
            val crashReport = class_128.method_560(e, "Saving entity NBT")
            val crashReportSection = crashReport.method_562("Entity being saved")
            this.method_5819(crashReportSection)
            throw class_148(crashReport)
        }
        return super.method_5647(nbt)
    }

    /**
     * Navigation and move control are rebuilt from the loaded flags, so a snail saved while flying
     * resumes with the flying navigator and flight control.
     */
    override fun method_5651(nbt: class_2487?) {
        try {
            this.isPouncing = nbt!!.method_10577("Pouncing")
            this.isFlying = nbt!!.method_10577("Flying")
            this.isParachuting = nbt!!.method_10577("Parachuting")
            this.isMining = nbt!!.method_10577("Mining")
            this.targetPlayerUsername = nbt!!.method_10558("TargetPlayerUsername")
            // SharedAir is only written when it differs from its default of 300
            this.sharedAir = if (nbt!!.method_10545("SharedAir")) nbt.method_10550("SharedAir") else 300
            this.isPaused = nbt!!.method_10577("Paused")
            updateNavigation()
            updateMoveControl()
        } catch (e: Throwable) {
            val crashReport = class_128.method_560(e, "Loading entity NBT")
            val crashReportSection = crashReport.method_562("Entity being loaded")
            this.method_5819(crashReportSection)
            throw class_148(crashReport)
        }
        super.method_5651(nbt)
    }

    /**
     * The flags live in the data tracker, so the server's value reaches the client, where
     * setupAnimationStates reads it.
     */
    var isPouncing: Boolean
        get() = field_6011.method_12789(POUNCING)
        set(isPouncing) {
            field_6011.method_12778(POUNCING, isPouncing)
        }

    var isFlying: Boolean
        get() = field_6011.method_12789(FLYING)
        set(isFlying) {
            field_6011.method_12778(FLYING, isFlying)
        }

    var isParachuting: Boolean
        get() = field_6011.method_12789(PARACHUTING)
        set(isParachuting) {
            field_6011.method_12778(PARACHUTING, isParachuting)
        }

    var isMining: Boolean
        get() = field_6011.method_12789(MINING)
        set(isMining) {
            field_6011.method_12778(MINING, isMining)
        }

    var targetPlayerUsername: String
        get() = field_6011.method_12789(TARGET_PLAYER_USERNAME)
        set(value) {
            field_6011.method_12778(TARGET_PLAYER_USERNAME, value)
        }

    /**
     * While paused, tryTargetPlayer drops the target every tick.
     */
    var isPaused: Boolean
        get() = this.field_6011.method_12789(PAUSED)
        set(isPaused) {
            field_6011.method_12778(PAUSED, isPaused)
        }

    /**
     * Each call installs a newly built move control rather than reusing one.
     */
    fun updateMoveControl() {
        if (isFlying) {
            setFlightMoveControl()
        } else {
            setNormalMoveControl()
        }
    }

    fun setFlightMoveControl() {
        field_6207 = createFlightMoveControl(this)
    }

    fun setNormalMoveControl() {
        field_6207 = createNormalMoveControl(this)
    }

    /**
     * Mining wins over flying: the block-breaking navigator is assigned last, so with both flags
     * set it is the one used. The chosen navigator is returned so that method_5965 can hand it
     * back.
     */
    fun updateNavigation(): class_1408 {
        if (isFlying) {
            setNavigationToFlying()
        }
        else {
            setNavigationToNormal()
        }
        if (isMining) {
            setNavigationToBlockBreaking()
        }
        return field_6189
    }

    fun setNavigationToNormal() {
        field_6189 = normalNavigation
    }

    fun setNavigationToFlying() {
        field_6189 = flyingNavigation
    }

    fun setNavigationToBlockBreaking() {
        field_6189 = blockBreakingNavigation
    }

    /**
     * All three navigators are rebuilt for the given world, and the one matching the current flags
     * is returned.
     */
    override fun method_5965(world: class_1937?): class_1408 {
        normalNavigation = createNormalNavigation(this, world)
        flyingNavigation = createFlyingNavigation(this, world)
        blockBreakingNavigation = createBlockBreakingNavigation(this, world)
        return updateNavigation()
    }

    companion object {
        /**
         * This starts from class_1308.method_26828's defaults and overrides seven attributes,
         * several set to 20000 or Short.MAX_VALUE (32767).
         */
        fun createSnailAttributes(): class_5132.class_5133 {
            return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20000.0)
                .method_26868(class_5134.field_23724, 20000.0)
                .method_26868(class_5134.field_23718, 20000.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23720, 0.2)
                .method_26868(class_5134.field_23717, 150.0)
                .method_26868(class_5134.field_23721, Short.MAX_VALUE.toDouble())
        }

        /**
         * Among the three factories, only the flying navigator passes true to method_6354, and the
         * block-breaking and flying navigators both pass true to method_6331.
         */
        private fun createBlockBreakingNavigation(mob: class_1308, world: class_1937?): class_1408 {
            val blockBreakingNavigation = BlockBreakingNavigation(mob, world)
            blockBreakingNavigation.method_6332(true)
            blockBreakingNavigation.method_6354(false)
            blockBreakingNavigation.method_6331(true)

            return blockBreakingNavigation
        }

        private fun createFlyingNavigation(mob: class_1308, world: class_1937?): class_1408 {
            val birdNavigation = class_1407(mob, world)
            birdNavigation.method_6332(false)
            birdNavigation.method_6354(true)
            birdNavigation.method_6331(true)

            return birdNavigation
        }

        /**
         * Unlike the other factories this one is public; init and method_5965 use it.
         */
        fun createNormalNavigation(mob: class_1308, world: class_1937?): class_1408 {
            val mobNavigation = class_1409(mob, world)
            mobNavigation.method_6363(true)
            mobNavigation.method_6354(false)
            mobNavigation.method_35139(true)
            return mobNavigation
        }

        private fun createFlightMoveControl(mob: SnailEntity): class_1331 {
            return class_1331(mob, 10, false)
        }

        private fun createNormalMoveControl(mob: SnailEntity): class_1335 {
            return class_1335(mob)
        }

        /**
         * Each key is registered against SnailEntity at class load, and method_5693 must start
         * every one of them before the property getters read it.
         */
        private val POUNCING: class_2940<Boolean> = class_2945.method_12791(SnailEntity::class.java, class_2943.field_13323)
        private val FLYING: class_2940<Boolean> = class_2945.method_12791(SnailEntity::class.java, class_2943.field_13323)
        private val PARACHUTING: class_2940<Boolean> = class_2945.method_12791(SnailEntity::class.java, class_2943.field_13323)
        private val MINING: class_2940<Boolean> = class_2945.method_12791(SnailEntity::class.java, class_2943.field_13323)
        private val TARGET_PLAYER_USERNAME: class_2940<String> = class_2945.method_12791(SnailEntity::class.java, class_2943.field_13326)
        private val PAUSED: class_2940<Boolean> = class_2945.method_12791(SnailEntity::class.java, class_2943.field_13323)
    }
}
