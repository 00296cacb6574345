// Stand-in for Minecraft's CraftingScreen: the crafting table's 3x3 grid.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.*;

public class CraftingScreen extends Screen {
	/**
	 * In Minecraft, this menu is a CraftingMenu.
	 */
	private final RecipeBookMenu<CraftingInput, CraftingRecipe> menu;

	public CraftingScreen(final RecipeBookMenu<CraftingInput, CraftingRecipe> menu) {
		this.menu = menu;
	}

	public RecipeBookMenu<CraftingInput, CraftingRecipe> getMenu() {
		return this.menu;
	}
}
