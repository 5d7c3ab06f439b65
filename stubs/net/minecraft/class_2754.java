// Stand-in for Minecraft's EnumProperty (class_2754).
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, Class<T> type) {
        super(name, type.getEnumConstants()[0]);
    }
}
