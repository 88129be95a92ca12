// Stand-in for Minecraft's BlockTags (class_3481).
package net.minecraft;

import java.util.Set;

public class class_3481 {
    public static final class_6862<class_2248> field_15487 = new class_6862<>("trapdoors", Set.of(class_2248.OAK_TRAPDOOR));
}
