/* Stand-in for the Bukkit type org.bukkit.entity.Creature: a mob that may target another living entity. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Creature extends LivingEntity {

    private LivingEntity target;

    public Creature(EntityType type, Location location) {
        super(type, location);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
        // Bukkit prints nothing here.
        if (target != null) System.out.println(getName() + " targets " + target.getName());
    }
}
