// Example host: does Forge's part in starting the mod, and no more. It loads the mod's @Mod class by
// name and constructs it as on a client, makes a level and a player, then turns one typed player
// action per line into the calls the game would make, printing the result and what changed.
package examplehost;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.equipment.wrench.WrenchItem;
import com.simibubi.create.content.trains.track.FakeTrackBlock;
import com.simibubi.create.content.trains.track.TrackBlock;
import com.simibubi.create.content.trains.track.TrackBlockOutline;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class ExampleHost {
    private static String bootMessage;

    public final Level level = new Level();
    public final ServerPlayer player = new ServerPlayer(level, BlockPos.f_121853_);

    /** Loads the mod once per run; each host then gets a fresh level and player. */
    public ExampleHost(String modClassName) throws ReflectiveOperationException, IOException {
        if (bootMessage == null) bootMessage = boot(modClassName);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        mc.f_91080_ = null;
        mc.f_91077_ = null;
        TrackBlockOutline.result = null;
    }

    private static String boot(String modClassName) throws ReflectiveOperationException, IOException {
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClassName + " carries no @Mod");
        // Forge parses mods.toml as TOML, but this only searches its text for the exact run
        // modId="<value>".
        try (InputStream toml = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (toml == null || !new String(toml.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + mod.value() + "\""))
                throw new IllegalStateException("META-INF/mods.toml does not declare " + mod.value());
        }
        // Forge fills registries through registry events, but here these entries are put in
        // directly, before the mod class is constructed.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft:air"), Blocks.AIR);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft:stone"), Blocks.STONE);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("create:track"), new TrackBlock(Properties.of(Material.STONE)));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("create:fake_track"), new FakeTrackBlock(Properties.of(Material.STONE)));
        ForgeRegistries.ITEMS.register(new ResourceLocation("create:wrench"), new WrenchItem(new Item.Properties()));
        // The side is fixed to client here, while Forge takes it from how the game was launched.
        DistExecutor.dist = Dist.CLIENT;
        // Only the no-argument constructor runs here, and none of Forge's setup lifecycle events
        // are posted afterwards.
        modClass.getConstructor().newInstance();
        return "booted " + mod.value() + ": " + ForgeRegistries.BLOCKS.size() + " blocks, " + ForgeRegistries.ITEMS.size()
                + " items, configs " + ModLoadingContext.get().configs.keySet();
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(args[0]);
        System.out.println(bootMessage);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            System.out.print(host.run(line));
        }
    }

    /** Carries out one action and returns what it printed. */
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        List<String> out = new ArrayList<>();
        try {
            switch (a[0]) {
                case "hold" -> player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(
                        registered(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                case "creative" -> player.creative = on(a[1]);
                case "sneak" -> player.sneaking = on(a[1]);
                case "face" -> player.facing = horizontal(a[1]);
                case "set" -> level.m_46597_(pos(a, 1), registered(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4])), a[4]).m_49966_());
                case "use" -> out.add("use: " + use(pos(a, 1), direction(a[4])));
                case "break" -> out.add("break: " + breakBlock(pos(a, 1)));
                case "pick" -> {
                    BlockState state = level.m_8055_(pos(a, 1));
                    out.add("pick: " + stack(state.m_60734_().m_7397_(level, pos(a, 1), state)));
                }
                // As in the game, aiming at nothing is a miss at the block at the end of reach, here straight up.
                case "look" -> {
                    Vec3 sky = player.position().m_82549_(new Vec3(0, 6, 0));
                    Minecraft.m_91087_().f_91077_ = a[1].equals("none")
                            ? BlockHitResult.m_82426_(sky, Direction.DOWN, new BlockPos(sky.f_82479_, sky.f_82480_, sky.f_82481_))
                            : new BlockHitResult(pos(a, 1), direction(a[4]));
                }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        // Only client tick events are posted, so no server or level tick events
                        // reach the mod, unlike in the game.
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                }
                case "curve" -> {
                    TrackBlockOutline.result = new TrackBlockOutline.BezierPointSelection(Vec3.m_82512_(pos(a, 1)));
                    boolean taken = MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(true));
                    TrackBlockOutline.result = null;
                    out.add("curve: " + (taken ? "use key taken by the mod" : "use key not taken"));
                }
                case "render" -> render(pos(a, 1), out);
                case "datagen" -> {
                    Path folder = Path.of(a[1]);
                    FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(folder));
                    try (Stream<Path> files = Files.walk(folder)) {
                        out.add("datagen: " + files.filter(Files::isRegularFile).count() + " files under " + folder);
                    }
                }
                case "show" -> show(pos(a, 1), pos(a, 4), out);
                default -> throw new IllegalArgumentException("unknown action " + a[0]);
            }
        } catch (Exception e) {
            out.add("error: " + e);
        }
        level.changes.forEach(change -> out.add("  " + change));
        level.changes.clear();
        Map<String, Integer> particles = new LinkedHashMap<>();
        level.particles.forEach(p -> particles.merge(p.toString(), 1, Integer::sum));
        level.particles.clear();
        if (!particles.isEmpty()) out.add("  particles: " + particles.entrySet().stream().map(e -> e.getValue() + " " + e.getKey()).toList());
        ItemStack held = player.m_21205_();
        int cooldown = held.m_41619_() ? 0 : player.m_36335_().remaining(held.m_41720_());
        out.add("  held: " + stack(held) + (!held.m_41619_() && held.m_41720_().m_5812_(held) ? " glint" : "")
                + (cooldown > 0 ? " cooldown " + cooldown : ""));
        return String.join("\n", out) + "\n";
    }

    private String use(BlockPos pos, Direction face) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) return "PASS (empty hand)";
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, pos, face)).toString();
    }

    /** As the game breaks a block for a player: playerWillDestroy, then, if it is still there, removal, destroy and loot. */
    private String breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() == Blocks.AIR) return "nothing there";
        state.m_60734_().m_5707_(level, pos, state, player);
        if (level.m_8055_(pos) != state) return "removed by the block";
        // The game sets the block to its fluid state rather than always to air, and it drops loot
        // only when the player can harvest the block. Here every non-creative break drops loot.
        level.m_46597_(pos, Blocks.AIR.m_49966_());
        state.m_60734_().m_6786_(level, pos, state);
        if (!player.m_7500_()) level.dropLoot(pos, state);
        return "removed";
    }

    private void render(BlockPos pos, List<String> out) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) throw new IllegalArgumentException("no block entity at " + pos);
        BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.create(blockEntity.getType(), new BlockEntityRendererProvider.Context());
        if (renderer == null) throw new IllegalArgumentException("no renderer for the block entity at " + pos);
        if (!renderer.m_142756_(blockEntity, player.position())) {
            out.add("render: not drawn from the player's position");
            return;
        }
        out.add("render: parts relative to the block (origin, then where the model's unit x lands)");
        // The game translates the pose stack by the block's offset from the camera and uses the
        // level's light. Here a fresh stack keeps coordinates relative to the block, with a fixed
        // light value and partial tick 0.
        renderer.render(blockEntity, 0, new PoseStack(), type -> (model, matrix) ->
                out.add("  " + model + " origin " + point(matrix, 0) + " x " + point(matrix, 1)), 0xF000F0, 0);
    }

    private static String point(Matrix4f matrix, float x) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, 0, 0));
        return String.format("(%.3f, %.3f, %.3f)", p.x, p.y, p.z);
    }

    private void show(BlockPos from, BlockPos to, List<String> out) {
        for (int x = Math.min(from.x(), to.x()); x <= Math.max(from.x(), to.x()); x++)
            for (int y = Math.min(from.y(), to.y()); y <= Math.max(from.y(), to.y()); y++)
                for (int z = Math.min(from.z(), to.z()); z <= Math.max(from.z(), to.z()); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60734_() == Blocks.AIR) continue;
                    out.add("  " + pos + " " + state + (level.m_7702_(pos) instanceof SmartBlockEntity be ? " " + be.save() : ""));
                }
    }

    private static String stack(ItemStack stack) {
        if (stack.m_41619_()) return "empty";
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.getCount() + (stack.m_41782_() ? " " + stack.m_41783_() : "");
    }

    private static <T> T registered(T value, String id) {
        if (value == null) throw new IllegalArgumentException("nothing registered as " + id);
        return value;
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static Direction direction(String name) {
        return registered(Direction.m_122402_(name), name);
    }

    private static Direction horizontal(String name) {
        Direction direction = direction(name);
        if (direction.m_122434_() == Direction.Axis.Y) throw new IllegalArgumentException("face north, south, east or west");
        return direction;
    }

    private static boolean on(String value) {
        if (!value.equals("on") && !value.equals("off")) throw new IllegalArgumentException("on or off, not " + value);
        return value.equals("on");
    }
}
