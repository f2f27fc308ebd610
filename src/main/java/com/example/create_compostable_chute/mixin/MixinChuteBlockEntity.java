/*
 * After the chute's capability lookup returns, this hook checks for an empty result and then looks
 * at the neighbouring block on that side. If that block matches Blocks.f_50715_, it replaces the
 * result with a DynamicComposterItemHandler for that position.
 */
package com.example.create_compostable_chute.mixin;

import com.example.create_compostable_chute.DynamicComposterItemHandler;
import com.simibubi.create.content.logistics.chute.ChuteBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChuteBlockEntity.class)
public class MixinChuteBlockEntity {

    // Offers a composter-backed item handler when the chute finds no other inventory on that side
    @Inject(method = "grabCapability", at = @At("RETURN"), cancellable = true, remap = false)
    private void onGrabCapability(Direction side, CallbackInfoReturnable<LazyOptional<IItemHandler>> callback) {
        // A handler that was already found is kept, so this hook never overrides an existing
        // inventory.
        if (callback.getReturnValue().isPresent()) {
            return;
        }

        // The cast through Object lets mixin code treat itself as the target class at runtime.
        ChuteBlockEntity chute = (ChuteBlockEntity) (Object) this;
        Level level = chute.m_58904_();
        // Without a level no neighbour can be read, so the empty result stands.
        if (level == null)
            return;

        BlockPos targetPos = chute.m_58899_().m_121945_(side);
        BlockState state = level.m_8055_(targetPos);

        if (state.m_60713_(Blocks.f_50715_)) {
            // The supplier defers building the handler until a caller resolves the optional.
            callback.setReturnValue(LazyOptional.of(() -> new DynamicComposterItemHandler(level, targetPos, side.m_122424_())));
        }
    }
}
