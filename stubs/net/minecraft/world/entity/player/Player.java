// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

public class Player {
	private final Inventory inventory = new Inventory(36);
	private Level level;
	/**
	 * Minecraft types this as any AbstractContainerMenu.
	 */
	public RecipeBookMenu<CraftingInput, CraftingRecipe> containerMenu;

	public Player(final Level level) {
		this.level = level;
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public Level level() {
		return this.level;
	}

	public void setLevel(final Level level) {
		this.level = level;
	}
}
