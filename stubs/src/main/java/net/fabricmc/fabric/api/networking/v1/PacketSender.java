// Stand-in for Fabric API's PacketSender: the host has no network, so nothing is sent.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {}
