// Stand-in.
package org.bukkit.potion;

public enum PotionType {
    WATER, STRONG_HEALING
}
