// Stand-in for Minecraft's BlockPlaceContext: the clicked block when it is replaceable, else the
// block beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.hand, context.m_8083_(), context.m_43719_());
    }

    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = super.m_8083_();
        return m_43725_().m_8055_(clicked).m_60767_().m_76336_() ? clicked : clicked.m_142300_(m_43719_());
    }
}
