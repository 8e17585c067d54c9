/*
 * Plain item with default properties and no behaviour of its own.
 */
package de.zaltatia.sarosmoneymod.item;

import net.minecraft.world.item.Item;

public class Cent1Item extends Item {
	public Cent1Item() {
		super(new Item.Properties());
	}
}
