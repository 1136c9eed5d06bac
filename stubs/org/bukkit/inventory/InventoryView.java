// Stand-in.
package org.bukkit.inventory;

public record InventoryView(org.bukkit.entity.HumanEntity getPlayer) {
}
