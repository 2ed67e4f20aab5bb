// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent FIRE_EXTINGUISH = new SoundEvent(ResourceLocation.withDefaultNamespace("block.fire.extinguish"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = new Holder.Reference<>("minecraft:item.armor.equip_leather",
			new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_leather")));
}
