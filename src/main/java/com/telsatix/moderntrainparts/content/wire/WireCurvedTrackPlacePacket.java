/*
 * A client-to-server packet carrying one block position. On the server it makes the player's
 * main-hand wire connector act on that position as if its top face were clicked.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.multiloader.C2SPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WireCurvedTrackPlacePacket implements C2SPacket {

    BlockPos pos;

    public WireCurvedTrackPlacePacket(BlockPos position) {
        pos = position;
    }

    /**
     * Reads the position in the same form that write emits it, so the two must stay in step.
     */
    public WireCurvedTrackPlacePacket(FriendlyByteBuf buffer) {
        this(buffer.m_130135_());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130064_(pos);
    }

    @Override
    public void handle(ServerPlayer player) {
        Level level = player.f_19853_;
        // Drops the request when the level reports the position as not loaded, before any item
        // logic runs.
        if (!level.m_46749_(pos))
            return;
        ItemStack item = player.m_21205_(); // holding wire connector in main hand
        if (!(item.m_41720_() instanceof WireConnectorItem wireConnector))
            return;
        // The face is always UP, whatever face the client targeted.
        wireConnector.useItem(player, level, pos, Direction.UP);
    }
}
