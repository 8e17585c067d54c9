// Stand-in for Forge (net.minecraftforge.fml), which is not served here.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Marks the class that the loader constructs for the mod id of a META-INF/mods.toml. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
