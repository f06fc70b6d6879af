/*
 * Registers the wire connector item and one block item per container colour. Every colour item
 * places the same container wall block. It also maps a colour id back to its item. The colour
 * items are created in the static block, so they exist as soon as the constructor's register call
 * loads this class.
 */
package com.telsatix.moderntrainparts.init;

import static com.telsatix.moderntrainparts.ModernTrainParts.REGISTRATE;

import com.telsatix.moderntrainparts.content.wire.WireConnectorItem;
import com.telsatix.moderntrainparts.enums.ContainerColors;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;

public class MTPIteminit {
    public static final ItemEntry<WireConnectorItem> WIRE_CONNECTOR_ITEM = REGISTRATE.item("wire_connector", WireConnectorItem::new).register();

    // One container item per colour; each places a container wall around the centre that
    // ContainerBlock.getPosForPlacement picks, so a wall placed against another lines up with it.
    public static final Map<ContainerColors, ItemEntry<BlockItem>> CONTAINER_ITEMS = new EnumMap<>(ContainerColors.class);

    static {
        for (ContainerColors color : ContainerColors.values())
            CONTAINER_ITEMS.put(color, REGISTRATE.<BlockItem>item(color.name().toLowerCase() + "_container",
                    p -> new BlockItem(MTPBlockinit.CONTAINER_WALL.get(), p) {
                        @Override
                        protected BlockPlaceContext m_7732_(BlockPlaceContext ctx) {
                            // Rebuilds the placement context at the position that
                            // getPosForPlacement returns, keeping the clicked face from the
                            // original context.
                            return BlockPlaceContext.m_43644_(ctx, MTPBlockinit.CONTAINER_WALL.get().getPosForPlacement(ctx), ctx.m_43719_());
                        }
                    }).register());
    }

    /**
     * valueOfId throws for any id with no colour, so getContainerFromColor(1) gives the orange
     * container item and getContainerFromColor(16) throws.
     */
    public static Item getContainerFromColor(Integer color) {
        return CONTAINER_ITEMS.get(ContainerColors.valueOfId(color)).get();
    }

    public static void register() {
    }
}
