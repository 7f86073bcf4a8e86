/*
 * Skips the whole body of ExplosionLarge.spawnParticles whenever it is called with a client world,
 * so only server-side calls spawn its particles.
 */
package com.telmevo.mixin;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancela ExplosionLarge.spawnParticles quando chamado no lado cliente.
 */
@Mixin(targets = "com.hbm.explosion.ExplosionLarge")
public class MixinExplosionLargeParticles {

    /**
     * The handler is static, and its parameters copy the target's, followed by CallbackInfo; Mixin
     * needs this match to apply.
     */
    @Inject(method = "spawnParticles", at = @At("HEAD"), cancellable = true)
    private static void telmevo$cancelOnClient(World world, double x, double y, double z, int count,
            CallbackInfo info) {
        if (world.field_72995_K) {
            info.cancel();
        }
    }
}
