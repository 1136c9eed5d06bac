// Stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Meta is shared; Bukkit's getItemMeta returns a copy.
 */
public record ItemStack(Material getType, int getAmount, Object getItemMeta) {

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, type.isAir() ? null : new org.bukkit.inventory.meta.PotionMeta()); }

    public <M> void editMeta(Class<M> metaClass, java.util.function.Consumer<M> editor) {
        if (metaClass.isInstance(getItemMeta)) {
            editor.accept(metaClass.cast(getItemMeta));
        }
    }
}
