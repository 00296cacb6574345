// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

public interface Recipe<I> {
	/**
	 * Takes no Level, unlike Minecraft's matches.
	 */
	boolean matches(CraftingInput input);

	List<String> getIngredients();

	RecipeType<?> getType();
}
