// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /** The working directory. */
    GAMEDIR;

    public Path get() { return Path.of("").toAbsolutePath(); }
}
