/*
 * Hooks class_9879's powered-rail acceleration and deceleration so that on copper rails a cart's
 * speed is pulled toward the rail's stored POWER_LEVEL times a per-level factor. It also overrides
 * the controller's maximum speed. Each injection runs at the method head and sets a return value
 * only when it acts; otherwise the original method runs unchanged.
 */
package zalmelor.cubiccart.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_9879;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import zalmelor.cubiccart.Config;
import zalmelor.cubiccart.Cubiccarts;
import zalmelor.cubiccart.block.CopperRail;

@Mixin(class_9879.class)
public abstract class ExperimentalMinecartControllerMixin {

    @Inject(method = "decelerateFromPoweredRail(Lnet/minecraft/util/math/Vec3d;Lnet/minecraft/block/BlockState;)Lnet/minecraft/util/math/Vec3d;", at = @At("HEAD"), cancellable = true)
    public void cubiccarts_adjustMinecartDeceleration(class_243 velocity, class_2680 railState, CallbackInfoReturnable<class_243> cir) {
        if(railState.method_27852(Cubiccarts.COPPER_RAIL)){
            int level = railState.method_11654(CopperRail.POWER_LEVEL);
            // The deceleration target uses a fixed 2.5 per level, unlike the configured factor
            // used for acceleration.
            double speedTarget = level * 2.5;
            double currentSpeed = velocity.method_1033();

            if (currentSpeed > speedTarget) {
                // Each call removes half of the excess over the target: at level 2 the target is
                // 5.0, so a speed of 9.0 becomes 7.0, then 6.0. At level 0 any speed is halved.
                double reduction = (currentSpeed - speedTarget) / 2; // Variable deceleration: slow down faster at higher speeds
                double newSpeed = currentSpeed - reduction;
                cir.setReturnValue(velocity.method_1029().method_1021(newSpeed));
            }
        }
    }

    @Inject(method = "accelerateFromPoweredRail", at = @At("HEAD"), cancellable = true)
    public void cubiccarts_adjustMinecartAcceleration(class_243 velocity, class_2338 railPos, class_2680 railState, CallbackInfoReturnable<class_243> cir) {
        if(railState.method_27852(Cubiccarts.COPPER_RAIL)){
            int level = railState.method_11654(CopperRail.POWER_LEVEL);
            double speedTarget = level * Config.instance.copper_speed_per_tick_per_level;
            double currentSpeed = velocity.method_1033();
            // Below the target, a moving cart gains 0.06 per call along its current direction,
            // which can overshoot by up to 0.06: with a target of 1.0, a speed of 0.98 becomes
            // 1.04. At level 0 nothing happens.
            if (currentSpeed < speedTarget) {
                if(velocity.method_1033() > 0.01){
                    cir.setReturnValue(velocity.method_1029().method_1021(velocity.method_1033() + 0.06));
                }else{
                    // Nearly stationary: launch the cart along the rail's direction
                    class_243 minecartDirection = ((MinecartControllerAccessor)(Object)this).getMinecart().method_61563(railPos);
                    // A direction whose method_1027 is not positive gives nothing to launch along,
                    // so the velocity is returned unchanged and the original method is skipped.
                    if(minecartDirection.method_1027() <= 0){
                        cir.setReturnValue(velocity);
                        return;
                    }
                    // The launch vector is the direction times (speed + 0.2). The direction is
                    // reached by casting this through Object to MinecartControllerAccessor, since
                    // the mixin class is not declared to implement that interface.
                    cir.setReturnValue(minecartDirection.method_1021(velocity.method_1033() + 0.2));
                }
            }
        }
    }

    /**
     * Replaces the maximum speed with 10000000.0 for every cart this controller drives, on any
     * rail type, not only copper rails.
     */
    @Inject(method = "Lnet/minecraft/entity/vehicle/ExperimentalMinecartController;getMaxSpeed()D", at = @At("HEAD"), cancellable = true)
    public void cubiccarts_adjustMinecartMaxSpeed(CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(10000000.0);
    }
}
