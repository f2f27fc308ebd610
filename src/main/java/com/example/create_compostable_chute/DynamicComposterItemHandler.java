package com.example.create_compostable_chute;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.items.IItemHandler;

// A composter as a chute's inventory: items go in at the top, bone meal comes out at the bottom.
public record DynamicComposterItemHandler(Level level, BlockPos pos, Direction side) implements IItemHandler {

    // The chute keeps this handler, so the block is read afresh: -1 once it is no composter.
    private int fill() {
        var state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_50715_) ? state.m_61143_(ComposterBlock.f_51913_) : -1;
    }

    @Override
    public int getSlots() {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return fill() == 8 ? new ItemStack(Items.f_42499_) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int fill = fill();
        if (side != Direction.UP || fill < 0 || fill >= 7 || !isItemValid(slot, stack) || !(level instanceof ServerLevel server))
            return stack;
        ItemStack rest = stack.m_41777_();
        if (simulate)
            rest.m_41774_(1);
        else
            // The game's own composting takes one item, rolls its chance and sets the new level.
            ComposterBlock.m_268990_(null, level.m_8055_(pos), server, rest, pos);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (side != Direction.DOWN || amount < 1 || fill() != 8)
            return ItemStack.f_41583_;
        if (!simulate)
            level.m_7731_(pos, level.m_8055_(pos).m_61124_(ComposterBlock.f_51913_, 0), 3);
        return new ItemStack(Items.f_42499_);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 1;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return ComposterBlock.f_51914_.containsKey(stack.m_41720_());
    }
}
