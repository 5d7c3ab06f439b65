/*
 * Targets class_1695 but declares no members, so it adds nothing to that class.
 */
package zalmelor.cubiccart.mixin;

import net.minecraft.class_1695;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = class_1695.class)
public class MineCartMixin {
}
