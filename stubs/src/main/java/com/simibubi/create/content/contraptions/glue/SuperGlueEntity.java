// Stand-in for Create's SuperGlueEntity: an entity covering a glued box.
package com.simibubi.create.content.contraptions.glue;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class SuperGlueEntity extends Entity {
    public SuperGlueEntity(Level level, AABB box) {
        super(level, box);
    }
}
