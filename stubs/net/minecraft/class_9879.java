// Stand-in for Minecraft's ExperimentalMinecartController (class_9879): keeps the cart's velocity; each
// tick on a rail runs the powered-rail steps and the speed cap. The cart does not move.
package net.minecraft;

/**
 * Caps the velocity at the maximum speed while keeping its direction.
 */
public class class_9879 extends class_9878 {
    public class_243 velocity = new class_243(0, 0, 0);

    public class_9879(class_1688 minecart) {
        super(minecart);
    }

    public void tick() {
        class_2338 railPos = field_52520.pos;
        class_2680 railState = field_52520.world.method_8320(railPos);
        if (railState.method_26204() instanceof class_2241) {
            class_243 next = method_61604(method_61602(velocity, railState), railPos, railState);
            double maxSpeed = method_61598();
            velocity = next.method_1033() > maxSpeed ? next.method_1029().method_1021(maxSpeed) : next;
        }
    }

    private class_243 method_61602(class_243 velocity, class_2680 railState) {
        return velocity;
    }

    private class_243 method_61604(class_243 velocity, class_2338 railPos, class_2680 railState) {
        return velocity;
    }

    public double method_61598() {
        // Fixed here, unlike the game, which reads a game rule.
        return 0.4;
    }
}
