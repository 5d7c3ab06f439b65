// Stand-in for Minecraft's PoweredRailBlock (class_2442).
package net.minecraft;

/**
 * Registers no properties, unlike Minecraft's powered rail.
 */
public class class_2442 extends class_2241 {
    public class_2442(class_4970.class_2251 settings) {
        super(true, settings);
    }

    @Override
    public class_2769<class_2768> method_9474() {
        return class_2741.field_12542;
    }
}
