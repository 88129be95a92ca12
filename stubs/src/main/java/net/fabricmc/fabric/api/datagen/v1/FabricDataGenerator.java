// Stand-in for Fabric API's FabricDataGenerator: the folder generated data goes to; the host writes only what providers give it.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) { this.output = output; }

    public Path getOutput() { return output; }
}
