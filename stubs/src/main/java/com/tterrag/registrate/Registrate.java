// Stand-in for Registrate: builders that create and register the mod's blocks, items and block
// entities. A block's block-state generator is kept for data generation (run when GatherDataEvent
// reaches the mod bus), and a block entity's renderer goes to the client.
package com.tterrag.registrate;

import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.entry.ItemEntry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

public class Registrate {
    private final String modid;
    private final List<Consumer<RegistrateBlockstateProvider>> blockstateGenerators = new ArrayList<>();

    protected Registrate(String modid) {
        this.modid = modid;
    }

    public static Registrate create(String modid) {
        return new Registrate(modid);
    }

    public Registrate registerEventListeners(IEventBus bus) {
        bus.register(this);
        return this;
    }

    @SubscribeEvent
    public void gatherData(GatherDataEvent event) throws IOException {
        RegistrateBlockstateProvider provider = new RegistrateBlockstateProvider(modid);
        blockstateGenerators.forEach(generator -> generator.accept(provider));
        provider.write(event.getOutputFolder());
    }

    public <T extends Block> BlockBuilder<T> block(String name, Function<BlockBehaviour.Properties, T> factory) {
        return new BlockBuilder<>(name, factory);
    }

    public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) {
        return new ItemBuilder<>(name, factory);
    }

    public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name, BlockEntityFactory<T> factory) {
        // The name is ignored and the type is never registered; Registrate registers it under that
        // name.
        return new BlockEntityBuilder<>(factory);
    }

    public class BlockBuilder<T extends Block> {
        private final String name;
        private final Function<BlockBehaviour.Properties, T> factory;
        private BiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> blockstate;

        BlockBuilder(String name, Function<BlockBehaviour.Properties, T> factory) {
            this.name = name;
            this.factory = factory;
        }

        public BlockBuilder<T> blockstate(BiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> generator) {
            blockstate = generator;
            return this;
        }

        /**
         * Builds and registers at once; Registrate defers registration to Forge's register event
         * and returns a lazy entry.
         */
        public BlockEntry<T> register() {
            T block = factory.apply(BlockBehaviour.Properties.of(Material.STONE));
            ForgeRegistries.BLOCKS.register(new ResourceLocation(modid, name), block);
            BiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> generator = blockstate;
            // Without a blockstate call no block state is generated; Registrate falls back to a
            // simple block model and also makes lang and loot data.
            if (generator != null)
                blockstateGenerators.add(provider -> generator.accept(new DataGenContext<>(name, block), provider));
            return new BlockEntry<>(block);
        }
    }

    public class ItemBuilder<T extends Item> {
        private final String name;
        private final Function<Item.Properties, T> factory;

        ItemBuilder(String name, Function<Item.Properties, T> factory) {
            this.name = name;
            this.factory = factory;
        }

        public ItemEntry<T> register() {
            T item = factory.apply(new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation(modid, name), item);
            return new ItemEntry<>(item);
        }
    }

    public interface BlockEntityFactory<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }

    public class BlockEntityBuilder<T extends BlockEntity> {
        private final BlockEntityFactory<T> factory;
        private final Set<Supplier<? extends Block>> validBlocks = new HashSet<>();
        private Supplier<BlockEntityRendererProvider<T>> renderer;

        BlockEntityBuilder(BlockEntityFactory<T> factory) {
            this.factory = factory;
        }

        public BlockEntityBuilder<T> validBlock(Supplier<? extends Block> block) {
            validBlocks.add(block);
            return this;
        }

        public BlockEntityBuilder<T> renderer(Supplier<BlockEntityRendererProvider<T>> renderer) {
            this.renderer = renderer;
            return this;
        }

        @SuppressWarnings("unchecked")
        public BlockEntityEntry<T> register() {
            BlockEntityType<T>[] type = new BlockEntityType[1];
            Set<Block> blocks = new HashSet<>();
            validBlocks.forEach(block -> blocks.add(block.get()));
            type[0] = new BlockEntityType<>((pos, state) -> factory.create(type[0], pos, state), blocks);
            if (renderer != null)
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> BlockEntityRenderers.register(type[0], renderer.get()));
            return new BlockEntityEntry<>(type[0]);
        }
    }
}
