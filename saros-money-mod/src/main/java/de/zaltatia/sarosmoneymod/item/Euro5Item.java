/*
 * Item with default properties; AtmTest deposits three as 15.00.
 */
package de.zaltatia.sarosmoneymod.item;

import net.minecraft.world.item.Item;

public class Euro5Item extends Item {
	public Euro5Item() {
		super(new Item.Properties());
	}
}
