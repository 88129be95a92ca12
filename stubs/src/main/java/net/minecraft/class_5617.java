// Stand-in for Minecraft's EntityRendererFactory (class_5617): builds an entity type's renderer.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_927<?, ?> create(class_5618 context);

    /** What a renderer is built with: the registered model layers. */
    final class class_5618 {
        class_5618() {}

        /** A fresh part tree baked from the layer's registered model data; an unregistered layer fails. */
        public class_630 method_32167(class_5601 layer) { return EntityModelLayerRegistry.modelData(layer).bake(); }
    }
}
