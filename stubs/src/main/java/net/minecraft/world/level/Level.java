// Stand-in for Minecraft's Level: block states and block entities by position (air elsewhere),
// entities, and a log of what changed, which the example host prints after each action.
package net.minecraft.world.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.simibubi.create.foundation.block.IBE;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps blocks, block entities and entities in plain maps and lists and writes each change as
 * text. Sounds and game events are only logged, unlike Minecraft's Level, which plays and sends
 * them. The bounds check tests only the height from -64 to 319, without Minecraft's horizontal
 * limit. Loot drops one stack of each item entry in a block's table, ignoring the counts,
 * conditions and functions that Minecraft's loot tables apply.
 */
public class Level implements LevelAccessor {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<String> changes = new ArrayList<>();

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60734_() == Blocks.AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        changes.add(state.m_60734_() == Blocks.AIR ? "removed " + pos + " " + old : "set " + pos + " " + state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        if (state.m_60734_() instanceof IBE<?> block && m_7702_(pos) == null) {
            BlockEntityType<?> type = block.getBlockEntityType();
            if (type.isValid(state)) {
                BlockEntity blockEntity = type.create(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == Blocks.AIR) return false;
        if (drop) dropLoot(pos, state);
        return m_46597_(pos, Blocks.AIR.m_49966_());
    }

    /** Drops the items named in the pools of data/<namespace>/loot_tables/blocks/<name>.json. */
    public void dropLoot(BlockPos pos, BlockState state) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        String path = "data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json";
        InputStream in = Level.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return;
        JsonElement table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (JsonElement pool : table.getAsJsonObject().getAsJsonArray("pools"))
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                    Containers.m_18992_(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, new ItemStack(
                            ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.y() >= -64 && pos.y() <= 319;
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        changes.add("game event " + event.name() + " at " + pos);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        changes.add("sound at " + pos);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof ItemEntity item)
            changes.add("dropped " + ForgeRegistries.ITEMS.getKey(item.getItem().m_41720_()) + " x" + item.getItem().getCount() + " at " + item.position());
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box)).toList();
    }
}
