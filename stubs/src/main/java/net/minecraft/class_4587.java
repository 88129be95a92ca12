// Stand-in for Minecraft's MatrixStack (class_4587): a stack of transforms.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new Matrix4f()); }

    void push() { stack.push(new Matrix4f(stack.peek())); }

    void pop() { stack.pop(); }

    Matrix4f top() { return stack.peek(); }
}
