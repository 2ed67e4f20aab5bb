// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	/**
	 * Only logs to sent; Minecraft returns how many players got it.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
			double xOffset, double yOffset, double zOffset, double speed) {
		sent.add(String.format("particle %s x%d at %.2f %.2f %.2f", type, count, x, y, z));
		return count;
	}
}
