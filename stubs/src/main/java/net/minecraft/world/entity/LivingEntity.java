// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    public LivingEntity(Level level) { super(level); }

    /** The entity dies: LivingDeathEvent is posted. */
    public void die() { NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)); }
}
