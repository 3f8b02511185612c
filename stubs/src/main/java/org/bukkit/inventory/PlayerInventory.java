/* Stand-in for the Bukkit type org.bukkit.inventory.PlayerInventory: the armour worn and the item in the main hand. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack[] armorContents = new ItemStack[4];
    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public ItemStack[] getArmorContents() {
        return armorContents;
    }

    public void setArmorContents(ItemStack[] items) {
        armorContents = items;
    }

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
