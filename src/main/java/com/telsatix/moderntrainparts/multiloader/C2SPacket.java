package com.telsatix.moderntrainparts.multiloader;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/**
 * A packet sent from the client to the server: written to a buffer on the client, handled for the
 * sending player on the server.
 */
public interface C2SPacket {
    void write(FriendlyByteBuf buffer);

    void handle(ServerPlayer player);
}
