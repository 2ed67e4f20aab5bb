/*
 * A usable item that, while held, draws on ground hemp for 40 ticks and then applies timed status
 * effects. use only starts the draw, after findeHanf confirms the player carries ground hemp,
 * unless the player is in instant-build mode. finishUsingItem runs when the countdown completes
 * and works on the server only. It searches again, takes one hemp and one point of durability,
 * then adds the effects, the smoke and the sound.
 */
package de.melvelio.hanfmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Das Bong. Gemahlener Hanf rein, dann rauchen — und was rauskommt, kommt an.
 */
public class Bong extends Item {
	/** 2 Sekunden — so lange braucht ein Zug */
	private static final int ZUG_DAUER = 40;

	public Bong(Properties properties) {
		super(properties);
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.TOOT_HORN;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		// The game counts this down while the use button is held. finishUsingItem fires only if
		// the count reaches zero, so letting go early costs nothing.
		return ZUG_DAUER;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack bong = player.getItemInHand(hand);
		// Instant-build (creative) players may always start a draw; everyone else needs a stack
		// found by findeHanf.
		if (!player.getAbilities().instabuild && findeHanf(player).isEmpty()) {
			// ohne gemahlenen Hanf nichts zu rauchen
			if (!level.isClientSide()) {
				player.displayClientMessage(Component.translatable("message.hanfmod.kein_hanf"), true);
			}
			return InteractionResultHolder.fail(bong);
		}
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(bong);
	}

	@Override
	public ItemStack finishUsingItem(ItemStack bong, Level level, LivingEntity entity) {
		if (level.isClientSide() || !(entity instanceof Player player)) {
			return bong;
		}
		if (!player.getAbilities().instabuild) {
			// den Hanf erst am Ende verbrauchen — ein abgebrochener Zug soll nichts kosten
			ItemStack hanf = findeHanf(player);
			// The inventory can change during the 40 ticks, so the stack is looked up again; if it
			// is gone, the draw ends without any effects.
			if (hanf.isEmpty()) {
				return bong;
			}
			hanf.shrink(1);
			bong.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
		}
		// Amplifier 1 is level II, and 45 * 20 = 900 ticks is 45 seconds at 20 ticks per second.
		// The regeneration below lasts 200 ticks.
		player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 45 * 20, 1));
		player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 45 * 20, 1));
		player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 10 * 20, 1));

		((ServerLevel) level).sendParticles(ParticleTypes.LARGE_SMOKE,
			player.getX(), player.getEyeY(), player.getZ(),
			15, 0.2, 0.2, 0.2, 0.02);
		level.playSound(null, player.getX(), player.getY(), player.getZ(),
			SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.5f, 1.2f);
		return bong;
	}

	/** Der erste Stapel gemahlener Hanf im Inventar. */
	private static ItemStack findeHanf(Player player) {
		// Scans the main inventory list in slot order, so hotbar slots 0–8 come first; the offhand
		// is not searched.
		for (ItemStack stack : player.getInventory().items) {
			if (stack.is(HanfMod.GEMAHLENER_HANF.get())) {
				return stack;
			}
		}
		return ItemStack.EMPTY;
	}
}
