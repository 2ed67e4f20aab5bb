// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
	/**
	 * Unregistered here; prints just its name.
	 */
	public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("large_smoke");
}
