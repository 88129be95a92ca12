// Stand-in for the game's launcher: the host console that loads the mod (see README).
package net.minecraft.server;

public class Main {
    public static void main(String[] args) {
    }
}
