// Stand-in for Minecraft's ServerPlayer: the player as the integrated server sees it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, BlockPos feet) {
        super(level, feet);
    }
}
