// Stand-in for Minecraft's Inventory (36 slots) and a menu's other containers.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.stream.IntStream;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items;

	public Inventory(final int size) {
		this.items = new ItemStack[size];
		Arrays.fill(this.items, ItemStack.EMPTY);
	}

	public void fillStackedContents(final StackedContents contents) {
		Arrays.stream(this.items).forEach(contents::accountStack);
	}

	/**
	 * Caps stacks at 64 and skips the held-item and offhand checks that Minecraft makes first.
	 */
	public int getSlotWithRemainingSpace(final ItemStack stack) {
		return IntStream.range(0, 36).filter(i -> stack.getItem().equals(this.items[i].getItem()) && this.items[i].getCount() < 64)
				.findFirst().orElse(-1);
	}

	public int getFreeSlot() {
		return IntStream.range(0, 36).filter(i -> this.items[i].isEmpty()).findFirst().orElse(-1);
	}

	@Override
	public String toString() {
		return Arrays.stream(this.items).filter(stack -> !stack.isEmpty()).toList().toString();
	}
}
