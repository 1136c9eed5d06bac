// Stand-in.
package org.bukkit;

public enum Material {
    AIR, POTION, SPLASH_POTION, LINGERING_POTION;

    public boolean isAir() { return this == AIR; }
}
