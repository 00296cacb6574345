/*
 * Drives a client mod only through events posted on NeoForge's bus, using Main's helpers to start
 * a game, craft a torch, press space, scroll, middle-click and print the grid and inventory. All
 * tests share one Minecraft instance and one loaded mod, so a test sees the recipe and amount left
 * by the one before unless start() resets them. Scrolling is refused until a recipe has been
 * placed, so start() presses space before stepping the amount down. Each test then starts with 10
 * coal and 20 sticks at a crafting table.
 */
package org.ixdanor.craftrecall.client;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.*;

class CraftRecallTest {
	private static final Minecraft MINECRAFT = Minecraft.getInstance();

	@BeforeAll
	static void load() throws Exception {
		loadMods();
	}

	// The mod keeps its amount all game: bring it back to one set, then log out.
	@BeforeEach
	void start() {
		craftAt(63);
		space();
		// Sixty-three steps down reach one from any amount in the 1-to-64 range that
		// amountStaysBetweenOneAndTheStack checks.
		for (var i = 0; i < 63; i++) {
			scroll(-1);
		}
		logOut();
		startGame(10);
	}

	private static void craftAt(final int coal) {
		startGame(coal);
		craftTorch(MINECRAFT.player);
	}

	private static void logOut() {
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
	}

	@Test
	void loadingRegistersTheKeyForSpaceInScreens() {
		final var key = MINECRAFT.keyMappings.get(0);
		assertEquals("key.craftrecall.place_last_recipe", key.name());
		// 32 is the key code and 57 the scan code; a screen must be open for the mapping to be
		// active.
		assertTrue(key.isActiveAndMatches(InputConstants.getKey(32, 57)));
	}

	@Test
	void spacePlacesTheLastCraftedRecipeInTheCraftingTableOrTheInventory() {
		craftAt(10);
		assertTrue(space());
		// Of the 10 coal, the torch uses 1, leaving 9 coal and 19 sticks; one set moves 1 of each
		// into the grid.
		assertEquals("grid [1 coal, 1 stick], inventory [8 coal, 18 stick]", state());
		MINECRAFT.screen = new InventoryScreen(MINECRAFT.player);
		space();
		assertEquals("grid [1 coal, 1 stick], inventory [7 coal, 17 stick]", state());
	}

	@Test
	void scrollAddsOrTakesBackASetAfterAPlacementAndSpaceKeepsTheAmount() {
		craftAt(10);
		assertFalse(scroll(1));
		space();
		assertTrue(scroll(1));
		scroll(1);
		scroll(-1);
		// Up, up, down leaves two sets, so 9-2 coal and 19-2 sticks stay in the inventory.
		assertEquals("grid [2 coal, 2 stick], inventory [7 coal, 17 stick]", state());
		craftAt(10);
		space();
		assertEquals("grid [2 coal, 2 stick], inventory [7 coal, 17 stick]", state());
	}

	@Test
	void middleClickFillsTheGridAfterAPlacementAndSpaceFillsItAgain() {
		craftAt(10);
		assertFalse(middleClick());
		space();
		assertTrue(middleClick());
		// The fill counts 9 coal in all (8 in the inventory, 1 in the grid), so it stops at nine
		// sets.
		assertEquals("grid [9 coal, 9 stick], inventory [10 stick]", state());
		craftAt(5);
		space();
		// With 4 coal left after the torch, the fill stops at four sets.
		assertEquals("grid [4 coal, 4 stick], inventory [15 stick]", state());
		scroll(1);
		craftAt(10);
		space();
		// After that scroll, a new game places four sets again: 9-4 coal and 19-4 sticks.
		assertEquals("grid [4 coal, 4 stick], inventory [5 coal, 15 stick]", state());
	}

	@Test
	void afterLoggingOutSpacePlacesNothing() {
		craftAt(10);
		logOut();
		space();
		// Only the torch's own coal and stick are gone, so logging out dropped the remembered
		// recipe.
		assertEquals("grid [], inventory [9 coal, 19 stick]", state());
	}

	@Test
	void amountStaysBetweenOneAndTheStack() {
		final var selection = new CraftAmountSelection();
		assertFalse(selection.decrease());
		selection.selectAmount(63);
		assertTrue(selection.increase() && selection.isStack());
		assertFalse(selection.increase());
		assertTrue(selection.decrease() && selection.getAmount() == 63);
		selection.selectStack();
		// Out-of-range amounts clamp: 99 gives 64 without the stack mode, and 0 gives 1.
		selection.selectAmount(99);
		assertTrue(!selection.isStack() && selection.getAmount() == 64);
		selection.selectAmount(0);
		assertEquals(1, selection.getAmount());
	}

	@Test
	void spaceIsLeftAloneInATextFieldOrAnotherScreenAndPlacesNothingWithoutIngredients() {
		craftAt(10);
		MINECRAFT.screen.setFocused(new EditBox());
		assertFalse(space());
		MINECRAFT.screen = new Screen();
		assertFalse(space());
		startGame(0);
		assertTrue(space());
		assertFalse(scroll(1));
		// Space is still taken without coal but places nothing, and the empty coal stack is left
		// out of the printout.
		assertEquals("grid [], inventory [20 stick]", state());
	}

	@Test
	void craftsOnTheServerSideOrByAnotherPlayerAreNotRemembered() {
		craftTorch(new Player(MINECRAFT.level));
		MINECRAFT.player.setLevel(new Level(false, null));
		craftTorch(MINECRAFT.player);
		space();
		// Both torches draw on this player's stock, taking 10 coal to 8 and 20 sticks to 18, yet
		// neither craft is remembered.
		assertEquals("grid [], inventory [8 coal, 18 stick]", state());
	}
}
