// Stand-in for Minecraft's SinglePartEntityModel (class_5597), with its Model and EntityModel bases folded in.
package net.minecraft;

public abstract class class_5597<T extends class_1297> {
    /** Poses the parts for this frame (limb swing and amount, age in ticks, head yaw and pitch). */
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
                                     float headYaw, float headPitch);

    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                                     float red, float green, float blue, float alpha);

    /** The part the animations and rendering start from. */
    public abstract class_630 method_32008();

    /** While the state runs, applies the animation at its running time (age since start, in seconds, times speed). */
    protected void method_43782(class_7094 state, class_7184 animation, float animationProgress, float speed) {
        if (state.method_41327()) animation.apply(method_32008(), state.seconds(animationProgress, speed), 1f);
    }

    /**
     * Applies a walk cycle: it plays speedScale ticks of animation per unit of limb swing, at a
     * strength of limbDistance times strengthScale (at most 1).
     */
    protected void method_48741(class_7184 animation, float limbAngle, float limbDistance, float speedScale, float strengthScale) {
        animation.apply(method_32008(), limbAngle * speedScale / 20f, Math.min(1f, limbDistance * strengthScale));
    }
}
