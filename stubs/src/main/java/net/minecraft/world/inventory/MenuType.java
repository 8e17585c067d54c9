// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    /**
     * Takes no feature-flag set, unlike Minecraft's constructor.
     */
    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
