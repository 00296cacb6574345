/*
 * Remembers the id of the most recently crafted crafting recipe, found by testing every crafting
 * recipe against the current grid. The id stays until it is replaced or cleared.
 */
package org.ixdanor.craftrecall.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

final class LatestRecipeTracker {
	@Nullable
	private ResourceLocation latestRecipeId;

	void rememberCrafted(
			final RecipeManager recipeManager,
			final RecipeBookMenu<CraftingInput, CraftingRecipe> menu
			) {
		for (final RecipeHolder<CraftingRecipe> recipe : recipeManager.getAllRecipesFor(RecipeType.CRAFTING)) {
			// The first match in the manager's iteration order wins. If nothing matches, the
			// previous id is kept.
			if (menu.recipeMatches(recipe)) {
				this.latestRecipeId = recipe.id();
				return;
			}
		}
	}

	@Nullable
	ResourceLocation getLatestRecipeId() {
		return this.latestRecipeId;
	}

	void clear() {
		this.latestRecipeId = null;
	}
}
