// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SignBlock extends Block implements EntityBlock {
    protected SignBlock(Properties properties) { super(properties); }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SignBlockEntity(pos, state); }

    /** The player who placed the sign edits its front text. */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Minecraft's SignItem opens this editor instead, and only when the stack holds no
        // block-entity data.
        if (placer instanceof Player player && level.getBlockEntity(pos) instanceof SignBlockEntity sign) player.openTextEdit(sign, true);
    }
}
