// Stand-in for Minecraft's ResourceLocation: a "namespace:path" name.
package net.minecraft.util;

/**
 * Unlike Minecraft's, accepts any characters without checking them.
 */
public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
        path = name.substring(colon + 1);
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
