// Stand-in for Minecraft's Property (class_2769).
package net.minecraft;

/**
 * Compared by identity here; Minecraft's Property compares type and name.
 */
public class class_2769<T> {
    final String name;
    final T first;

    public class_2769(String name, T first) {
        this.name = name;
        this.first = first;
    }
}
