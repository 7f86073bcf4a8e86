/*
 * Ends the per-tick update (func_70071_h_) of EntityMissileBaseAdvanced early on client worlds,
 * just before it would call SimpleNetworkWrapper.sendToAll; extending Entity gives access to the
 * inherited world field field_70170_p.
 */
package com.telmevo.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * No lado cliente, encerra o onUpdate (func_70071_h_) de EntityMissileBaseAdvanced
 * logo antes da chamada a SimpleNetworkWrapper.sendToAll.
 */
@Mixin(targets = "com.hbm.entity.missile.EntityMissileBaseAdvanced")
public abstract class MixinMissileLoopedSound extends Entity {

    protected MixinMissileLoopedSound(World world) {
        super(world);
    }

    /**
     * With no ordinal, this injects before every sendToAll call in the method, and cancelling
     * returns at once, which skips that send and the rest of the update.
     */
    @Inject(method = "func_70071_h_", at = @At(value = "INVOKE",
            target = "Lnet/minecraftforge/fml/common/network/simpleimpl/SimpleNetworkWrapper;sendToAll(Lnet/minecraftforge/fml/common/network/simpleimpl/IMessage;)V"),
            cancellable = true)
    private void telmevo$skipSoundOnClient(CallbackInfo info) {
        if (field_70170_p.field_72995_K) {
            info.cancel();
        }
    }
}
