// Stand-in for Minecraft's KeyMapping, as NeoForge makes it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public record KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
	public boolean isActiveAndMatches(final InputConstants.Key key) {
		// Compares only the key value and ignores modifiers, unlike NeoForge.
		return this.context.isActive() && key.value() == this.keyCode;
	}
}
