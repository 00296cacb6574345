// Stand-in for Minecraft's StackedContents.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

public class StackedContents {
	private final HashMap<String, Integer> counts = new HashMap<>();

	public void accountStack(final ItemStack stack) {
		this.counts.merge(stack.getItem(), stack.getCount(), Integer::sum);
	}

	public boolean canCraft(final Recipe<?> recipe, final List<Integer> output) {
		return this.getBiggestCraftableStack(new RecipeHolder<>(null, recipe), output) > 0;
	}

	/**
	 * Leaves output untouched, unlike Minecraft, which fills it with the chosen ingredients.
	 */
	public int getBiggestCraftableStack(final RecipeHolder<?> recipe, final List<Integer> output) {
		final var ingredients = recipe.value().getIngredients();
		return ingredients.stream().mapToInt(item -> this.counts.getOrDefault(item, 0)
				/ Collections.frequency(ingredients, item)).reduce(64, Math::min);
	}
}
