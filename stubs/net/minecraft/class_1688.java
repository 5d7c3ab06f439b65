// Stand-in for Minecraft's AbstractMinecartEntity (class_1688): a cart on the rail at pos.
package net.minecraft;

public abstract class class_1688 {
    final class_1937 world;
    final class_2338 pos;

    protected class_1688(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_243 method_61563(class_2338 railPos) {
        class_2680 state = world.method_8320(railPos);
        if (state.method_26204() instanceof class_2241 rail) {
            class_2768 shape = state.method_11654(rail.method_9474());
            if (shape == class_2768.field_12674) {
                return new class_243(1, 0, 0);
            }
            if (shape == class_2768.field_12665) {
                return new class_243(0, 0, 1);
            }
        }
        return new class_243(0, 0, 0);
    }
}
