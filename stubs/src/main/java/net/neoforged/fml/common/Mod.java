// Stand-in for NeoForge 21.1, which is not served here.
package net.neoforged.fml.common;

import java.lang.annotation.*;

/** Marks the class that the loader constructs for the mod id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
