/*
 * Client-side tests of the wire connector. They cover the preview particles drawn while placing a
 * wire, the renderer that draws a placed wire as bottom, corner and hanger parts, the offscreen
 * render setting, and placement on curved tracks through the packet. Each test boots a new host in
 * creative, holding a connector. Helpers join host output, count particles by their dust colour,
 * and render a wire block entity into a list of parts. Each part keeps its model path and where
 * its origin and the x unit point land after the part's transform.
 */
package com.telsatix.moderntrainparts.content.wire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.telsatix.moderntrainparts.ModernTrainParts;
import com.telsatix.moderntrainparts.config.ModernTrainPartsClientConfig;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPPackets;

import examplehost.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WireClientTest {
    /**
     * Green preview particles go with a wire that can connect and red ones with a blocked wire, as
     * the first test checks.
     */
    private static final String GREEN = "dust(0.3,0.9,0.5)";
    private static final String RED = "dust(0.9,0.3,0.5)";
    private ExampleHost host;

    @BeforeEach
    void boot() throws Exception {
        host = new ExampleHost(ModernTrainParts.class.getName());
        run("creative on", "hold moderntrainparts:wire_connector");
    }

    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(host.run(line));
        return out.toString();
    }

    private static int count(String out, String particle) {
        // Reads the number before the first match of the particle name; the result is 0 when the
        // particle does not appear.
        Matcher m = Pattern.compile("(\\d+) " + Pattern.quote(particle)).matcher(out);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private record Part(String model, Vector3f origin, Vector3f unitX) {}

    /** Draws the wire starting at pos and returns its parts, positions relative to the block. */
    private List<Part> render(BlockPos pos) {
        WireBlockEntity wire = (WireBlockEntity) host.level.m_7702_(pos);
        BlockEntityRenderer<WireBlockEntity> renderer = BlockEntityRenderers.create(wire.getType(), new BlockEntityRendererProvider.Context());
        List<Part> parts = new ArrayList<>();
        // Each drawn model is recorded with its matrix applied to the origin and to (1,0,0), so
        // the gap between the two points gives that part's stretch along x.
        renderer.render(wire, 0, new PoseStack(), type -> (model, matrix) -> parts.add(new Part(model.path(),
                matrix.transformPosition(new Vector3f()), matrix.transformPosition(new Vector3f(1, 0, 0)))), 0, 0);
        return parts;
    }

    private static List<Float> hangersX(List<Part> parts) {
        // Rounding to three decimals keeps float noise out of the list comparison.
        return parts.stream().filter(p -> p.model.equals("block/wire/hanger")).map(p -> (float) Math.round(p.origin.x * 1000) / 1000).toList();
    }

    @Test
    void previewColoursTheLineByCanConnect() {
        run("set 0 0 0 minecraft:stone", "set 8 0 0 minecraft:stone", "tick 20");
        // Using the top of (0,0,0) starts a wire, and looking at (8,0,0) aims its other end.
        assertTrue(run("use 0 0 0 up", "look 8 0 0 up").contains("use: SUCCESS"));
        String clear = host.run("tick 20");
        assertTrue(count(clear, GREEN) > 0 && count(clear, RED) == 0, clear);

        // Stone at (4,1,0) sits between the two ends, so the whole preview turns red.
        String blocked = run("set 4 1 0 minecraft:stone", "tick 20");
        assertTrue(count(blocked, RED) > 0 && count(blocked, GREEN) == 0, blocked);

        // x 60 is beyond the default 32-block wire_length, and no preview particles are drawn.
        assertFalse(run("look 60 0 0 up", "tick 20").contains("particles"));
        String aside = run("look none", "tick 400");
        // Looking at nothing still draws green particles, but fewer than 40 over 400 ticks.
        assertTrue(count(aside, GREEN) > 0 && count(aside, GREEN) < 40, aside);

        // An open screen stops the preview. The screen is cleared again so that the sneak case
        // runs with no screen open.
        Minecraft.m_91087_().f_91080_ = new Screen();
        assertFalse(run("look 8 0 0 up", "tick 20").contains("particles"));
        Minecraft.m_91087_().f_91080_ = null;
        // After a sneaking use on the start block, no preview is drawn.
        assertFalse(run("sneak on", "use 0 0 0 up", "tick 20").contains("particles"));
    }

    @Test
    void rendererStretchesTurnsAndHangsTheWire() {
        // The connector's clicks put wire blocks at (0,1,0) and (8,1,0), one above each clicked
        // stone.
        assertTrue(run("set 0 0 0 minecraft:stone", "set 8 0 0 minecraft:stone", "use 0 0 0 up", "use 8 0 0 up", "render 0 1 0")
                .contains("moderntrainparts:block/wire/bottom origin (0.500,"));
        List<Part> east = render(new BlockPos(0, 1, 0));
        Part bottom = east.get(0);
        assertEquals("block/wire/bottom", bottom.model);
        // The origin is at x 0.5 and (1,0,0) lands at 8.5, so the bottom is stretched 8 blocks,
        // the gap between the two ends.
        assertEquals(8.5f, bottom.unitX.x, 1e-4);
        // With the default spacing of 4, hangers fall at x 0, 4 and 8 along this wire; a level
        // wire also gets two corner parts.
        assertEquals(List.of(0f, 4f, 8f), hangersX(east));
        assertEquals(2, east.stream().filter(p -> p.model.equals("block/wire/corner")).count());

        // Heading west from x -1: hangers at world x -4 and -8, three and seven blocks back
        run("set 0 5 0 minecraft:stone", "set -9 5 0 minecraft:stone", "use 0 5 0 west", "use -9 5 0 east");
        // The click on the east face of (-9,5,0) puts the far end at x -8, seven blocks from the
        // start at x -1.
        List<Part> west = render(new BlockPos(-1, 5, 0));
        assertEquals(-6.5f, west.get(0).unitX.x, 1e-4);
        assertEquals(List.of(-2f, -6f), hangersX(west));

        run("set 0 0 20 minecraft:stone", "set 8 3 20 minecraft:stone", "use 0 0 20 up", "use 8 3 20 up");
        // The far end sits at (8,4,20), three blocks above the start, so the bottom tilts upward
        // and no corner parts are drawn.
        List<Part> sloped = render(new BlockPos(0, 1, 20));
        assertTrue(sloped.get(0).unitX.y > 0.3f);
        assertEquals(0, sloped.stream().filter(p -> p.model.equals("block/wire/corner")).count());
    }

    @Test
    void offscreenSettingDecidesShouldRender() {
        // The wire runs from (100,1,0) to (106,1,0).
        run("set 100 0 0 minecraft:stone", "set 106 0 0 minecraft:stone", "use 100 0 0 up", "use 106 0 0 up");
        WireBlockEntity wire = (WireBlockEntity) host.level.m_7702_(new BlockPos(100, 1, 0));
        BlockEntityRenderer<WireBlockEntity> renderer = BlockEntityRenderers.create(wire.getType(), new BlockEntityRendererProvider.Context());
        Vec3 far = new Vec3(0, 0, 0);
        assertTrue(renderer.m_142756_(wire, far));
        // The setting is a shared static value, so the finally block restores it for the tests
        // that follow.
        ModernTrainPartsClientConfig.RENDER_WIRES_OFFSCREEN.set(false);
        try {
            assertFalse(renderer.m_142756_(wire, far));
            // Camera points 44 blocks from the end and 40 from the start still count as near; the
            // origin, about 100 blocks off, does not.
            assertTrue(renderer.m_142756_(wire, new Vec3(150, 0, 0)), "near the wire's end");
            assertTrue(renderer.m_142756_(wire, new Vec3(60, 0, 0)), "near its start");
        } finally {
            ModernTrainPartsClientConfig.RENDER_WIRES_OFFSCREEN.set(true);
        }
    }

    @Test
    void curvedTrackClicksGoThroughThePacket() {
        run("set 0 0 10 create:fake_track", "set 0 0 20 create:fake_track");
        // Both curve clicks are taken by the mod's use-key handler. The wire block appears two
        // blocks above the first track, the default placement height, and its end_position holds
        // (0,0,10).
        assertTrue(run("curve 0 0 10", "curve 0 0 20").contains("use key taken by the mod"));
        assertTrue(MTPBlockinit.WIRE_BLOCK.has(host.level.m_8055_(new BlockPos(0, 2, 10))));
        assertEquals(new BlockPos(0, 0, 10), ((WireBlockEntity) host.level.m_7702_(new BlockPos(0, 2, 10))).end_position);

        // A packet for y 400 is sent directly; afterwards, m_41782_ must still be false for the
        // held connector.
        MTPPackets.sendToServer(new WireCurvedTrackPlacePacket(new BlockPos(0, 400, 10)));
        assertFalse(host.player.m_21205_().m_41782_());

        // Holding a container item leaves the use key to the game, and a packet sent anyway must
        // still leave m_41782_ false on the held stack.
        assertTrue(run("hold moderntrainparts:orange_container", "curve 0 0 10").contains("use key not taken"));
        MTPPackets.sendToServer(new WireCurvedTrackPlacePacket(new BlockPos(0, 0, 10)));
        assertFalse(host.player.m_21205_().m_41782_());
    }
}
