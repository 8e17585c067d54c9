/*
 * A wallet variant with no behaviour of its own beyond WalletItem.
 */
package de.zaltatia.sarosmoneymod.item;

public class GreenWalletItem extends WalletItem {
}
