// Stand-in for Minecraft's AbstractRailBlock (class_2241).
package net.minecraft;

public abstract class class_2241 extends class_2248 {
    public static final class_2746 field_27096 = class_2741.field_12508;

    /**
     * forbidCurves is not kept, unlike in Minecraft's rail block.
     */
    protected class_2241(boolean forbidCurves, class_4970.class_2251 settings) {
        super(settings);
    }

    public abstract class_2769<class_2768> method_9474();

    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbor) {
    }
}
