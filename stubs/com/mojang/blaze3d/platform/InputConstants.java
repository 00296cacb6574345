// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public interface InputConstants {
	enum Type {
		KEYSYM
	}

	record Key(Type type, int value) {
	}

	/**
	 * Ignores the scan code, unlike Minecraft, which uses it when the key code is unknown.
	 */
	static Key getKey(final int keyCode, final int scanCode) {
		return new Key(Type.KEYSYM, keyCode);
	}
}
