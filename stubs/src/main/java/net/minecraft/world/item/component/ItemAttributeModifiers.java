// Stand-in for Minecraft's ItemAttributeModifiers: added to the base damage 1 and speed 4.
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(double attackDamage, double attackSpeed) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(0, 0);
}
