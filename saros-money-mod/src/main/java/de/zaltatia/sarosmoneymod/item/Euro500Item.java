/*
 * Plain item with default properties and no behaviour of its own.
 */
package de.zaltatia.sarosmoneymod.item;

import net.minecraft.world.item.Item;

public class Euro500Item extends Item {
	public Euro500Item() {
		super(new Item.Properties());
	}
}
