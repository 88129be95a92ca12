// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with its amplifier and ticks left.
package net.minecraft;

public class class_1293 {
    final class_1291 effect;
    int duration;
    final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public int method_5578() { return amplifier; }
}
