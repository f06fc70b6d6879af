/*
 * Client-only start: loads the partial models and listens for client ticks, which drive the wire
 * preview, and for the use key, which places the wire connector on a curved track point through a
 * packet, since Create's curved tracks have no block to click.
 */
package com.telsatix.moderntrainparts;

import com.telsatix.moderntrainparts.content.wire.WireConnectorItemHandler;
import com.telsatix.moderntrainparts.content.wire.WireCurvedTrackPlacePacket;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.telsatix.moderntrainparts.init.MTPPackets;
import com.telsatix.moderntrainparts.init.MTPPartialModels;
import com.simibubi.create.content.trains.track.TrackBlockOutline;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModernTrainPartsClient {

    public static void init() {
        MTPPartialModels.init();
        MinecraftForge.EVENT_BUS.register(ModernTrainPartsClient.class);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) WireConnectorItemHandler.tick();
    }

    @SubscribeEvent
    public static void onUseKey(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.m_91087_();
        if (!event.isUseItem() || TrackBlockOutline.result == null || mc.f_91074_ == null
                || !MTPIteminit.WIRE_CONNECTOR_ITEM.isIn(mc.f_91074_.m_21205_()))
            return;
        Vec3 vec = TrackBlockOutline.result.vec();
        MTPPackets.sendToServer(new WireCurvedTrackPlacePacket(new BlockPos(vec.f_82479_, vec.f_82480_, vec.f_82481_)));
        event.setCanceled(true);
    }
}
