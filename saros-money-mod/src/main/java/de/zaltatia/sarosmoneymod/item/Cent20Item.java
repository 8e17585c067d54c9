/*
 * Item with default properties; AtmTest's 12.35 payout includes one.
 */
package de.zaltatia.sarosmoneymod.item;

import net.minecraft.world.item.Item;

public class Cent20Item extends Item {
	public Cent20Item() {
		super(new Item.Properties());
	}
}
