// Stand-in for Minecraft's World (class_1937): block states and received redstone power by position.
package net.minecraft;

import java.util.*;

public class class_1937 {
    private static final class_2680 AIR = new class_2248(class_4970.class_2251.method_9637()).method_9564();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, Integer> power = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    /**
     * Always stores and returns true; Minecraft's World returns false when the state is unchanged.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        if ((flags & 1) != 0) {
            method_61271(pos, state.method_26204());
        }
        return true;
    }

    public void method_61271(class_2338 pos, class_2248 source) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        neighborUpdate(new class_2338(x - 1, y, z), source);
        neighborUpdate(new class_2338(x + 1, y, z), source);
        neighborUpdate(pos.method_10074(), source);
        neighborUpdate(pos.method_10084(), source);
        neighborUpdate(new class_2338(x, y, z - 1), source);
        neighborUpdate(new class_2338(x, y, z + 1), source);
    }

    public int method_49804(class_2338 pos) {
        return power.getOrDefault(pos, 0);
    }

    // The host's own call; notifies pos as a redstone change would.
    public void setReceivedPower(class_2338 pos, int level) {
        power.put(pos, level);
        neighborUpdate(pos, AIR.method_26204());
    }

    private void neighborUpdate(class_2338 pos, class_2248 source) {
        class_2680 state = method_8320(pos);
        if (state.method_26204() instanceof class_2241 rail) {
            rail.method_9477(state, this, pos, source);
        }
    }
}
