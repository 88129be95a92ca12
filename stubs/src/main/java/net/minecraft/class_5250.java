// Stand-in for Minecraft's MutableText (class_5250): literal text, or a translation key shown as is.
package net.minecraft;

public class class_5250 implements class_2561 {
    final String content;
    final boolean translatable;

    class_5250(String content, boolean translatable) { this.content = content; this.translatable = translatable; }

    public String getString() { return content; }
    @Override public String toString() { return translatable ? "translation{" + content + "}" : content; }
}
