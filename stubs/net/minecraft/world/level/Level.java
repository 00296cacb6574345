// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Minecraft's Level is abstract and cannot be built directly.
 */
public class Level {
	public final boolean isClientSide;
	private final RecipeManager recipeManager;

	public Level(final boolean isClientSide, final RecipeManager recipeManager) {
		this.isClientSide = isClientSide;
		this.recipeManager = recipeManager;
	}

	public RecipeManager getRecipeManager() {
		return this.recipeManager;
	}
}
