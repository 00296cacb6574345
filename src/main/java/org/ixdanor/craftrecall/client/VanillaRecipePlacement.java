/*
 * Drives recipe placement from the client by sending recipe-book place requests and pickup clicks
 * through the game mode. Each entry point first resolves the stored id to a crafting recipe, which
 * also requires a level, game mode and player. Placing sends either one single-craft request per
 * selected amount or one full-stack request. Stepping up compares the biggest craftable stack with
 * the grid's current amount. Stepping down moves one item of each ingredient back to the
 * inventory.
 */
package org.ixdanor.craftrecall.client;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

final class VanillaRecipePlacement {
	private VanillaRecipePlacement() {
	}

	static boolean place(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final ResourceLocation recipeId,
			final CraftAmountSelection amountSelection
			) {
		final var recipe = resolve(minecraft, recipeId);
		if (recipe == null) {
			return false;
		}

		// Counts inventory and grid contents together, since items already in the grid can be
		// reused by the placement.
		final var stackedContents = new StackedContents();
		minecraft.player.getInventory().fillStackedContents(stackedContents);
		menu.fillCraftSlotsStackedContents(stackedContents);
		// Refuses up front when not even one craft is possible, so the caller leaves the menu
		// unarmed.
		if (!stackedContents.canCraft(recipe.value(), null)) {
			return false;
		}

		placeResolved(minecraft, menu, recipe, amountSelection);
		return true;
	}

	/**
	 * Returns how many crafts the grid holds, as the smallest count among non-empty checked slots.
	 * For example, slots holding 5, 3 and 7 give 3. Returns 0 when the recipe cannot be resolved
	 * or no longer matches the grid.
	 */
	static int currentAmount(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final ResourceLocation recipeId
			) {
		final var recipe = resolve(minecraft, recipeId);
		if (recipe == null || !menu.recipeMatches(recipe)) {
			return 0;
		}

		var amount = Integer.MAX_VALUE;
		for (var i = 0; i < menu.getSize(); i++) {
			// Only the first getSize() slots that the menu reports as movable are read, and empty
			// ones do not lower the minimum.
			if (menu.shouldMoveToInventory(i)) {
				final ItemStack stack = menu.getSlot(i).getItem();
				if (!stack.isEmpty()) {
					amount = Math.min(amount, stack.getCount());
				}
			}
		}
		// MAX_VALUE left over means every checked slot was empty.
		return amount == Integer.MAX_VALUE ? 0 : amount;
	}

	static boolean increaseOne(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final ResourceLocation recipeId
			) {
		final var recipe = resolve(minecraft, recipeId);
		if (recipe == null || !menu.recipeMatches(recipe)) {
			return false;
		}

		final var stackedContents = new StackedContents();
		minecraft.player.getInventory().fillStackedContents(stackedContents);
		menu.fillCraftSlotsStackedContents(stackedContents);
		final var currentAmount = currentAmount(minecraft, menu, recipeId);
		// Adds a craft only if inventory plus grid could make more than the grid already holds.
		// For example, with 4 placed and at most 4 craftable, it returns false and sends nothing.
		if (stackedContents.getBiggestCraftableStack(recipe, null) <= currentAmount) {
			return false;
		}

		// False asks for one more craft rather than a full stack.
		minecraft.gameMode.handlePlaceRecipe(menu.containerId, recipe, false);
		return true;
	}

