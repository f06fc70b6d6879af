// Stand-in for Minecraft's BlockPlaceContext: the clicked block when it is replaceable, else the
// block beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.hand, context.m_8083_(), context.m_43719_());
    }

    /** at: the same player and hand, clicking the given face at pos. */
    public static BlockPlaceContext m_43644_(BlockPlaceContext context, BlockPos pos, Direction face) {
        return new BlockPlaceContext(new UseOnContext(context.m_43725_(), context.m_43723_(), context.hand, pos, face));
    }

    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = super.m_8083_();
        return m_43725_().m_8055_(clicked).m_60767_().m_76336_() ? clicked : clicked.m_142300_(m_43719_());
    }
}
