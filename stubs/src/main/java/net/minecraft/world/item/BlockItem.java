// Stand-in for Minecraft's BlockItem: where the clicked BlockPlaceContext can be placed into, lets
// updatePlacementContext move it, places its block there if getStateForPlacement gives a state,
// and uses one item outside creative.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        if (!context.m_43725_().m_8055_(placeContext.m_8083_()).m_60767_().m_76336_()) return InteractionResult.FAIL;
        placeContext = m_7732_(placeContext);
        if (placeContext == null) return InteractionResult.FAIL;
        BlockPos pos = placeContext.m_8083_();
        BlockState state = block.m_5573_(placeContext);
        if (state == null) return InteractionResult.FAIL;
        context.m_43725_().m_46597_(pos, state);
        if (!context.m_43723_().m_7500_()) context.getItemInHand().m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    /** updatePlacementContext: the context to place with, or null to refuse; the same one here. */
    protected BlockPlaceContext m_7732_(BlockPlaceContext context) { return context; }
}
