/*
 * Hands its node maker and range straight to class_13, adding nothing.
 */
package net.welvovik.immortalsnails.entity.ai.pathing

import net.minecraft.class_13
import net.minecraft.class_8

class BlockBreakingPathNodeNavigator(nodeMaker: class_8, range: Int) :
    class_13(nodeMaker, range)
