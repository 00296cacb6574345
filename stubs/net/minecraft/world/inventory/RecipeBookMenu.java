// Stand-in for the crafting menus: the result, the grid, then the 36 inventory slots.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

/**
 * Concrete here, while Minecraft's RecipeBookMenu is abstract.
 */
public class RecipeBookMenu<I, R extends Recipe<I>> {
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();
	public final Inventory craftSlots;
	/**
	 * Written directly here, where Minecraft keeps it private behind setCarried.
	 */
	public ItemStack carried = ItemStack.EMPTY;

	public RecipeBookMenu(final int containerId, final Inventory inventory, final int gridSize) {
		this.containerId = containerId;
		this.craftSlots = new Inventory(gridSize);
		this.slots.add(new Slot(new Inventory(1), 0));
		IntStream.range(0, gridSize).forEach(i -> this.slots.add(new Slot(this.craftSlots, i)));
		IntStream.range(0, 36).forEach(i -> this.slots.add(new Slot(inventory, i)));
	}

	public Slot getSlot(final int index) {
		return this.slots.get(index);
	}

	public ItemStack getCarried() {
		return this.carried;
	}

	public void fillCraftSlotsStackedContents(final StackedContents contents) {
		this.craftSlots.fillStackedContents(contents);
	}

	public boolean recipeMatches(final RecipeHolder<R> recipe) {
		return recipe.value().matches(new CraftingInput(List.of(this.craftSlots.items)));
	}

	public int getSize() {
		return this.slots.size() - 36;
	}

	public boolean shouldMoveToInventory(final int index) {
		return index != 0;
	}
}
