// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): the host has no network, so it only names the entity.
package net.minecraft;

public class class_2604 {
    final class_1297 entity;

    class_2604(class_1297 entity) { this.entity = entity; }
}
