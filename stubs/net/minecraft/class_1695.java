// Stand-in for Minecraft's MinecartEntity (class_1695).
package net.minecraft;

public class class_1695 extends class_1688 {
    public class_1695(class_1937 world, class_2338 pos) {
        super(world, pos);
    }
}
