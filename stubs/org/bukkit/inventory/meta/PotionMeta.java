// Stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionType;

public class PotionMeta {

    private PotionType basePotionType;

    public PotionType getBasePotionType() { return basePotionType; }
    public void setBasePotionType(PotionType type) { basePotionType = type; }

    /** Nothing here adds custom effects. */
    public boolean hasCustomEffects() { return false; }
}
