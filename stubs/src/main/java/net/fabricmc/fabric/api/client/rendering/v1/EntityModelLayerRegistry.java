// Stand-in for Fabric API's EntityModelLayerRegistry: the model data of each model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new HashMap<>();

    private EntityModelLayerRegistry() {}

    public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
        if (PROVIDERS.putIfAbsent(layer, provider) != null) throw new IllegalStateException("Model layer already registered: " + layer);
    }

    /** The layer's model data, made by its provider; an unregistered layer fails. */
    public static class_5607 modelData(class_5601 layer) {
        TexturedModelDataProvider provider = PROVIDERS.get(layer);
        if (provider == null) throw new IllegalArgumentException("No model layer registered: " + layer);
        return provider.createModelData();
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
