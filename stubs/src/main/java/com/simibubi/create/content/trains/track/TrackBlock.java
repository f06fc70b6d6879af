// Stand-in for Create's TrackBlock: a train track (create:track in the example host).
package com.simibubi.create.content.trains.track;

import net.minecraft.world.level.block.Block;

public class TrackBlock extends Block {
    public TrackBlock(Properties properties) {
        super(properties);
    }
}
