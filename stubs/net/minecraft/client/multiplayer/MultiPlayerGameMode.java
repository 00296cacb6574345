// Stand-in for Minecraft's MultiPlayerGameMode: does at once what the game's server would do.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

public class MultiPlayerGameMode {
	@SuppressWarnings("unchecked")
	public void handlePlaceRecipe(final int containerId, final RecipeHolder<?> recipe, final boolean useMaxItems) {
		final var player = Minecraft.getInstance().player;
		final var menu = player.containerMenu;
		final var inventory = player.getInventory();
		final var grid = menu.slots.subList(1, menu.getSize());
		final var contents = new StackedContents();
		inventory.fillStackedContents(contents);
		menu.fillCraftSlotsStackedContents(contents);
		final var possible = contents.getBiggestCraftableStack(recipe, null);
		final var sets = useMaxItems ? possible : !menu.recipeMatches((RecipeHolder<CraftingRecipe>) recipe) ? 1
				: grid.stream().mapToInt(slot -> slot.getItem().getCount()).filter(count -> count > 0).min().getAsInt() + 1;
		if (sets == 0 || sets > possible) {
			return;
		}
		for (final var slot : grid) {
			inventory.items[inventory.getFreeSlot()] = slot.getItem();
			slot.set(ItemStack.EMPTY);
		}
		final var ingredients = recipe.value().getIngredients();
		for (var i = 0; i < ingredients.size(); i++) {
			var missing = sets;
			for (var slot = 35; missing > 0; slot--) {
				if (ingredients.get(i).equals(inventory.items[slot].getItem())) {
					missing -= inventory.items[slot].split(missing).getCount();
				}
			}
			grid.get(i).set(new ItemStack(ingredients.get(i), sets));
		}
	}

	/**
	 * Only picks up or puts down and ignores the click type, where Minecraft sends a click packet.
	 */
	public void handleInventoryMouseClick(final int containerId, final int slotId, final int button,
			final ClickType clickType, final Player player) {
		final var menu = player.containerMenu;
		final var slot = menu.getSlot(slotId);
		final var item = slot.getItem();
		final var carried = menu.getCarried();
		if (carried.isEmpty()) {
			menu.carried = item.split(button == 0 ? item.getCount() : (item.getCount() + 1) / 2);
		} else if (item.isEmpty() || carried.getItem().equals(item.getItem())) {
			final var moved = carried.split(Math.min(button == 0 ? carried.getCount() : 1, 64 - item.getCount()));
			slot.set(new ItemStack(carried.getItem(), item.getCount() + moved.getCount()));
		}
	}
}
