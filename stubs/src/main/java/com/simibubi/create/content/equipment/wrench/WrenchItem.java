// Stand-in for Create's WrenchItem (create:wrench): used on an IWrenchable block it calls
// onSneakWrenched when the player sneaks, else onWrenched.
package com.simibubi.create.content.equipment.wrench;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public class WrenchItem extends Item {
    public WrenchItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockState state = context.m_43725_().m_8055_(context.m_8083_());
        if (!(state.m_60734_() instanceof IWrenchable wrenchable)) return InteractionResult.PASS;
        return context.m_43723_().m_6144_() ? wrenchable.onSneakWrenched(state, context) : wrenchable.onWrenched(state, context);
    }
}
