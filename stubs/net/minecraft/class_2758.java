// Stand-in for Minecraft's IntProperty (class_2758).
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    /**
     * No maximum or range check, unlike Minecraft's IntProperty.
     */
    public class_2758(String name, int min) {
        super(name, min);
    }
}
