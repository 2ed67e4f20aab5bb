// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(Level level, float eyeHeight) {
		super(level, eyeHeight);
	}

	public abstract ItemStack getItemBySlot(EquipmentSlot slot);

	public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(getSlotForHand(hand));
	}

	/**
	 * Replaces any instance of the same effect outright and returns true only when none was there;
	 * Minecraft merges the two and also reports an upgrade.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		return activeEffects.put(effect.getEffect(), effect) == null;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	/**
	 * Unlike Minecraft, this starts even with an empty stack or while another item is in use.
	 */
	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
		usedHand = hand;
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}

	/** Effects count down; the item in use ticks, and when its time is up what it gives back goes into the hand. */
	@Override
	public void tick() {
		super.tick();
		activeEffects.values().removeIf(effect -> !effect.tick());
		if (!useItem.isEmpty()) {
			useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
			if (--useItemRemaining == 0) {
				setItemSlot(getSlotForHand(usedHand), useItem.getItem().finishUsingItem(useItem, level(), this));
				useItem = ItemStack.EMPTY;
			}
		}
	}
}
