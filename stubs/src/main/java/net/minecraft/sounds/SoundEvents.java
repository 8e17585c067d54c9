// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Two sounds only, none registered, unlike Minecraft.
 */
public class SoundEvents {
    public static final SoundEvent VILLAGER_WORK_ARMORER = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.villager.work_armorer"));
    public static final SoundEvent VILLAGER_WORK_FARMER = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.villager.work_farmer"));
}
