/*
 * Item with default properties; AtmTest's 12.35 payout includes one.
 */
package de.zaltatia.sarosmoneymod.item;

import net.minecraft.world.item.Item;

public class Euro2Item extends Item {
	public Euro2Item() {
		super(new Item.Properties());
	}
}
