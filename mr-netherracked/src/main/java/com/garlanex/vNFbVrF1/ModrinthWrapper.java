/*
 * Declares the Forge mod "mr_netherracked", whose entry class constructs without doing anything.
 */
package com.garlanex.vNFbVrF1;

import net.minecraftforge.fml.common.Mod;

@Mod("mr_netherracked")
public class ModrinthWrapper {
    public ModrinthWrapper() {
    }
}
