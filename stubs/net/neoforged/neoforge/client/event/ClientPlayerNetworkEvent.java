// Stand-in for NeoForge's ClientPlayerNetworkEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public interface ClientPlayerNetworkEvent {
	class LoggingOut extends Event {
	}
}