	static boolean decreaseOne(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final ResourceLocation recipeId
			) {
		final var recipe = resolve(minecraft, recipeId);
		// The pickup clicks below assume an empty cursor; with an item held they would act on that
		// item instead.
		if (recipe == null || minecraft.player == null || !menu.recipeMatches(recipe) || !menu.getCarried().isEmpty()) {
			return false;
		}

		final Inventory inventory = minecraft.player.getInventory();
		for (var i = 0; i < menu.getSize(); i++) {
			if (menu.shouldMoveToInventory(i)) {
				final ItemStack ingredient = menu.getSlot(i).getItem();
				if (!ingredient.isEmpty()) {
					final var destinationSlot = findInventoryDestination(menu, inventory, ingredient);
					// Returns false at the first ingredient with no inventory room. Slots handled
					// before it keep the item they already lost.
					if (destinationSlot == -1) {
						return false;
					}
					// Pick up half, drop one into the inventory, then put the rest back.
					click(minecraft, menu, i, 1);
					// For example, right-clicking a grid slot of 5 lifts 3 and leaves 2.
					// Right-clicking the inventory slot drops 1 there, leaving 2 on the cursor. A
					// left click then returns those 2, so the grid slot holds 4.
					click(minecraft, menu, destinationSlot, 1);
					// With a single item, the right-click lifts it all and the drop empties the
					// cursor, so no return click is needed.
					if (!menu.getCarried().isEmpty()) {
						click(minecraft, menu, i, 0);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Sends one full-stack place request. Unlike place, it makes no ingredient check first.
	 */
	static boolean placeStack(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final ResourceLocation recipeId
			) {
		final var recipe = resolve(minecraft, recipeId);
		if (recipe == null || !menu.recipeMatches(recipe)) {
			return false;
		}
		minecraft.gameMode.handlePlaceRecipe(menu.containerId, recipe, true);
		return true;
	}

	/**
	 * Picks an inventory slot that can take the ingredient: a partial stack of it first, otherwise
	 * an empty slot. Then maps that inventory index to the menu slot showing it. Returns -1 when
	 * either step finds nothing.
	 */
	private static int findInventoryDestination(
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final Inventory inventory,
			final ItemStack ingredient
			) {
		var inventorySlot = inventory.getSlotWithRemainingSpace(ingredient);
		if (inventorySlot == -1) {
			inventorySlot = inventory.getFreeSlot();
		}
		if (inventorySlot == -1) {
			return -1;
		}

		// Inventory and menu numbering differ, so slots from getSize() onward are matched by
		// container and container slot.
		for (var menuSlot = menu.getSize(); menuSlot < menu.slots.size(); menuSlot++) {
			final Slot slot = menu.getSlot(menuSlot);
			if (slot.container == inventory && slot.getContainerSlot() == inventorySlot) {
				return menuSlot;
			}
		}
		return -1;
	}

	/**
	 * With the PICKUP click type, button 0 is a left click and button 1 is a right click.
	 */
	private static void click(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final int slot,
			final int button
			) {
		minecraft.gameMode.handleInventoryMouseClick(menu.containerId, slot, button, ClickType.PICKUP, minecraft.player);
	}

	@SuppressWarnings("null")
	@Nullable
	private static RecipeHolder<CraftingRecipe> resolve(final Minecraft minecraft, final ResourceLocation recipeId) {
		if (minecraft.level == null || minecraft.gameMode == null || minecraft.player == null) {
			return null;
		}

		final RecipeHolder<?> recipe = minecraft.level.getRecipeManager().byKey(recipeId).orElse(null);
		if (recipe == null || !(recipe.value() instanceof final CraftingRecipe craftingRecipe)
				|| craftingRecipe.getType() != RecipeType.CRAFTING) {
			return null;
		}
		// Rewraps it under the same id so callers get the CraftingRecipe-typed holder the menu
		// methods take.
		return new RecipeHolder<>(recipe.id(), craftingRecipe);
	}

	private static void placeResolved(
			final Minecraft minecraft,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu,
			final RecipeHolder<? extends Recipe<?>> recipe,
			final CraftAmountSelection amountSelection
			) {
		// Stack mode sends a single full-stack request. Otherwise one single-craft request goes
		// out per selected amount; for example, an amount of 3 sends three.
		if (amountSelection.isStack()) {
			minecraft.gameMode.handlePlaceRecipe(menu.containerId, recipe, true);
			return;
		}

		for (var i = 0; i < amountSelection.getAmount(); i++) {
			minecraft.gameMode.handlePlaceRecipe(menu.containerId, recipe, false);
		}
	}
}
