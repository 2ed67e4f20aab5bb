// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() {
		return item;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public boolean is(Item other) {
		return !isEmpty() && item == other;
	}

	public int getCount() {
		return count;
	}

	public void grow(int amount) {
		count += amount;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	/** Damageable items do not stack. */
	public int getMaxStackSize() {
		// Every item that cannot be damaged stacks to 64 in this stub.
		return getMaxDamage() > 0 ? 1 : 64;
	}

	public int getMaxDamage() {
		return item == null ? 0 : item.properties.maxDamage;
	}

	public int getDamageValue() {
		return damage;
	}

	/** At the item's durability the stack breaks: one item is gone. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// No check for creative mode or Unbreaking is made here, unlike the game.
		if (getMaxDamage() > 0 && (damage += amount) >= getMaxDamage()) {
			shrink(1);
			damage = 0;
		}
	}
}
