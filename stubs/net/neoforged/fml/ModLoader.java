// Stand-in for FML's mod loading, with one bus for all events.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;

public final class ModLoader {
	public static void loadMods() throws Exception {
		final var root = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		for (final var file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
			final var type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
			final var subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (type.isAnnotationPresent(Mod.class)) {
				// Needs a no-argument constructor, while FML can also pass the mod's bus and
				// container.
				type.getConstructor().newInstance();
			}
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
				NeoForge.EVENT_BUS.register(type);
			}
		}
	}
}
