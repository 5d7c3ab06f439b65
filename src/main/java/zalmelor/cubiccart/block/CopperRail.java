/*
 * Defines a rail block whose state holds a shape, a stored power level, a powered flag and
 * field_27096, and which recomputes its level when its neighbours update. method_9477 takes the
 * highest of three values: the world's method_49804 reading at the rail, and one walk along the
 * track in each direction. Each walk alternates between two overloads. The four-argument one picks
 * the next coordinate from the current shape. The five-argument one checks that the block there is
 * this rail, lies on a compatible axis and has a nonzero stored level. Rotation and mirroring
 * remap SHAPE only and leave POWER_LEVEL and POWERED untouched.
 */
package zalmelor.cubiccart.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2768;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

public class CopperRail extends class_2241 {
    /**
     * Codec built from the constructor that takes settings; method_53969 hands back this same
     * instance.
     */
    public static final MapCodec<CopperRail> CODEC = method_54094(CopperRail::new);
    public final static class_2754<class_2768> SHAPE = class_2741.field_12542;
    /**
     * Stored level that the minecart controller mixin reads to set copper-rail speed targets; it
     * starts at 0 and is written here only by method_9477.
     */
    public final static class_2758 POWER_LEVEL = class_2741.field_12511;
    /**
     * method_9477 keeps this equal to POWER_LEVEL > 0.
     */
    public final static class_2746 POWERED = class_2741.field_12484;

    public MapCodec<CopperRail> method_53969() {
        return CODEC;
    }

    public CopperRail(class_4970.class_2251 settings) {
        super(true, settings);
        // Default state is shape field_12665, level 0, unpowered and field_27096 false; each of
        // these properties has to be registered in method_9515 for these calls to succeed.
        this.method_9590(this.field_10647.method_11664().method_11657(SHAPE, class_2768.field_12665).method_11657(POWER_LEVEL, 0).method_11657(POWERED, false).method_11657(field_27096, false));
    }

    // Follows the rail line (up to 8 rails) and returns the strongest power level found along it.
    protected int getPowerFromOtherRails(class_1937 world, class_2338 pos, class_2680 state, boolean forward, int distance) {
        // distance goes up by one for each rail entered, so a call at 8 ends the walk with 0 and
        // the caller falls back to the readings it has already collected.
        if (distance >= 8) {
            return 0;
        } else {
            int i = pos.method_10263();
            int j = pos.method_10264();
            int k = pos.method_10260();
            // Cleared for steps that climb a slope, where the one-lower retry at the end is
            // skipped.
            boolean checkBelow = true;
            class_2768 railShape = state.method_11654(SHAPE);
            // Picks the next coordinate. field_12665 steps along k and field_12674 steps along i.
            // Each sloped shape steps along the axis of the straight shape it is then replaced
            // with, rising one in j on one side. For example, a field_12666 rail at (10,64,5)
            // walking forward looks next at (9,65,5). For any shape not listed, the coordinates
            // stay put, so the next lookup reads this same position.
            switch (railShape) {
                case field_12665:
                    if (forward) {
                        ++k;
                    } else {
                        --k;
                    }
                    break;
                case field_12674:
                    if (forward) {
                        --i;
                    } else {
                        ++i;
                    }
                    break;
                case field_12667:
                    if (forward) {
                        --i;
                    } else {
                        ++i;
                        ++j;
                        checkBelow = false;
                    }

                    // Slopes are reduced to their straight shape so the axis test in the overload
                    // only has to handle the two straight cases.
                    railShape = class_2768.field_12674;
                    break;
                case field_12666:
                    if (forward) {
                        --i;
                        ++j;
                        checkBelow = false;
                    } else {
                        ++i;
                    }

                    railShape = class_2768.field_12674;
                    break;
                case field_12670:
                    if (forward) {
                        ++k;
                    } else {
                        --k;
                        ++j;
                        checkBelow = false;
                    }

                    railShape = class_2768.field_12665;
                    break;
                case field_12668:
                    if (forward) {
                        ++k;
                        ++j;
                        checkBelow = false;
                    } else {
                        --k;
                    }

                    railShape = class_2768.field_12665;
            }

            // Looks at the same height first and, on a level or descending step, then one block
            // lower so a neighbour sloping down is still found; walking forward on field_12674
            // from (0,64,0) tries (-1,64,0), then (-1,63,0).
            int level = this.getPowerFromOtherRails(world, new class_2338(i, j, k), forward, distance, railShape);
            if (level > 0) {
                return level;
            } else {
                if (checkBelow) {
                    return this.getPowerFromOtherRails(world, new class_2338(i, j - 1, k), forward, distance, railShape);
                }
                return 0;
            }
        }
    }

