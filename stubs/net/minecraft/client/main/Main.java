// Stand-in for the game client's start.
package net.minecraft.client.main;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class Main {
	private static final Minecraft MINECRAFT = Minecraft.getInstance();

	/**
	 * Runs a scripted craft, space, scrolls and a middle click and prints each state, where
	 * Minecraft's Main starts the game.
	 */
	public static void main(final String[] args) throws Exception {
		loadMods();
		MINECRAFT.keyMappings.forEach(key -> System.out.println("Key registered: " + key.name()));
		startGame(10);
		craftTorch(MINECRAFT.player);
		space();
		System.out.println("Space: " + state());
		scroll(1);
		System.out.println("Scroll up: " + state());
		scroll(1);
		System.out.println("Scroll up: " + state());
		scroll(-1);
		System.out.println("Scroll down: " + state());
		middleClick();
		System.out.println("Middle click: " + state());
	}

	public static void loadMods() throws Exception {
		ModLoader.loadMods();
		NeoForge.EVENT_BUS.post(new RegisterKeyMappingsEvent());
	}

	// A client level with two recipes; its player at a crafting table.
	public static void startGame(final int coal) {
		MINECRAFT.level = new Level(true, new RecipeManager(List.of(
				new RecipeHolder<>(new ResourceLocation("minecraft", "coal_block"), new ShapelessRecipe(Collections.nCopies(9, "coal"))),
				new RecipeHolder<>(new ResourceLocation("minecraft", "torch"), new ShapelessRecipe(List.of("coal", "stick"))))));
		MINECRAFT.player = new Player(MINECRAFT.level);
		final var inventory = MINECRAFT.player.getInventory();
		inventory.items[0] = new ItemStack("coal", coal);
		inventory.items[1] = new ItemStack("stick", 20);
		MINECRAFT.player.containerMenu = new RecipeBookMenu<>(1, inventory, 9);
		MINECRAFT.screen = new CraftingScreen(MINECRAFT.player.containerMenu);
	}

	// Puts a torch's set in the grid, crafts it as the crafter and takes it away.
	public static void craftTorch(final Player crafter) {
		final var grid = MINECRAFT.player.containerMenu.craftSlots.items;
		final var items = MINECRAFT.player.getInventory().items;
		grid[0] = items[0].split(1);
		grid[1] = items[1].split(1);
		NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(crafter));
		grid[0] = ItemStack.EMPTY;
		grid[1] = ItemStack.EMPTY;
	}

	// Each says whether the mod cancelled the event.
	public static boolean space() {
		return NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Post(MINECRAFT.screen, 32, 57)).isCanceled();
	}

	public static boolean scroll(final double delta) {
		return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(MINECRAFT.screen, delta)).isCanceled();
	}

	public static boolean middleClick() {
		return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(MINECRAFT.screen, 2)).isCanceled();
	}

	public static String state() {
		return "grid " + MINECRAFT.player.containerMenu.craftSlots + ", inventory " + MINECRAFT.player.getInventory();
	}
}
