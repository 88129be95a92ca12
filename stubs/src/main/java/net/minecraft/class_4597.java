// Stand-in for Minecraft's VertexConsumerProvider (class_4597): the consumer to draw with a texture.
package net.minecraft;

public interface class_4597 {
    class_4588 buffer(class_2960 texture);
}
