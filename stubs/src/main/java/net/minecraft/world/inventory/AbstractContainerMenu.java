// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    /** Sends changed slots to the client; the client here shows this same menu, so there is nothing to send. */
    public void broadcastChanges() {
    }

    public abstract boolean stillValid(Player player);

    public void removed(Player player) {
    }
}
