// Stand-in for Create's BlockEntityBehaviour; the mod adds none.
package com.simibubi.create.foundation.blockEntity.behaviour;

public abstract class BlockEntityBehaviour {
}
