// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

public class Screen {
	private Object focused;

	public Object getFocused() {
		return this.focused;
	}

	/**
	 * Takes any object, where Minecraft takes a GuiEventListener.
	 */
	public void setFocused(final Object focused) {
		this.focused = focused;
	}
}
