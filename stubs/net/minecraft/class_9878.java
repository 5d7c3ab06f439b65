// Stand-in for Minecraft's MinecartController (class_9878).
package net.minecraft;

/**
 * Keeps the cart for subclasses.
 */
public abstract class class_9878 {
    protected final class_1688 field_52520;

    protected class_9878(class_1688 minecart) {
        field_52520 = minecart;
    }
}
