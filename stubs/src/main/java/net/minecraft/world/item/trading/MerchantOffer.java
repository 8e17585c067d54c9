// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemCost getItemCostA, ItemStack getResult, int getMaxUses, int getXp, float getPriceMultiplier) {
}
