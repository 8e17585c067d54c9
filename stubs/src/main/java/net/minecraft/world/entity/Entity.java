// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** A thing at a position in a level; no movement or physics. */
public class Entity {
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean removed, invisible, noGravity, customNameVisible;
    private Component customName;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public MinecraftServer getServer() { return level.getServer(); }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void kill() { remove(); }

    /**
     * This takes no removal reason, unlike vanilla's remove, which needs one.
     */
    public void remove() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean isRemoved() { return removed; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvisible() { return invisible; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return noGravity; }
    public void setCustomName(Component name) { this.customName = name; }
    public Component getCustomName() { return customName; }
    public void setCustomNameVisible(boolean visible) { this.customNameVisible = visible; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    /**
     * Without a custom name, this stub gives the class's simple name, where vanilla uses the
     * entity type's name.
     */
    public Component getName() { return customName != null ? customName : Component.literal(getClass().getSimpleName()); }

    public void sendSystemMessage(Component message) {
    }
}
