// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public interface PlayerEvent {
	class ItemCraftedEvent extends Event {
		private final Player player;

		/**
		 * Takes only the player, while NeoForge also passes the crafted stack and grid.
		 */
		public ItemCraftedEvent(final Player player) {
			this.player = player;
		}

		public Player getEntity() {
			return this.player;
		}
	}
}
