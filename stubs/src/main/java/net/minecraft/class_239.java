// Stand-in for Minecraft's HitResult (class_239).
package net.minecraft;

public abstract class class_239 {
    public abstract class_240 method_17783();

    // Stand-in for HitResult.Type (class_239.class_240): a miss, or a block hit.
    public enum class_240 { field_1333, field_1332 }
}
