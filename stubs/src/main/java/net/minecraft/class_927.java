// Stand-in for Minecraft's MobEntityRenderer (class_927): poses a mob's model and draws it with its texture.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import javax.imageio.ImageIO;

public abstract class class_927<T extends class_1308, M extends class_5597<T>> {
    private static final Set<class_2960> LOADED_TEXTURES = new HashSet<>();
    final M model;

    /** No shadows are drawn, so the shadow radius is not kept. */
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) { this.model = model; }

    public abstract class_2960 method_3931(T entity);

    /**
     * Limb amount is the horizontal distance moved in the last tick (at most 1); limb swing is that
     * speed kept up over the entity's age, so it grows as the entity walks.
     */
    public void method_4072(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 provider, int light) {
        class_2960 texture = method_3931(entity);
        loadTexture(texture);
        float speed = (float) Math.hypot(entity.method_23317() - entity.prevX, entity.method_23321() - entity.prevZ);
        float age = entity.field_6012 + tickDelta;
        // Head yaw and pitch stay 0; Minecraft passes the head's turn and pitch.
        model.method_2819(entity, speed * age, Math.min(1f, speed), age, 0f, 0f);
        matrices.push();
        // Model space points y down and the feet sit 24 pixels below the origin; face the entity's yaw.
        matrices.top().rotateY((float) Math.toRadians(180f - yaw)).scale(-1f, -1f, 1f).translate(0f, -1.5f, 0f);
        model.method_2828(matrices, provider.buffer(texture), light, 0, 1f, 1f, 1f, 1f);
        matrices.pop();
    }

    /** Reads the image at /assets/<namespace>/<path> once; a missing or unreadable one fails. */
    private static void loadTexture(class_2960 id) {
        if (LOADED_TEXTURES.contains(id)) return;
        String path = "/assets/" + id.namespace + "/" + id.path;
        try (InputStream in = class_927.class.getResourceAsStream(path)) {
            // Minecraft would draw its missing texture instead of throwing.
            if (in == null) throw new IllegalStateException("Missing texture " + id + " (" + path + ")");
            if (ImageIO.read(in) == null) throw new IllegalStateException("Texture " + id + " is not an image");
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read texture " + id, e);
        }
        LOADED_TEXTURES.add(id);
    }
}
