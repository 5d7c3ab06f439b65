/*
 * Checks how one tick changes a cart's x velocity. tick builds a fresh world holding a single rail
 * at the origin, starts a controller there with the given velocity, ticks it once and returns the
 * new x component. At the default 2.5 per level, a level 4 copper rail has a target of 10.
 */
package zalmelor.cubiccart;

import static net.minecraft.class_2768.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalmelor.cubiccart.block.CopperRail;

/** The controller hooks as Mixin applied them to the stand-in controller, one tick each. */
class CartSpeedTest {
    private static final class_2680 POWERED_RAIL = new class_2442(class_4970.class_2251.method_9637()).method_9564();

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        GameMain.start();
    }

    private static class_2680 copper(class_2768 shape, int level) {
        return Cubiccarts.COPPER_RAIL.method_9564().method_11657(CopperRail.SHAPE, shape).method_11657(CopperRail.POWER_LEVEL, level);
    }

    /** The x velocity after one tick of a cart moving along x on this rail. */
    private static double tick(class_2680 rail, double speed) {
        class_1937 world = new class_1937();
        class_2338 pos = new class_2338(0, 0, 0);
        world.method_8652(pos, rail, 0);
        class_9879 controller = new class_9879(new class_1695(world, pos));
        controller.velocity = new class_243(speed, 0, 0);
        controller.tick();
        return controller.velocity.x();
    }

    @Test
    void belowTheTargetAMovingCartGainsAndANearlyStoppedOneIsLaunched() {
        class_2680 levelFour = copper(field_12674, 4);
        assertEquals(1.06, tick(levelFour, 1), 1e-9);
        assertEquals(9.99 + 0.06, tick(levelFour, 9.99), 1e-9);
        assertEquals(0.08, tick(levelFour, 0.02), 1e-9);
        // The expected results switch between 0.02 and 0.01, from a 0.06 gain to a launch to 0.2
        // plus the speed's size, so a cart at -0.005 ends moving forward at 0.205.
        assertEquals(0.21, tick(levelFour, 0.01), 1e-9);
        assertEquals(0.205, tick(levelFour, -0.005), 1e-9);
        // field_12667 is an ascending shape, and on it a nearly stopped cart is expected to be
        // left as it is.
        assertEquals(0.005, tick(copper(field_12667, 4), 0.005), 1e-9);
    }

    @Test
    void aboveLevelTimesTwoAndAHalfHalfTheExcessIsTakenOff() {
        // 14 is 4 over the target of 10, so half of that, 2, comes off; at exactly 10 nothing
        // changes.
        assertEquals(12, tick(copper(field_12674, 4), 14), 1e-9);
        assertEquals(10, tick(copper(field_12674, 4), 10), 1e-9);
    }

    @Test
    void otherRailsAreLeftAlone() {
        assertEquals(0, tick(POWERED_RAIL, 0));
        assertEquals(3, tick(POWERED_RAIL, 3));
    }

    @Test
    void theSpeedCapIsTenMillion() {
        assertEquals(1.0E7, tick(POWERED_RAIL, 3.0E7), 1e-3);
    }

    @Test
    void theConfigSetsTheAccelerationTarget() {
        // Mutates the shared instance directly; the finally block puts back a fresh default so
        // later tests see 2.5 again.
        Config.instance.copper_speed_per_tick_per_level = 5;
        try {
            assertEquals(12.5 + 0.06, tick(copper(field_12674, 4), 15), 1e-9);
        } finally {
            Config.instance = new Config();
        }
    }
}
