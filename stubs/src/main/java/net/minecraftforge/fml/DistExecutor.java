// Stand-in for Forge's DistExecutor: runs code on one side only. The example host runs as a client.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static Dist dist = Dist.DEDICATED_SERVER;

    public static void unsafeRunWhenOn(Dist side, Supplier<Runnable> toRun) {
        if (dist == side) toRun.get().run();
    }
}
