/*
 * Checks CopperRail's states and power in a world built along x at z=0. place uses flags 3, so the
 * world calls method_9477 on the rails beside each placement, and setReceivedPower notifies the
 * rail at the powered position. level reads POWER_LEVEL after checking that it agrees with
 * POWERED. The cases cover spreading without loss, slopes, breaks at gaps or crossing rails, and
 * rotation and mirroring.
 */
package zalmelor.cubiccart.block;

import static net.minecraft.class_2768.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalmelor.cubiccart.Cubiccarts;

/** The registered copper rail in the stand-in world; lines run east-west along x at z=0. */
class CopperRailTest {
    private static final CopperRail RAIL = Cubiccarts.COPPER_RAIL;
    /**
     * An instance field, so under JUnit's default per-method lifecycle every test starts from an
     * empty world.
     */
    private final class_1937 world = new class_1937();

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        GameMain.start();
    }

    private static class_2680 rail(class_2768 shape) {
        return RAIL.method_9564().method_11657(CopperRail.SHAPE, shape);
    }

    private void place(int x, int y, class_2768 shape) {
        world.method_8652(new class_2338(x, y, 0), rail(shape), 3);
    }

    private int level(int x, int y) {
        class_2680 state = world.method_8320(new class_2338(x, y, 0));
        // Every read enforces that POWERED is true exactly when POWER_LEVEL is above zero.
        assertEquals(state.method_11654(CopperRail.POWER_LEVEL) > 0, state.method_11654(CopperRail.POWERED));
        return state.method_11654(CopperRail.POWER_LEVEL);
    }

    @Test
    void defaultStateHoldsOnlyTheRegisteredProperties() {
        class_2680 state = RAIL.method_9564();
        assertEquals(field_12665, state.method_11654(CopperRail.SHAPE));
        assertEquals(0, state.method_11654(CopperRail.POWER_LEVEL));
        assertFalse(state.method_11654(CopperRail.POWERED));
        assertFalse(state.method_11654(CopperRail.field_27096));
        // Setting a property the block never registered must throw rather than add it to the
        // state.
        assertThrows(IllegalArgumentException.class, () -> state.method_11657(new class_2746("unregistered"), true));
    }

    @Test
    void powerSpreadsEightRailsWithoutDropAndGoesWhenTakenAway() {
        for (int x = 0; x < 10; x++) {
            place(x, 0, field_12674);
        }
        // Power 12 at x=0 must reach x=1 through x=8 at full strength, eight rails past the
        // source, while x=9 stays at 0.
        world.setReceivedPower(new class_2338(0, 0, 0), 12);
        for (int x = 0; x < 10; x++) {
            assertEquals(x <= 8 ? 12 : 0, level(x, 0));
        }
        class_2338 middle = new class_2338(4, 0, 0);
        class_2680 unchanged = world.method_8320(middle);
        // Re-running the update on a settled rail must leave the identical state object, so an
        // update with nothing new writes nothing.
        RAIL.method_9477(unchanged, world, middle, RAIL);
        assertSame(unchanged, world.method_8320(middle));

        // Removing the source must clear every rail, so the chain cannot keep itself powered.
        world.setReceivedPower(new class_2338(0, 0, 0), 0);
        for (int x = 0; x < 10; x++) {
            assertEquals(0, level(x, 0));
        }
    }

    @Test
    void levelCrossesSlopesUpAndDownBothWays() {
        // Flat rails at x=0 to 2 and 6 to 7, with slope shapes at x=3 and x=5 on either side of a
        // raised flat rail at x=4, y=1.
        for (int x : new int[] {0, 1, 2, 6, 7}) {
            place(x, 0, field_12674);
        }
        place(3, 0, field_12667);
        place(4, 1, field_12674);
        place(5, 0, field_12666);
        world.setReceivedPower(new class_2338(0, 0, 0), 9);
        assertEquals(9, level(4, 1));
        assertEquals(9, level(7, 0));
        // x=0 is unpowered first, so the 5 seen at x=0 can only have come back from x=7 across
        // both slopes.
        world.setReceivedPower(new class_2338(0, 0, 0), 0);
        world.setReceivedPower(new class_2338(7, 0, 0), 5);
        assertEquals(5, level(0, 0));
    }

    @Test
    void aGapOrARailAcrossTheAxisEndsTheChain() {
        place(0, 0, field_12674);
        place(1, 0, field_12674);
        // x=2 is left empty, so this gap ends the chain powered from x=0.
        place(3, 0, field_12674);
        place(-1, 0, field_12674);
        // field_12665 lies across the x line, so the power of 6 at x=-2 stays on that rail and
        // x=-1 gets none.
        place(-2, 0, field_12665);
        world.setReceivedPower(new class_2338(-2, 0, 0), 6);
        assertEquals(6, level(-2, 0));
        assertEquals(0, level(-1, 0));
        world.setReceivedPower(new class_2338(0, 0, 0), 7);
        assertEquals(7, level(1, 0));
        assertEquals(0, level(3, 0));
    }

    private static class_2768 rotated(class_2768 shape, class_2470 rotation) {
        return RAIL.method_9598(rail(shape), rotation).method_11654(CopperRail.SHAPE);
    }

    private static class_2768 mirrored(class_2768 shape, class_2415 mirror) {
        return RAIL.method_9569(rail(shape), mirror).method_11654(CopperRail.SHAPE);
    }

    @Test
    void rotationAndMirrorTurnTheShape() {
        assertEquals(field_12665, rotated(field_12665, class_2470.field_11464));
        assertEquals(field_12666, rotated(field_12667, class_2470.field_11464));
        assertEquals(field_12671, rotated(field_12664, class_2470.field_11463));
        assertEquals(field_12670, rotated(field_12667, class_2470.field_11465));
        // field_11467 is expected to change nothing, and field_11300 to keep field_12667 while
        // changing field_12664, so not every shape moves under a given rotation or mirror.
        assertEquals(field_12667, rotated(field_12667, class_2470.field_11467));
        assertEquals(field_12663, mirrored(field_12664, class_2415.field_11300));
        assertEquals(field_12667, mirrored(field_12667, class_2415.field_11300));
        assertEquals(field_12666, mirrored(field_12667, class_2415.field_11301));
    }
}
