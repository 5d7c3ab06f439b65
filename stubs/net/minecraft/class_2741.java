// Stand-in for Minecraft's Properties (class_2741).
package net.minecraft;

/**
 * Only four of Minecraft's many block-state properties.
 */
public class class_2741 {
    public static final class_2754<class_2768> field_12542 = new class_2754<>("shape", class_2768.class);
    public static final class_2758 field_12511 = new class_2758("power", 0);
    public static final class_2746 field_12484 = new class_2746("powered");
    public static final class_2746 field_12508 = new class_2746("waterlogged");
}
