/*
 * Mod entry point. The constructor attaches the shared Registrate to the mod event bus and loads
 * the block, block entity and item holder classes so that their static entries are created. It
 * then registers one config spec for each of the common, server and client types, sets up the
 * packet channel, and runs the client init on the client only.
 */
package com.telsatix.moderntrainparts;

import com.telsatix.moderntrainparts.config.ModernTrainPartsClientConfig;
import com.telsatix.moderntrainparts.config.ModernTrainPartsCommonConfig;
import com.telsatix.moderntrainparts.config.ModernTrainPartsServerConfig;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.telsatix.moderntrainparts.init.MTPPackets;
import com.tterrag.registrate.Registrate;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ModernTrainParts.MOD_ID)
public class ModernTrainParts {
    public static final String MOD_ID = "moderntrainparts";
    public static final Registrate REGISTRATE = Registrate.create(MOD_ID);

    public ModernTrainParts() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The holder classes below queue their entries on REGISTRATE; these listeners let those
        // entries be registered when the mod bus fires its registry events.
        REGISTRATE.registerEventListeners(modEventBus);

        // These register methods are empty. Calling them loads each class, and its static field
        // initialisers create the entries.
        MTPBlockinit.register();
        MTPBlockEntitiesinit.register();
        MTPIteminit.register();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModernTrainPartsCommonConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ModernTrainPartsServerConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ModernTrainPartsClientConfig.SPEC);

        MTPPackets.register();

        // The supplier is resolved only on the client, so ModernTrainPartsClient is not touched on
        // a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ModernTrainPartsClient::init);
    }

    /**
     * Builds an id in this mod's namespace; for example, asResource("main") gives
     * moderntrainparts:main.
     */
    public static ResourceLocation asResource(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
