// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	public int tickCount;
	private final Level level;
	private final float eyeHeight;
	private double x;
	private double y;
	private double z;

	protected Entity(Level level, float eyeHeight) {
		this.level = level;
		this.eyeHeight = eyeHeight;
	}

	public Level level() {
		return level;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		return y + eyeHeight;
	}

	/** The stand-in does not turn: every entity looks south, along +z. */
	public Vec3 getLookAngle() {
		return new Vec3(0, 0, 1);
	}

	/**
	 * Here tick counts tickCount up itself; in Minecraft the level does that before calling tick.
	 */
	public void tick() {
		tickCount++;
	}
}
