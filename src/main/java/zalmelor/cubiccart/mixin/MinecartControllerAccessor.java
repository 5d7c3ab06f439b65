/*
 * Generates a getter for class_9878's minecart field, which ExperimentalMinecartControllerMixin
 * uses to find a stationary cart's launch direction.
 */
package zalmelor.cubiccart.mixin;

import net.minecraft.class_1688;
import net.minecraft.class_9878;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_9878.class)
public interface MinecartControllerAccessor {

    @Accessor
    class_1688 getMinecart();
}
