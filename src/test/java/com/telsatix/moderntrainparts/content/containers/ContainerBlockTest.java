/*
 * Tests the container wall block through a test host by giving it text commands and reading its
 * output. A colour item placed on ground, under a ceiling, mid-air or against another wall must
 * lay out a full 3x3 wall, or be refused when the footprint is blocked. Helpers map a grid row and
 * column around a centre to a world cell, and check all nine cells for block, position, facing and
 * colour. Other tests cover finding the centre, breaking, wrenching, picking and setting a block
 * by command. Each case starts from a new host so earlier blocks cannot change where the next wall
 * fits.
 */
package com.telsatix.moderntrainparts.content.containers;

import static com.telsatix.moderntrainparts.content.containers.ContainerBlock.COLOR;
import static com.telsatix.moderntrainparts.content.containers.ContainerBlock.POSITION;
import static com.telsatix.moderntrainparts.enums.Container_Position.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.contraptions.glue.SuperGlueEntity;
import com.telsatix.moderntrainparts.ModernTrainParts;
import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import examplehost.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ContainerBlockTest {
    /** Rows top, centre, bottom; columns left, centre, right. */
    private static final Container_Position[][] GRID = {{TOP_LEFT, TOP_CENTER, TOP_RIGHT},
            {CENTER_LEFT, CENTER, CENTER_RIGHT}, {BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT}};
    /**
     * Ground placements on stone at y 0 put the wall's centre here, so its rows span y 1 to 3.
     */
    private static final BlockPos C = new BlockPos(0, 2, 0);

    private ExampleHost host;
    private Level level;

    /**
     * A new host gives each case its own level, player and held items.
     */
    private void fresh() throws Exception {
        host = new ExampleHost(ModernTrainParts.class.getName());
        level = host.level;
    }

    private static Block wall() { return MTPBlockinit.CONTAINER_WALL.get(); }

    /** LEFT is east of the centre on axis Z and south of it on axis X. */
    private static BlockPos piece(BlockPos c, Direction facing, int row, int col) {
        boolean z = facing.m_122434_() == Direction.Axis.Z;
        return new BlockPos(c.x() + (z ? 1 - col : 0), c.y() + 1 - row, c.z() + (z ? 0 : 1 - col));
    }

    /**
     * Only the centre is set, with the given facing and colour; the tests expect the block to lay
     * out the other eight pieces itself.
     */
    private void build(BlockPos c, Block block, Direction facing, int color) {
        level.m_46597_(c, block.m_49966_().m_61124_(ContainerBlock.f_54117_, facing).m_61124_(COLOR, color));
    }

    private void stone(int x, int y, int z) { level.m_46597_(new BlockPos(x, y, z), Blocks.STONE.m_49966_()); }

    private void assertStone(int x, int y, int z) { assertEquals(Blocks.STONE, level.m_8055_(new BlockPos(x, y, z)).m_60734_()); }

    /**
     * Checks every one of the nine cells against GRID, so a wall shifted by one cell fails on the
     * block or position of some cell, and the message names that cell.
     */
    private void assertWall(BlockPos c, Direction facing, int color, Block block) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++) {
                BlockPos p = piece(c, facing, row, col);
                BlockState s = level.m_8055_(p);
                assertEquals(block, s.m_60734_(), "block at " + p);
                assertEquals(GRID[row][col], s.m_61143_(POSITION), "position at " + p);
                assertEquals(facing, s.m_61143_(ContainerBlock.f_54117_), "facing at " + p);
                assertEquals(color, s.m_61143_(COLOR), "colour at " + p);
            }
    }

    /**
     * The box spans x and z from -3 to 3 and y from -1 to 5, which covers the walls these tests
     * build around C and one cell behind it.
     */
    private boolean anyContainer() {
        for (int x = -3; x <= 3; x++) for (int y = -1; y <= 5; y++) for (int z = -3; z <= 3; z++)
            if (level.m_8055_(new BlockPos(x, y, z)).m_60734_() instanceof ContainerBlock) return true;
        return false;
    }

    /**
     * A refused placement must leave this at 1.
     */
    private int held() { return host.player.m_21205_().getCount(); }

    @Test
    void placeLaysOutNinePiecesFacingThePlayerAndUsesOneItem() throws Exception {
        fresh();
        stone(0, 0, 0);
        host.run("hold moderntrainparts:orange_container 2");
        host.run("face east");
        // Two items are held and one remains afterwards, so one item pays for all nine pieces;
        // facing east gives EAST pieces with orange colour id 1.
        assertTrue(host.run("use 0 0 0 up").contains("use: SUCCESS"));
        assertWall(C, Direction.EAST, 1, wall());
        assertEquals(1, held());
    }

    @Test
    void placeIsRefusedWithoutRoomOrWithANonGlueEntityInTheFootprint() throws Exception {
        // Cases 0 and 1 must fail; cases 2 to 4 must succeed. No face command is given before case
        // 4, and the success check expects NORTH pieces for cases 2 and 3.
        for (int kind = 0; kind < 5; kind++) {
            fresh();
            stone(0, 0, 0);
            if (kind == 0) stone(1, 2, 0); // blocks pos, the row below and the row above
            // The item lies in the centre cell (0,2,0), which every candidate wall around the
            // click includes.
            if (kind == 1) level.addFreshEntity(new ItemEntity(level, 0.5, 2, 0.5, new ItemStack(MTPIteminit.getContainerFromColor(1))));
            // The glue box spans x -1 to 2, y 1 to 4 and z 0 to 1, covering the whole north-facing
            // wall, and placement must still succeed.
            if (kind == 2) level.addFreshEntity(new SuperGlueEntity(level, new AABB(-1, 1, 0, 2, 4, 1)));
            // An item in the cell just in front of the centre, on each axis, is outside the footprint.
            if (kind >= 3) level.addFreshEntity(new ItemEntity(level, kind == 3 ? 0.5 : -0.5, 2, kind == 3 ? -0.5 : 0.5, new ItemStack(MTPIteminit.getContainerFromColor(1))));
            if (kind == 4) host.run("face east");
            host.run("hold moderntrainparts:orange_container");
            String out = host.run("use 0 0 0 up");
            if (kind >= 2) {
                assertTrue(out.contains("use: SUCCESS"), "case " + kind + out);
                assertWall(C, kind == 4 ? Direction.EAST : Direction.NORTH, 1, wall());
                continue;
            }
            assertTrue(out.contains("use: FAIL"), out);
            assertFalse(anyContainer(), "case " + kind);
            // The refused use keeps the single item.
            assertEquals(1, held());
        }
    }

    @Test
    void placeFindsEachCandidateCentreAndBuildsExactlyAroundIt() throws Exception {
        // Mid-air beside a block: pos itself; stone just below and above its rows.
        fresh();
        stone(0, 2, 0);
        stone(0, 0, 1);
        stone(0, 4, 1);
        host.run("hold moderntrainparts:orange_container");
        // The south face of (0,2,0) gives pos (0,2,1). A wall centred there spans y 1 to 3, clear
        // of the stones at y 0 and y 4. A wall centred one row lower or higher would hit one of
        // them, so only pos fits.
        assertTrue(host.run("use 0 2 0 south").contains("use: SUCCESS"));
        assertWall(new BlockPos(0, 2, 1), Direction.NORTH, 1, wall());
        assertStone(0, 2, 0);
        assertStone(0, 0, 1);
        assertStone(0, 4, 1);
        // Under a ceiling: the row below pos.
        fresh();
        stone(0, 4, 0);
        stone(0, 0, 0);
        host.run("hold moderntrainparts:orange_container");
        // The underside of (0,4,0) gives pos (0,3,0). A wall centred there would reach the
        // ceiling, so it goes one row lower at C, between the ceiling and the stone at y 0.
        assertTrue(host.run("use 0 4 0 down").contains("use: SUCCESS"));
        assertWall(C, Direction.NORTH, 1, wall());
        assertStone(0, 4, 0);
        assertStone(0, 0, 0);
        // Standing on ground: the row above pos.
        fresh();
        stone(0, 0, 0);
        stone(0, 4, 0);
        host.run("hold moderntrainparts:orange_container");
        // The top of (0,0,0) gives pos (0,1,0). A wall centred there would reach the ground, so it
        // goes one row up at C, with its top row at y 3, below the stone at y 4.
        assertTrue(host.run("use 0 0 0 up").contains("use: SUCCESS"));
        assertWall(C, Direction.NORTH, 1, wall());
        assertStone(0, 0, 0);
        assertStone(0, 4, 0);
    }

    @Test
    void placingAgainstAWallCentresTheNewWallSquareBehindTheClickedPieceOnEachAxis() throws Exception {
        // All nine pieces are tried on both axes, and each must lead to a wall centred one cell
        // behind C. For example, facing north, the top-left piece at (1,3,0) gives target (0,2,1)
        // and beyond (2,3,1).
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.EAST})
            for (int row = 0; row < 3; row++)
                for (int col = 0; col < 3; col++) {
                    fresh();
                    build(C, wall(), facing, 1);
                    Direction back = facing.m_122424_();
                    BlockPos clicked = piece(C, facing, row, col), target = C.m_142300_(back);
                    // One further along the wall on the row of the cell in front of the clicked piece: that cell, the row below and the row above don't fit.
                    BlockPos beyond = piece(C, facing, row, col == 0 ? -1 : 3).m_142300_(back);
                    String what = facing + " " + GRID[row][col];
                    // The click hits the back face of the clicked piece, so the new block's cell
                    // is the one directly behind that piece.
                    String use = "use " + clicked.x() + " " + clicked.y() + " " + clicked.z() + " " + back.m_122433_();
                    host.run("hold moderntrainparts:orange_container 2");
                    host.run("face " + facing.m_122433_());
                    // Side columns also get stone at beyond and at target. With both filled,
                    // neither the square behind the wall nor any candidate around the clicked cell
                    // fits, and the use must fail. Clearing target must then let the wall go there
                    // while beyond stays stone.
                    if (col != 1) {
                        level.m_46597_(beyond, Blocks.STONE.m_49966_());
                        level.m_46597_(target, Blocks.STONE.m_49966_());
                        assertTrue(host.run(use).contains("use: FAIL"), what);
                        level.m_46597_(target, Blocks.AIR.m_49966_());
                    }
                    assertTrue(host.run(use).contains("use: SUCCESS"), what);
                    assertWall(target, facing, 1, wall());
                    if (col != 1) assertEquals(Blocks.STONE, level.m_8055_(beyond).m_60734_(), what);
                }
    }

    @Test
    void findCenterFromEveryPieceOnEachAxis() throws Exception {
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.EAST}) {
            fresh();
            // A wall built at C on either axis must lead findCenter back to C from each of its
            // nine pieces.
            build(C, wall(), facing, 1);
            for (int row = 0; row < 3; row++)
                for (int col = 0; col < 3; col++)
                    assertEquals(C, MTPBlockinit.CONTAINER_WALL.get().findCenter(level, facing.m_122434_(),
                            piece(C, facing, row, col)), facing + " " + GRID[row][col]);
        }
    }

    @Test
    void breakingAPieceRemovesTheWallAndDropsOneItemOfItsColourOutsideCreative() throws Exception {
        // Two cases outside creative, facing north and east, each drop one red container item
        // (colour 14). The third case, in creative, drops nothing.
        Direction[] facings = {Direction.NORTH, Direction.EAST, Direction.NORTH};
        for (int i = 0; i < 3; i++) {
            fresh();
            boolean creative = i == 2;
            if (creative) host.run("creative on");
            build(C, MTPBlockinit.CONTAINER_DOOR.get(), facings[i], 14);
            // The broken cell is the bottom-right corner. All nine pieces must still go, and the
            // one drop must appear at exactly (0,2,0), the centre, rather than at the broken cell.
            BlockPos p = piece(C, facings[i], 2, 2);
            host.run("break " + p.x() + " " + p.y() + " " + p.z());
            assertFalse(anyContainer(), "case " + i);
            var drops = level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
            assertEquals(creative ? 0 : 1, drops.size(), "case " + i);
            if (creative) continue;
            // Breaking a door piece drops the colour's container item, the same item a wall gives.
            assertEquals("moderntrainparts:red_container", ForgeRegistries.ITEMS.getKey(drops.get(0).getItem().m_41720_()).toString());
            assertEquals(1, drops.get(0).getItem().getCount());
            var at = drops.get(0).position();
            assertArrayEquals(new double[]{0, 2, 0}, new double[]{at.f_82479_, at.f_82480_, at.f_82481_});
        }
    }

    @Test
    void wrenchRebuildsAroundTheCentreAsWallTurningOnlyAlongItsAxis() throws Exception {
        // {wall block, wall facing, player facing, sneak, row, col, expected facing}
        Object[][] cases = {
                {MTPBlockinit.CONTAINER_END.get(), Direction.NORTH, "north", false, 0, 0, Direction.SOUTH},
                {MTPBlockinit.CONTAINER_DOOR.get(), Direction.NORTH, "east", false, 2, 2, Direction.NORTH},
                {MTPBlockinit.CONTAINER_END.get(), Direction.EAST, "east", true, 1, 0, Direction.WEST},
        };
        for (Object[] c : cases) {
            fresh();
            build(C, (Block) c[0], (Direction) c[1], 14);
            host.run("hold create:wrench");
            host.run("face " + c[2]);
            host.run("sneak " + ((boolean) c[3] ? "on" : "off"));
            BlockPos p = piece(C, (Direction) c[1], (int) c[4], (int) c[5]);
            assertTrue(host.run("use " + p.x() + " " + p.y() + " " + p.z() + " up").contains("use: SUCCESS"));
            assertWall(C, (Direction) c[6], 14, wall());
        }
        fresh();
        // A lone TOP_LEFT piece with no wall around it: the wrench must pass and leave the state
        // exactly as set.
        BlockState lone = wall().m_49966_().m_61124_(POSITION, TOP_LEFT);
        level.m_46597_(C, lone);
        host.run("hold create:wrench");
        assertTrue(host.run("use 0 2 0 up").contains("use: PASS"));
        assertEquals(lone, level.m_8055_(C));
    }

    @Test
    void pickGivesTheContainerItemOfThePiecesColour() throws Exception {
        fresh();
        build(C, MTPBlockinit.CONTAINER_END.get(), Direction.NORTH, 14);
        // (1,3,0) is the top-left piece of the north-facing wall at C; picking an end piece of
        // colour 14 gives the red container item, not an item for the end block.
        assertTrue(host.run("pick 1 3 0").contains("pick: moderntrainparts:red_container x1"));
    }

    @Test
    void settingAnEndOrDoorLaysOutAWholeWallCentredThere() throws Exception {
        // Setting a single end or door at C by command must yield all nine pieces of that block,
        // facing north with colour id 1.
        for (Block block : new Block[]{MTPBlockinit.CONTAINER_END.get(), MTPBlockinit.CONTAINER_DOOR.get()}) {
            fresh();
            host.run("set 0 2 0 " + ForgeRegistries.BLOCKS.getKey(block));
            assertWall(C, Direction.NORTH, 1, block);
        }
    }
}
