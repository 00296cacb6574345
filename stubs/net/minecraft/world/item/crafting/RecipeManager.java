// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public record RecipeManager(List<RecipeHolder<?>> recipes) {
	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(final RecipeType<T> type) {
		return this.recipes.stream().filter(recipe -> recipe.value().getType() == type).map(recipe -> (RecipeHolder<T>) recipe).toList();
	}

	public Optional<RecipeHolder<?>> byKey(final ResourceLocation id) {
		return this.recipes.stream().filter(recipe -> recipe.id().equals(id)).findFirst();
	}
}
