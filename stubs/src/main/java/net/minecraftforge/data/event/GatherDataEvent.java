// Stand-in for Forge's GatherDataEvent: posted on the mod bus when data generation runs.
package net.minecraftforge.data.event;

import java.nio.file.Path;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final Path outputFolder;

    public GatherDataEvent(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() { return outputFolder; }
}
