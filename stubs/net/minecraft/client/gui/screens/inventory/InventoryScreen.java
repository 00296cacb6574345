// Stand-in for Minecraft's InventoryScreen: the player's own 2x2 grid.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.RecipeBookMenu;

public class InventoryScreen extends CraftingScreen {
	public InventoryScreen(final Player player) {
		// Unlike the game, each screen makes a new, empty menu.
		super(player.containerMenu = new RecipeBookMenu<>(0, player.getInventory(), 4));
	}
}
