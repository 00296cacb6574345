/*
 * Connects client input in the player inventory and crafting table screens to recipe recall. A key
 * (space by default) re-places the most recently crafted recipe using the shared amount selection.
 * When that succeeds, the menu is stored as the active one. Only while it stays active do
 * scrolling and middle clicks change the placed amount one craft at a time or fill it to a full
 * stack. Each craft updates the tracked recipe and disarms the active menu, and logging out clears
 * both.
 */
package org.ixdanor.craftrecall.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.ixdanor.craftrecall.Craftrecall;

public final class CraftRecallClient {

	/**
	 * GLFW codes for the space key and the middle mouse button.
	 */
	private static final int GLFW_KEY_SPACE = 32;
	private static final int GLFW_MOUSE_BUTTON_MIDDLE = 2;

	private static final String KEY_CATEGORY = "key.categories.craftrecall";
	private static final String KEY_PLACE_LAST_RECIPE = "key.craftrecall.place_last_recipe";
	/**
	 * The GUI conflict context makes the binding count only while a screen is open.
	 */
	private static final KeyMapping PLACE_LAST_RECIPE = new KeyMapping(KEY_PLACE_LAST_RECIPE, KeyConflictContext.GUI,
			InputConstants.Type.KEYSYM, GLFW_KEY_SPACE, KEY_CATEGORY);
	private static final LatestRecipeTracker RECIPE_TRACKER = new LatestRecipeTracker();
	private static final CraftAmountSelection AMOUNT_SELECTION = new CraftAmountSelection();
	/**
	 * Menu that received the last successful placement. Scrolling and middle clicks act only while
	 * the current screen's menu is this same instance. It stays null until a placement succeeds
	 * and is reset after each craft and on logout.
	 */
	private static RecipeBookMenu<CraftingInput, CraftingRecipe> activeMenu;

	private CraftRecallClient() {
	}

	/**
	 * Compares exact classes, so subclasses of either screen yield null. Returns the screen's
	 * crafting menu or null.
	 */
	private static RecipeBookMenu<CraftingInput, CraftingRecipe> supportedMenu(final Screen screen) {
		if (screen != null && screen.getClass() == InventoryScreen.class) {
			return ((InventoryScreen) screen).getMenu();
		}
		if (screen != null && screen.getClass() == CraftingScreen.class) {
			return ((CraftingScreen) screen).getMenu();
		}
		return null;
	}

	private static boolean matches(final KeyMapping mapping, final ScreenEvent.KeyPressed.Post event) {
		return mapping.isActiveAndMatches(InputConstants.getKey(event.getKeyCode(), event.getScanCode()));
	}

	@EventBusSubscriber(modid = Craftrecall.MODID, value = Dist.CLIENT)
	public static final class ModEvents {
		private ModEvents() {
		}

		@SubscribeEvent
		public static void registerKeyMappings(final RegisterKeyMappingsEvent event) {
			event.register(PLACE_LAST_RECIPE);
		}
	}

	@EventBusSubscriber(modid = Craftrecall.MODID, value = Dist.CLIENT)
	public static final class GameEvents {
		private GameEvents() {
		}

		@SubscribeEvent
		public static void onKeyPressed(final ScreenEvent.KeyPressed.Post event) {
			if (!matches(PLACE_LAST_RECIPE, event)) {
				return;
			}
			// Typing into a focused text field must not trigger a placement.
			if (event.getScreen().getFocused() instanceof EditBox) {
				return;
			}

			final var menu = supportedMenu(event.getScreen());

			if (menu == null) {
				return;
			}
			// Cancelled before the tracked recipe is checked, so the key is consumed in these
			// screens even when nothing can be placed.
			event.setCanceled(true);

			final var latestRecipeId = RECIPE_TRACKER.getLatestRecipeId();
			if (latestRecipeId == null) {
				return;
			}
			// Only a placement that passed the recipe and ingredient checks arms scrolling for
			// this menu.
			if (VanillaRecipePlacement.place(Minecraft.getInstance(), menu, latestRecipeId, AMOUNT_SELECTION)) {
				activeMenu = menu;
			}
		}

		@SubscribeEvent
		public static void onMouseScrolled(final ScreenEvent.MouseScrolled.Pre event) {
			final var menu = supportedMenu(event.getScreen());

			// A zero vertical delta is a horizontal-only scroll, which is ignored.
			if (event.getScrollDeltaY() == 0 || menu == null || menu != activeMenu) {
				return;
			}
			event.setCanceled(true);

			final var latestRecipeId = RECIPE_TRACKER.getLatestRecipeId();
			if (latestRecipeId == null) {
				return;
			}

			final var minecraft = Minecraft.getInstance();
			final var currentAmount = VanillaRecipePlacement.currentAmount(minecraft, menu, latestRecipeId);

			// Zero means the grid no longer holds this recipe, so scrolling does nothing.
			if (currentAmount == 0) {
				return;
			}
			// Resyncs the selection to what the grid actually holds before stepping. For example,
			// if the grid holds 5, the selection becomes 5 and a scroll up moves it to 6.
			AMOUNT_SELECTION.selectAmount(currentAmount);

			if (event.getScrollDeltaY() > 0) {
				// If the selection moved but the grid could not follow, the selection is reset to
				// the grid amount so the two stay in step. If the selection could not move,
				// nothing is sent.
				if (AMOUNT_SELECTION.increase()
						&& !VanillaRecipePlacement.increaseOne(minecraft, menu, latestRecipeId)) {
					AMOUNT_SELECTION.selectAmount(currentAmount);
				}
			} else if (AMOUNT_SELECTION.decrease()
					&& !VanillaRecipePlacement.decreaseOne(minecraft, menu, latestRecipeId)) {
				AMOUNT_SELECTION.selectAmount(currentAmount);
			}
		}

		@SubscribeEvent
		public static void onMouseButtonPressed(final ScreenEvent.MouseButtonPressed.Pre event) {
			final var menu = supportedMenu(event.getScreen());

			if (event.getButton() != GLFW_MOUSE_BUTTON_MIDDLE || menu == null || menu != activeMenu) {
				return;
			}
			event.setCanceled(true);

			final var latestRecipeId = RECIPE_TRACKER.getLatestRecipeId();
			// Once a full-stack request is sent, the selection switches to stack, so the next key
			// press also places a full stack.
			if (latestRecipeId != null && VanillaRecipePlacement
					.placeStack(Minecraft.getInstance(), menu, latestRecipeId)) {
				AMOUNT_SELECTION.selectStack();
			}
		}

		@SubscribeEvent
		public static void onItemCrafted(final PlayerEvent.ItemCraftedEvent event) {
			final var minecraft = Minecraft.getInstance();
			// Ignores server-side firings, crafts by other players, and any craft with no client
			// level loaded.
			if (!event.getEntity().level().isClientSide || event.getEntity() != minecraft.player
					|| minecraft.level == null) {
				return;
			}

			final var menu = supportedMenu(minecraft.screen);
			if (menu != null) {
				// The recipe is read from the grid as it stands when the event fires.
				RECIPE_TRACKER.rememberCrafted(minecraft.level.getRecipeManager(), menu);
				// Scrolling stays disabled until the key places the recipe again.
				activeMenu = null;
			}
		}

		@SubscribeEvent
		public static void onLoggingOut(final ClientPlayerNetworkEvent.LoggingOut event) {
			// The next session starts with no recipe to recall and no armed menu.
			RECIPE_TRACKER.clear();
			activeMenu = null;
		}
	}
}
