// Stand-in for Minecraft's AnimationState (class_7094): whether an animation runs, and since which age.
package net.minecraft;

public class class_7094 {
    private int startAge;
    private boolean running;

    public void method_41322(int age) { startAge = age; running = true; }

    public void method_41325() { running = false; }

    public boolean method_41327() { return running; }

    /** Seconds since the start at the given age in ticks (20 a second), times speed. */
    float seconds(float age, float speed) { return Math.max(0f, age - startAge) / 20f * speed; }
}
