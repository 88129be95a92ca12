// Stand-in for Minecraft's EntityType (class_1299): a factory, spawn group and box size, registered under its id.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    /**
     * Only five types are registered here, while Minecraft's EntityType registers every vanilla
     * entity.
     */
    static final class_1299<class_3222> PLAYER = register("player", class_1311.field_17715, 0.6f, 1.8f, class_3222::new);
    static final class_1299<class_1542> ITEM = register("item", class_1311.field_17715, 0.25f, 0.25f, class_1542::new);
    static final class_1299<class_1541> TNT = register("tnt", class_1311.field_17715, 0.98f, 0.98f, class_1541::new);
    static final class_1299<class_1701> TNT_MINECART = register("tnt_minecart", class_1311.field_17715, 0.98f, 0.7f, class_1701::new);
    static final class_1299<class_1676> ARROW = register("arrow", class_1311.field_17715, 0.5f, 0.5f, class_1676::new);

    final class_4049<T> factory;
    final class_1311 spawnGroup;
    final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory; this.spawnGroup = spawnGroup; this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1311 group, float width, float height, class_4049<T> factory) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(factory, group, class_4048.method_18385(width, height)));
    }

    public T method_5883(class_1937 world) { return factory.create(this, world); }

    public T downcast(class_1297 entity) {
        return entity.getType() == this ? (T) entity : null;
    }

    class_2960 id() { return class_7923.field_41177.getId(this); }
    @Override public String toString() { return String.valueOf(id()); }

    // Stand-in for EntityType.EntityFactory (class_1299.class_4049).
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
