// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public float defaultDestroyTime() {
		return properties.destroyTime;
	}

	public static class Properties {
		private float destroyTime;

		public static Properties of() {
			return new Properties();
		}

		public static Properties ofFullCopy(BlockBehaviour block) {
			// Only destroy time is copied, while the game copies every property.
			return new Properties().strength(block.properties.destroyTime);
		}

		public Properties strength(float strength) {
			this.destroyTime = strength;
			return this;
		}

		/**
		 * Map colour, sound and forceSolidOn are not kept in this stub.
		 */
		public Properties mapColor(MapColor color) {
			return this;
		}

		public Properties sound(SoundType sound) {
			return this;
		}

		public Properties forceSolidOn() {
			return this;
		}
	}
}
