// Stand-in for NeoForge 21.1 (net.neoforged.neoforge, net.neoforged.fml), which is not served here.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
