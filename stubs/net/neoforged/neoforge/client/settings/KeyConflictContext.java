// Stand-in for NeoForge's KeyConflictContext: GUI is active while a screen is open.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
	GUI;

	public boolean isActive() {
		return Minecraft.getInstance().screen != null;
	}
}
