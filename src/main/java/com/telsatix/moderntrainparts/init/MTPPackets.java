/*
 * Creates the mod's network channel on protocol "1" and registers its single client-to-server
 * packet. Either side accepts the channel only when the other side reports the same string. Each
 * packet is decoded by its constructor and handled for the sending player.
 */
package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.ModernTrainParts;
import com.telsatix.moderntrainparts.content.wire.WireCurvedTrackPlacePacket;
import com.telsatix.moderntrainparts.multiloader.C2SPacket;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class MTPPackets {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(ModernTrainParts.asResource("main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, WireCurvedTrackPlacePacket.class, WireCurvedTrackPlacePacket::write, WireCurvedTrackPlacePacket::new,
                (packet, context) -> {
                    // Queuing the work runs handle on the main server thread rather than on the
                    // network thread that received the packet.
                    context.get().enqueueWork(() -> packet.handle(context.get().getSender()));
                    context.get().setPacketHandled(true);
                });
    }

    public static void sendToServer(C2SPacket packet) {
        CHANNEL.sendToServer(packet);
    }
}
