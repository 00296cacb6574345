// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Inventory container;
	private final int index;

	public Slot(final Inventory container, final int index) {
		this.container = container;
		this.index = index;
	}

	public int getContainerSlot() {
		return this.index;
	}

	public ItemStack getItem() {
		return this.container.items[this.index];
	}

	/**
	 * Skips the setChanged call that Minecraft's Slot.set makes.
	 */
	public void set(final ItemStack stack) {
		this.container.items[this.index] = stack;
	}
}
