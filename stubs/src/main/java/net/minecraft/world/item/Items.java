// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
	public static final Item BONE_MEAL = new Item(new Item.Properties());
	public static final Item GREEN_DYE = new Item(new Item.Properties());
	public static final Item WHEAT_SEEDS = new Item(new Item.Properties());
	public static final Item SUGAR_CANE = new Item(new Item.Properties());
}