    /**
     * Checks one neighbour and continues the walk through it. It returns 0 for any block that is
     * not this rail, and for a rail lying across the incoming axis: a field_12674 run meeting
     * field_12665, field_12670 or field_12668, or the reverse. It also returns 0 for a rail whose
     * stored level is 0, which ends the chain there.
     */
    protected int getPowerFromOtherRails(class_1937 world, class_2338 pos, boolean forward, int distance, class_2768 shape) {
        class_2680 blockState = world.method_8320(pos);
        if (!blockState.method_27852(this)) {
            return 0;
        } else {
            class_2768 railShape = blockState.method_11654(SHAPE);
            if (shape == class_2768.field_12674 && (railShape == class_2768.field_12665 || railShape == class_2768.field_12670 || railShape == class_2768.field_12668)) {
                return 0;
            } else if (shape == class_2768.field_12665 && (railShape == class_2768.field_12674 || railShape == class_2768.field_12667 || railShape == class_2768.field_12666)) {
                return 0;
            } else {
                // A rail passes power on only when its stored level is nonzero, but the value
                // returned is the method_49804 reading at each rail, not its stored level. With B
                // stored at 3 reading 0 and C stored at 3 reading 5, the walk returns 5. Because
                // stored levels act only as a gate, a chain whose rails all read 0 falls to 0
                // instead of holding its old value.
                if (blockState.method_11654(POWER_LEVEL) > 0) {
                    return Math.max(world.method_49804(pos), this.getPowerFromOtherRails(world, pos, blockState, forward, distance + 1));
                }
                return 0;
            }
        }
    }

    /**
     * Sets this rail's level to the maximum of its own method_49804 reading and the forward and
     * backward walks, both started at distance 0.
     */
    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 block) {
        int currentLevel = state.method_11654(POWER_LEVEL);
        int updateLevel = Math.max(world.method_49804(pos), Math.max(getPowerFromOtherRails(world, pos, state, true, 0), getPowerFromOtherRails(world, pos, state, false, 0)));
        // Writing only when the level changes stops repeated updates from rewriting an identical
        // state and notifying the neighbours again.
        if (currentLevel != updateLevel) {
            world.method_8652(pos, state.method_11657(POWER_LEVEL, updateLevel).method_11657(POWERED, updateLevel > 0), 3);
            world.method_61271(pos.method_10074(), this);
            if (state.method_11654(SHAPE).method_11897()) {
                world.method_61271(pos.method_10084(), this);
            }
        }
    }
    /**
     * Hands SHAPE to the inherited code so it uses the same shape property that method_9515
     * registers.
     */
    @Override
    public class_2769<class_2768> method_9474() {
        return SHAPE;
    }

    /**
     * Remaps SHAPE for a rotation. field_11464 swaps each sloped and corner shape with its partner
     * and leaves field_12665 and field_12674 alone. field_11465 and field_11463 exchange the two
     * straight shapes and cycle the other shapes in opposite directions, so each undoes the other.
     * Applying field_11465 twice gives field_11464: field_12667 goes to field_12670, then to
     * field_12666. Any other rotation returns the state as it is.
     */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        switch (rotation) {
            case field_11464:
                switch (state.method_11654(SHAPE)) {
                    case field_12667:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12666:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12670:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12668:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12664:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12672);
                    case field_12671:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12672:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12664);
                    case field_12663:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12671);
                }
                break;
            case field_11465:
                switch (state.method_11654(SHAPE)) {
                    case field_12665:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12674);
                    case field_12674:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12665);
                    case field_12667:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12666:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12670:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12668:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12664:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12671:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12664);
                    case field_12672:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12663:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12672);
                }
            case field_11463:
                switch (state.method_11654(SHAPE)) {
                    case field_12665:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12674);
                    case field_12674:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12665);
                    case field_12667:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12666:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12670:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12668:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12664:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12671:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12672);
                    case field_12672:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12663:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12664);
                }
        }

        return state;
    }

    /**
     * Remaps SHAPE for a mirror. field_11300 swaps field_12670 with field_12668 and swaps the
     * corners in pairs; field_11301 swaps field_12667 with field_12666 and pairs the corners
     * differently. Each mapping is its own inverse, and shapes not listed go to the inherited
     * mirroring.
     */
    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2768 railShape = state.method_11654(SHAPE);
        switch (mirror) {
            case field_11300:
                switch (railShape) {
                    case field_12670:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12668);
                    case field_12668:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12670);
                    case field_12664:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12671:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12672);
                    case field_12672:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12663:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12664);
                    default:
                        return super.method_9569(state, mirror);
                }
            case field_11301:
                switch (railShape) {
                    case field_12667:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12666);
                    case field_12666:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12667);
                    case field_12664:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12671);
                    case field_12671:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12664);
                    case field_12672:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12663);
                    case field_12663:
                        return (class_2680) state.method_11657(SHAPE, class_2768.field_12672);
                }
            default:
                return super.method_9569(state, mirror);
        }
    }

    /**
     * Registers the four properties that the constructor's default state sets; a property left out
     * here could not be set by those method_11657 calls.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(SHAPE, POWER_LEVEL, POWERED, field_27096);
    }
}
