// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;

public record ShapelessRecipe(List<String> getIngredients) implements CraftingRecipe {
	@Override
	public boolean matches(final CraftingInput input) {
		final var wanted = new ArrayList<>(this.getIngredients);
		for (final var stack : input.items()) {
			if (!stack.isEmpty() && !wanted.remove(stack.getItem())) {
				return false;
			}
		}
		return wanted.isEmpty();
	}
}
