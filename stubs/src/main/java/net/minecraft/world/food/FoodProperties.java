// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(List<PossibleEffect> effects) {
	public int eatDurationTicks() {
		return 32;
	}

	/** Each eater gets a fresh copy of the effect. */
	public record PossibleEffect(MobEffectInstance effect, float probability) {
		@Override
		public MobEffectInstance effect() {
			return new MobEffectInstance(effect);
		}
	}

	public static class Builder {
		private final List<PossibleEffect> effects = new ArrayList<>();

		/**
		 * Nutrition, saturation and alwaysEdible are dropped in this stub, so only effects reach
		 * the built record.
		 */
		public Builder nutrition(int nutrition) {
			return this;
		}

		public Builder saturationModifier(float saturationModifier) {
			return this;
		}

		public Builder alwaysEdible() {
			return this;
		}

		public Builder effect(MobEffectInstance effect, float probability) {
			effects.add(new PossibleEffect(effect, probability));
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(List.copyOf(effects));
		}
	}
}
