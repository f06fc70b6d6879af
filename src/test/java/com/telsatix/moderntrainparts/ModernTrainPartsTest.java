/*
 * Boots the mod in a test host and checks what it registers. The test holds the connector and a
 * colour item, expects exactly one config for each config type, and maps every colour to its
 * <colour>_container item. It also checks the colour and position enums against their ids and
 * names.
 */
package com.telsatix.moderntrainparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsatix.moderntrainparts.enums.ContainerColors;
import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPIteminit;

import examplehost.ExampleHost;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModernTrainPartsTest {

    @Test
    void bootsRegistersAndHoldsItsItems() throws Exception {
        ExampleHost host = new ExampleHost(ModernTrainParts.class.getName());
        assertTrue(host.run("hold moderntrainparts:wire_connector").contains("held: moderntrainparts:wire_connector x1"));
        assertTrue(host.run("hold moderntrainparts:orange_container").contains("held: moderntrainparts:orange_container x1"));
        // The size of three, together with the key check over every ModConfig.Type, pins exactly
        // one entry to each type.
        assertEquals(3, ModLoadingContext.get().configs.size());
        for (ModConfig.Type type : ModConfig.Type.values()) assertTrue(ModLoadingContext.get().configs.containsKey(type));
    }

    @Test
    void eachColourHasItsContainerItem() throws Exception {
        new ExampleHost(ModernTrainParts.class.getName());
        // Goes from colour to id through get, then to the item, then to the registry key, so a
        // break anywhere in that chain fails here.
        for (ContainerColors color : ContainerColors.values())
            assertEquals(new ResourceLocation(ModernTrainParts.MOD_ID, color.name().toLowerCase() + "_container"),
                    ForgeRegistries.ITEMS.getKey(MTPIteminit.getContainerFromColor(color.get())));
        // Id 1 is ORANGE, the second constant, in line with the dye order.
        assertEquals(ContainerColors.ORANGE, ContainerColors.valueOfId(1));
        assertEquals("top_left", Container_Position.TOP_LEFT.m_7912_());
    }
}
