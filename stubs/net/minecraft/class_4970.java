// Stand-in for Minecraft's AbstractBlock (class_4970) and its Settings; settings are not kept.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    /**
     * Never calls factory and returns an empty codec; Minecraft's method builds the codec from it.
     */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>();
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }
    }
}
