// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.*;

/**
 * Every subtype is cancellable here, while in NeoForge ScreenEvent itself is not.
 */
public abstract class ScreenEvent extends Event implements ICancellableEvent {
	private final Screen screen;

	protected ScreenEvent(final Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return this.screen;
	}

	public interface KeyPressed {
		class Post extends ScreenEvent {
			private final int keyCode;
			private final int scanCode;

			/**
			 * Takes no modifiers, unlike NeoForge.
			 */
			public Post(final Screen screen, final int keyCode, final int scanCode) {
				super(screen);
				this.keyCode = keyCode;
				this.scanCode = scanCode;
			}

			public int getKeyCode() {
				return this.keyCode;
			}

			public int getScanCode() {
				return this.scanCode;
			}
		}
	}

	public interface MouseScrolled {
		class Pre extends ScreenEvent {
			private final double scrollDeltaY;

			public Pre(final Screen screen, final double scrollDeltaY) {
				super(screen);
				this.scrollDeltaY = scrollDeltaY;
			}

			public double getScrollDeltaY() {
				return this.scrollDeltaY;
			}
		}
	}

	public interface MouseButtonPressed {
		class Pre extends ScreenEvent {
			private final int button;

			public Pre(final Screen screen, final int button) {
				super(screen);
				this.button = button;
			}

			public int getButton() {
				return this.button;
			}
		}
	}
}
