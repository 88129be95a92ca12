// Stand-in for Minecraft's TypeFilter (class_5575): picks the entities of one kind.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T downcast(B obj);
}
