/*
 * Item with default properties; AtmTest's 12.35 payout includes one.
 */
package de.zaltatia.sarosmoneymod.item;

import net.minecraft.world.item.Item;

public class Euro10Item extends Item {
	public Euro10Item() {
		super(new Item.Properties());
	}
}
