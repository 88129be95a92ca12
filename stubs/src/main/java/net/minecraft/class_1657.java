// Stand-in for Minecraft's PlayerEntity (class_1657): a name, an inventory and the game-mode flags; players tick no AI.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private static final class_5132 ATTRIBUTES = new class_5132.class_5133().add(class_5134.field_23716)
        .method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1).build();
    String name = "Player";
    private final class_1661 inventory = new class_1661();
    private boolean creative, spectator;

    protected class_1657(class_1299<? extends class_1657> type, class_1937 world) { super(type, world); }

    @Override class_5132 defaultAttributes(class_1299<?> type) { return ATTRIBUTES; }
    /**
     * Death does nothing here; Minecraft's player drops its inventory unless keep-inventory is on.
     */
    @Override void onDeath() {}

    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }
    public boolean method_7337() { return creative; }
    @Override public boolean method_7325() { return spectator; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; }
    @Override public class_3419 method_5634() { return class_3419.PLAYERS; }
    @Override String label() { return name; }
}
