// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        if (!valid(namespace) || !valid(path)) throw new IllegalArgumentException("Invalid resource location " + namespace + ":" + path);
        return new ResourceLocation(namespace, path);
    }

    /** "diamond" is read as minecraft:diamond; null where the text is no valid id. */
    public static ResourceLocation tryParse(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        return valid(namespace) && valid(path) && !namespace.contains("/") ? new ResourceLocation(namespace, path) : null;
    }

    private static boolean valid(String part) { return !part.isEmpty() && part.matches("[a-z0-9_.\\-/]+"); }

    @Override
    public String toString() { return getNamespace + ":" + getPath; }
}
