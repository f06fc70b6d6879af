// Stand-in for Minecraft's Block: its states come from createBlockStateDefinition, and the
// overridable hooks do what the game's defaults do.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    private final StateDefinition stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.create();
        m_49959_(stateDefinition.getPossibleStates().get(0));
    }

    public StateDefinition getStateDefinition() { return stateDefinition; }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    /**
     * Gives an empty stack in this stub, unlike the game, whose default gives a stack of the
     * block's own item.
     */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return ItemStack.empty(); }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        m_142387_(level, player, pos, state);
    }

    /**
     * Adds one particle at the block's centre in this stub, while the game plays its block-break
     * effect through a level event.
     */
    public void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
        level.m_7106_(new BlockParticleOption(state), pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, 0, 0, 0);
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) level.removeBlockEntity(pos);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {}

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
