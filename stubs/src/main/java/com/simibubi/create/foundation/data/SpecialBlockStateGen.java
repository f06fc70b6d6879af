// Stand-in for Create's SpecialBlockStateGen: gives every state of a block one variant, with the
// model and rotations its subclass picks.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.generators.ModelFile;

public abstract class SpecialBlockStateGen {
    protected abstract int getXRotation(BlockState state);

    protected abstract int getYRotation(BlockState state);

    public abstract <T extends Block> ModelFile getModel(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov, BlockState state);

    public <T extends Block> void generate(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov) {
        for (BlockState state : ctx.getEntry().getStateDefinition().getPossibleStates())
            prov.addVariant(ctx.getEntry(), state, getModel(ctx, prov, state),
                    (getXRotation(state) % 360 + 360) % 360, (getYRotation(state) % 360 + 360) % 360);
    }
}
