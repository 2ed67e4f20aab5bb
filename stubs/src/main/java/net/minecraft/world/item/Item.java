// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public ItemAttributeModifiers getDefaultAttributeModifiers() {
		return properties.attributes;
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		if (properties.food == null) {
			return InteractionResultHolder.pass(player.getItemInHand(hand));
		}
		// Eating starts with no hunger check, unlike the game, which fails use when the player
		// cannot eat.
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(player.getItemInHand(hand));
	}

	public UseAnim getUseAnimation(ItemStack stack) {
		return properties.food == null ? UseAnim.NONE : UseAnim.EAT;
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return properties.food == null ? 0 : properties.food.eatDurationTicks();
	}

	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
	}

	/** Eaten: each effect by its chance, and one item less. */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (properties.food != null) {
			for (FoodProperties.PossibleEffect effect : properties.food.effects()) {
				if (Math.random() < effect.probability()) {
					entity.addEffect(effect.effect());
				}
			}
			// No nutrition is given, and the stack shrinks even for a player with instabuild,
			// which the game spares.
			stack.shrink(1);
		}
		return stack;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		int maxDamage;
		boolean fireResistant;
		FoodProperties food;
		ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}

		public Properties fireResistant() {
			this.fireResistant = true;
			return this;
		}

		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}

		public Properties attributes(ItemAttributeModifiers attributes) {
			this.attributes = attributes;
			return this;
		}
	}
}
