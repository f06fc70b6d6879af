// Stand-in for Create's TrackBlockOutline: the curved-track point under the crosshair, or null.
package com.simibubi.create.content.trains.track;

import net.minecraft.world.phys.Vec3;

public class TrackBlockOutline {
    public static BezierPointSelection result;

    public record BezierPointSelection(Vec3 vec) {
    }
}
