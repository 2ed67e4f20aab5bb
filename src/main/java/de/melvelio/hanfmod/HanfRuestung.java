/*
 * Armor item for the four hemp pieces, together with the helpers behind the full-set bonus.
 * HanfMod registers the material from material() and the pieces through this constructor, and
 * calls tick for every server-side player tick. tick acts on every 20th tick, and only when
 * vollesSet finds all four pieces. It then renews four effects that last 60 ticks, so they stay on
 * while the set is worn and fade within three seconds after one piece is taken off.
 */
package de.melvelio.hanfmod;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Rüstung aus Hanfblatt. Mittelmaessiger Schutz; das volle Set gibt dafuer Effekte.
 */
public class HanfRuestung extends ArmorItem {
	/**
	 * Passed to the material as its enchantment value, and used by HanfMod.ruestung as the
	 * durability multiplier.
	 */
	public static final int HALTBARKEIT = 15;

	/** wie oft die Effekte erneuert werden — in Ticks */
	private static final int INTERVALL = 20;
	/** und wie lange ein Effekt nach Abzug des ganzen Sets nachwirkt */
	private static final int DAUER = INTERVALL * 3;

	/**
	 * Protection sums to 2 + 5 + 6 + 2 = 15 for the four worn pieces, while toughness and
	 * knockback resistance stay 0. The texture layer is hanfmod:hanf, with no suffix and no
	 * dyeing.
	 */
	public static ArmorMaterial material() {
		EnumMap<ArmorItem.Type, Integer> schutz = new EnumMap<>(ArmorItem.Type.class);
		schutz.put(ArmorItem.Type.BOOTS, 2);
		schutz.put(ArmorItem.Type.LEGGINGS, 5);
		schutz.put(ArmorItem.Type.CHESTPLATE, 6);
		schutz.put(ArmorItem.Type.HELMET, 2);
		schutz.put(ArmorItem.Type.BODY, 5);
		return new ArmorMaterial(
			schutz,
			HALTBARKEIT,
			SoundEvents.ARMOR_EQUIP_LEATHER,
			() -> Ingredient.of(HanfMod.HANF_BLATT.get()),
			List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(HanfMod.MODID, "hanf"), "", false)),
			0f, 0f);
	}

	public HanfRuestung(Holder<ArmorMaterial> material, ArmorItem.Type typ, Item.Properties properties) {
		super(material, typ, properties);
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.translatable("tooltip.hanfmod.ruestung").withStyle(ChatFormatting.GREEN));
	}

	/** Traegt der Spieler alle vier Teile? */
	public static boolean vollesSet(Player player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(HanfMod.HANF_HELM.get())
			&& player.getItemBySlot(EquipmentSlot.CHEST).is(HanfMod.HANF_BRUSTPLATTE.get())
			&& player.getItemBySlot(EquipmentSlot.LEGS).is(HanfMod.HANF_HOSE.get())
			&& player.getItemBySlot(EquipmentSlot.FEET).is(HanfMod.HANF_STIEFEL.get());
	}

	/**
	 * Einmal pro Sekunde: wer das volle Hanf-Set traegt, bekommt kurze Effekte, die weglaufen,
	 * wenn er die Rüstung wieder auszieht.
	 */
	public static void tick(Player player) {
		// For example, tickCount 40 passes, while 41 to 59 return. Each refresh comes when 40 of
		// the 60 ticks are still left, so the effects never lapse while the set is worn.
		if (player.tickCount % INTERVALL != 0 || !vollesSet(player)) {
			return;
		}
		wirken(player, MobEffects.REGENERATION, 0);
		wirken(player, MobEffects.MOVEMENT_SPEED, 0);
		// Amplifier 1 gives Haste II; the other effects are level I.
		wirken(player, MobEffects.DIG_SPEED, 1);
		wirken(player, HanfMod.BENEBELT, 0);
	}

	private static void wirken(Player player, Holder<MobEffect> effekt, int verstaerker) {
		// The effect is ambient, with particles hidden and icon shown. Adding the same effect
		// again replaces the running one when the new one lasts longer or is stronger, which is
		// what renews it.
		player.addEffect(new MobEffectInstance(effekt, DAUER, verstaerker, true, false, true));
	}
}
