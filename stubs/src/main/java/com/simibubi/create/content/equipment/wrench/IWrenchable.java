// Stand-in for Create's IWrenchable: a block that reacts to the wrench.
package com.simibubi.create.content.equipment.wrench;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public interface IWrenchable {
    InteractionResult onWrenched(BlockState state, UseOnContext context);

    InteractionResult onSneakWrenched(BlockState state, UseOnContext context);
}
