// Stand-in for the Minecraft client.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/**
	 * In Minecraft, key mappings live in Options, not here.
	 */
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public Player player;
	public Level level;
	public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public Screen screen;

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
