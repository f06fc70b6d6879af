/*
 * Drives the wire connector through an ExampleHost fed text commands: tests place stone or Create
 * track blocks with set, click them with use while holding connectors, then read back block
 * states, block entities, the held stack and dropped items. A first click stores a point under
 * FirstPulley and a second click builds the wire from it. Each test gets a fresh host and level,
 * but within a test later steps depend on the blocks, stored point and stack count that earlier
 * steps left.
 */
package com.telsatix.moderntrainparts.content.wire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsatix.moderntrainparts.ModernTrainParts;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;

import examplehost.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WireConnectorItemTest {
    private ExampleHost host;
    private Level level;

    @BeforeEach
    void boot() throws Exception {
        // Three connectors: each survival wire takes one, so one wire leaves 2 and two leave 1;
        // tests that need more wires turn creative on.
        host = new ExampleHost(ModernTrainParts.class.getName());
        level = host.level;
        host.run("hold moderntrainparts:wire_connector 3");
    }

    /**
     * Replies are joined so that a contains check finds a result printed by any of the commands.
     */
    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(host.run(line));
        return out.toString();
    }

    /** Clicks the tops of two stone posts; the wire, if made, runs from the block above the first. */
    private String wire(int x1, int z1, int x2, int z2) {
        // Posts are at y 0 and the clicks hit their up face, so a plain wire starts at y 1.
        return run("set " + x1 + " 0 " + z1 + " minecraft:stone", "set " + x2 + " 0 " + z2 + " minecraft:stone",
                "use " + x1 + " 0 " + z1 + " up", "use " + x2 + " 0 " + z2 + " up");
    }

    private ItemStack held() {
        return host.player.m_21205_();
    }

    private boolean isWire(BlockPos pos) {
        return WireBlock.isWireBlock(level.m_8055_(pos));
    }

    /**
     * Counts all item entities, so the number is cumulative within a test.
     */
    private int drops() {
        return (int) level.entities.stream().filter(e -> e instanceof ItemEntity).count();
    }

    @Test
    void firstClickStoresThePoint() {
        assertTrue(run("set 0 0 0 minecraft:stone", "use 0 0 0 up").contains("use: SUCCESS"));
        CompoundTag first = held().m_41783_().m_128469_("FirstPulley");
        assertEquals(new BlockPos(0, 0, 0), NbtUtils.m_129239_(first));
        assertEquals("up", first.m_128461_("ClickedFace"));
        assertFalse(first.m_128471_("OnTrack"));
        assertTrue(held().m_41720_().m_5812_(held()));
        assertEquals(5, host.player.m_36335_().remaining(held().m_41720_()));
    }

    /**
     * Posts at x 0 and 6 make a level line along +x, so the start (0,1,0) faces EAST with length 6
     * and both orientations 0, and fillers take x 1 to 5.
     */
    @Test
    void secondClickMakesTheWire() {
        assertTrue(wire(0, 0, 6, 0).contains("use: SUCCESS"));
        BlockPos start = new BlockPos(0, 1, 0);
        assertEquals(Direction.EAST, level.m_8055_(start).m_61143_(WireBlock.FACING));
        WireBlockEntity wire = (WireBlockEntity) level.m_7702_(start);
        assertEquals(6f, wire.getLength());
        assertEquals(0f, wire.getHorizontalOrientation());
        assertEquals(0f, wire.getVerticalOrientation());
        assertEquals(new BlockPos(6, 0, 0), wire.end_position);
        for (int x = 1; x <= 5; x++)
            assertEquals(start, ((WireBetweenBlockEntity) level.m_7702_(new BlockPos(x, 1, 0))).getWireBlockStart());
        assertFalse(isWire(new BlockPos(6, 1, 0)));
        assertEquals(2, held().getCount());
        assertFalse(held().m_41782_());
        // EAST cuts the outline to x 0.375..1.
        assertEquals(new AABB(0.375, 0, 0, 1, 1, 1), level.m_8055_(start).m_60734_().m_5940_(level.m_8055_(start), level, start, null).bounds());

        run("creative on");
        wire(0, 3, 6, 3);
        assertTrue(isWire(new BlockPos(0, 1, 3)));
        assertEquals(2, held().getCount());
    }

    @Test
    void headingPicksTheQuarterAndTheOutline() {
        run("creative on");
        wire(10, 0, 16, 2);
        wire(20, 0, 22, 6);
        wire(30, 10, 32, 4);
        wire(46, 0, 40, 2);
        Direction[] expected = {Direction.EAST, Direction.SOUTH, Direction.NORTH, Direction.WEST};
        BlockPos[] starts = {new BlockPos(10, 1, 0), new BlockPos(20, 1, 0), new BlockPos(30, 1, 10), new BlockPos(46, 1, 0)};
        AABB[] outlines = {new AABB(0.375, 0, 0, 1, 1, 1), new AABB(0, 0, 0.375, 1, 1, 1), new AABB(0, 0, 0, 1, 1, 0.625), new AABB(0, 0, 0, 0.625, 1, 1)};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], level.m_8055_(starts[i]).m_61143_(WireBlock.FACING));
            assertEquals(outlines[i], level.m_8055_(starts[i]).m_60734_().m_5940_(level.m_8055_(starts[i]), level, starts[i], null).bounds());
        }
    }

    @Test
    void sneakingClearsTheStoredPoint() {
        run("set 0 0 0 minecraft:stone", "use 0 0 0 up", "sneak on");
        // A sneaking click on the stored point fails and clears it.
        assertTrue(host.run("use 0 0 0 up").startsWith("use: FAIL"));
        assertFalse(held().m_41782_());
    }

    @Test
    void refusesTooLongBlockedAndWireToWire() {
        // 33 apart fails, while 6 apart works in the other tests.
        assertTrue(wire(0, 0, 33, 0).contains("use: FAIL"));
        assertTrue(held().m_41782_(), "a refused second point keeps the first");
        // Sneaking clears the kept point so that the next pair's first click is not read as a
        // second.
        run("sneak on", "use 0 0 0 up", "sneak off");

        // A solid block three quarters along a long line
        run("set 15 1 5 minecraft:stone");
        // Stone at x 15 of a 20-long line blocks it, and no start block is left.
        assertTrue(wire(0, 5, 20, 5).contains("use: FAIL"));
        assertFalse(isWire(new BlockPos(0, 1, 5)));
        run("sneak on", "use 0 0 0 up", "sneak off");

        wire(0, 10, 4, 10);
        wire(0, 12, 4, 12);
        // Clicking one wire's start, then the post under another wire's start, fails with no
        // filler between them; two survival wires leave 1.
        assertTrue(run("use 0 1 10 up", "use 0 0 12 up").contains("use: FAIL"));
        assertFalse(isWire(new BlockPos(0, 1, 11)));
        assertEquals(1, held().getCount());
    }

    @Test
    void farStoredPointIsDroppedAndTheClickBecomesTheFirst() {
        run("set 0 0 0 minecraft:stone", "set 65 0 0 minecraft:stone", "use 0 0 0 up");
        assertTrue(host.run("use 65 0 0 up").startsWith("use: SUCCESS"));
        assertEquals(new BlockPos(65, 0, 0), NbtUtils.m_129239_(held().m_41783_().m_128469_("FirstPulley")));
        assertFalse(isWire(new BlockPos(0, 1, 0)));
    }

    @Test
    void trackEndsAreRaised() {
        run("set 0 0 0 create:track", "set 8 0 0 create:fake_track", "use 0 0 0 up");
        // Track clicks set OnTrack, and the wire starts at y 2, one higher than from a stone post.
        assertTrue(held().m_41783_().m_128469_("FirstPulley").m_128471_("OnTrack"));
        run("use 8 0 0 east");
        assertTrue(MTPBlockinit.WIRE_BLOCK.has(level.m_8055_(new BlockPos(0, 2, 0))));
        assertEquals(new BlockPos(8, 0, 0), ((WireBlockEntity) level.m_7702_(new BlockPos(0, 2, 0))).end_position);
        // From that wire's start to a track: the new wire runs from above the track to the wire.
        run("set 4 0 6 create:track", "use 0 2 0 up", "use 4 0 6 up");
        // (-4,0,-6) is the step from the new start (4,2,6) back to the older start (0,2,0).
        assertEquals(new BlockPos(-4, 0, -6), ((WireBlockEntity) level.m_7702_(new BlockPos(4, 2, 6))).end_position);
    }

    @Test
    void breakingAnyPartRemovesTheWire() {
        wire(0, 0, 6, 0);
        run("break 0 1 0");
        for (int x = 0; x <= 5; x++) assertFalse(isWire(new BlockPos(x, 1, 0)));
        assertEquals(1, drops());
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        assertTrue(MTPIteminit.WIRE_CONNECTOR_ITEM.isIn(drop.getItem()));

        wire(0, 3, 6, 3);
        run("break 3 1 3");
        for (int x = 0; x <= 5; x++) assertFalse(isWire(new BlockPos(x, 1, 3)));
        assertEquals(2, drops());

        run("creative on");
        wire(0, 6, 6, 6);
        run("break 4 1 6");
        assertFalse(isWire(new BlockPos(0, 1, 6)));
        assertEquals(2, drops());
    }

    @Test
    void fillersOfAnotherWireStay() {
        wire(0, 4, 8, 4);
        wire(4, 0, 4, 8);
        BlockPos crossing = new BlockPos(4, 1, 4);
        assertEquals(new BlockPos(0, 1, 4), ((WireBetweenBlockEntity) level.m_7702_(crossing)).getWireBlockStart());
        run("break 4 1 0");
        assertFalse(isWire(new BlockPos(4, 1, 2)));
        assertTrue(isWire(crossing));
        assertTrue(isWire(new BlockPos(0, 1, 4)));
    }

    @Test
    void pickBlockGivesTheConnector() {
        wire(0, 0, 6, 0);
        assertTrue(host.run("pick 0 1 0").startsWith("pick: moderntrainparts:wire_connector x1"));
        assertTrue(host.run("pick 3 1 0").startsWith("pick: moderntrainparts:wire_connector x1"));
    }

    @Test
    void entitiesKeepTheirFieldsThroughSaveAndLoad() {
        // A sloped 6 by 3 wire, so the orientations are not both 0; (2,1,1) is one of its fillers.
        wire(0, 0, 6, 3);
        WireBlockEntity start = (WireBlockEntity) level.m_7702_(new BlockPos(0, 1, 0));
        WireBlockEntity loadedStart = new WireBlockEntity(start.getType(), start.m_58899_(), start.m_58900_());
        loadedStart.load(start.save());
        assertEquals(start.getLength(), loadedStart.getLength());
        assertEquals(start.getHorizontalOrientation(), loadedStart.getHorizontalOrientation());
        assertEquals(start.getVerticalOrientation(), loadedStart.getVerticalOrientation());
        assertEquals(start.end_position, loadedStart.end_position);
        assertEquals(start.randomOffsety, loadedStart.randomOffsety);

        WireBetweenBlockEntity filler = (WireBetweenBlockEntity) level.m_7702_(new BlockPos(2, 1, 1));
        WireBetweenBlockEntity loadedFiller = new WireBetweenBlockEntity(filler.getType(), filler.m_58899_(), filler.m_58900_());
        // A new filler has no start until load reads one.
        assertNull(loadedFiller.getWireBlockStart());
        loadedFiller.load(filler.save());
        assertEquals(new BlockPos(0, 1, 0), loadedFiller.getWireBlockStart());
        assertTrue(loadedFiller.isInitialized());
    }
}
