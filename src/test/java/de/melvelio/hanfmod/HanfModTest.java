/*
 * JUnit checks of the mod against the stub game, built on Start's helpers. Start.laden runs once
 * before all tests. Each test then makes its own player in a fresh level, uses an item through
 * benutze, and compares the outcome as strings. The expected strings depend on the stubs' toString
 * formats, such as MobEffectInstance's "name x level, Duration: n", the InteractionResult names
 * and the sent log of Level. mit and zustand put a second stack and the state of the hand into
 * those strings.
 */
package de.melvelio.hanfmod;

import static de.melvelio.hanfmod.Start.benutze;
import static de.melvelio.hanfmod.Start.leben;
import static de.melvelio.hanfmod.Start.spieler;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HanfModTest {
	/**
	 * Effects of a finished 40-tick bong draw, in the order they were added: slowness and hunger
	 * at amplifier 1, printed as x 2, for 900 ticks, then regeneration for 200. Two tests compare
	 * against it.
	 */
	private static final String BONG = "[minecraft:slowness x 2, Duration: 900, minecraft:hunger x 2, Duration: 900, minecraft:regeneration x 2, Duration: 200]";

	@BeforeAll
	static void hostLaedtDieMod() {
		// Registration has to come before any test reads a HanfMod holder.
		Start.laden();
	}

	/**
	 * Slot 5 keeps the ingredient away from slot 0, which holds the item in use. The method
	 * returns the very stack placed there, so a test can watch its count or empty it from outside.
	 */
	private static ItemStack mit(Player player, Item zutat, int anzahl) {
		ItemStack stack = new ItemStack(zutat, anzahl);
		player.getInventory().items.set(5, stack);
		return stack;
	}

	/** Anzahl und Schaden in der Hand, dann die Effekte. */
	private static String zustand(Player player) {
		// Reads the selected stack: "1 1 []" is one grinder with 1 damage and no effects.
		ItemStack hand = player.getInventory().getSelected();
		return hand.getCount() + " " + hand.getDamageValue() + " " + player.getActiveEffects();
	}

	@Test
	void laden() {
		// Each count resolves every holder with get: 6 blocks, 32 items and one entry in each
		// other register.
		assertEquals(List.of(6, 32, 1, 1, 1, 1), List.of(HanfMod.BLOCKS, HanfMod.ITEMS, HanfMod.RUESTUNGS_MATERIALIEN, HanfMod.EFFEKTE,
			HanfMod.REZEPT_SERIALIZER, HanfMod.TABS).stream().map(r -> r.getEntries().stream().map(h -> h.get()).toList().size()).toList());
		assertEquals(HanfMod.HANF_BLUETE.get(), HanfMod.HANF_TAB.get().getIconItem().getItem());
		// The tab must show every registered item, in registration order.
		assertEquals(HanfMod.ITEMS.getEntries().stream().map(h -> h.get()).toList(),
			HanfMod.HANF_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
	}

	@Test
	void rezeptNurFuerGenauDasMuster() throws IOException {
		CustomRecipe rezept = Start.rezept("data/hanfmod/recipe/hanfsamen.json");
		ItemStack samen = rezept.assemble(CraftingInput.of(3, 3, Start.muster()), null);
		assertEquals("true 2", rezept.matches(CraftingInput.of(3, 3, Start.muster()), null) + " " + samen.getCount());
		assertEquals(HanfMod.HANF_SAMEN.get(), samen.getItem());
		// mehr adds bone meal in the top left corner, falsch puts a hemp seed where the wheat
		// seeds go, and a 3x2 input drops the last row; none of the three may match.
		List<ItemStack> mehr = Start.muster();
		mehr.set(0, new ItemStack(Items.BONE_MEAL));
		List<ItemStack> falsch = Start.muster();
		falsch.set(4, new ItemStack(HanfMod.HANF_SAMEN.get()));
		assertEquals(List.of(false, false, false), List.of(rezept.matches(CraftingInput.of(3, 3, mehr), null),
			rezept.matches(CraftingInput.of(3, 3, falsch), null), rezept.matches(CraftingInput.of(3, 2, Start.muster()), null)));
	}

	@Test
	void hanfsamenPflanzenHanfMitHanfsamen() {
		HanfPflanze pflanze = (HanfPflanze) ((BlockItem) HanfMod.HANF_SAMEN.get()).getBlock();
		// Checks both directions: the seed plants the crop, and the crop's seed is that same item.
		assertEquals(List.of(HanfMod.HANF_PFLANZE.get(), HanfMod.HANF_SAMEN.get()), List.of(pflanze, pflanze.getBaseSeedId()));
	}

	@Test
	void grinderMahltEineBlueteUndOhneNichts() {
		Player player = spieler(new ServerLevel(), HanfMod.HOLZ_GRINDER.get());
		ItemStack bluete = mit(player, HanfMod.GETROCKNETE_BLUETE.get(), 2);
		// CONSUME is the server-side result; "1 1" is one grinder with 1 damage after one grind.
		assertEquals("CONSUME 1 1 []", benutze(player, 0) + " " + zustand(player));
		// The ground hemp is expected in slot 1, the first free slot after the grinder in slot 0.
		ItemStack hanf = player.getInventory().items.get(1);
		assertEquals(List.of(1, 1, HanfMod.GEMAHLENER_HANF.get()), List.of(bluete.getCount(), hanf.getCount(), hanf.getItem()));
		// Removing the last blossom by hand leaves none, so the next use fails and changes neither
		// the grinder's damage nor the hemp count.
		bluete.shrink(1);
		assertEquals("FAIL 1 1 [] 1", benutze(player, 0) + " " + zustand(player) + " " + hanf.getCount());
	}

	@Test
	void bongZieht40Ticks() {
		Player player = spieler(new ServerLevel(), HanfMod.BONG.get());
		ItemStack hanf = mit(player, HanfMod.GEMAHLENER_HANF.get(), 2);
		// After 39 ticks the draw is still running: one bong, no damage, no effects.
		assertEquals("CONSUME 1 0 []", benutze(player, 39) + " " + zustand(player));
		leben(player, 1);
		// The 40th tick ends the draw: one hemp used up, 1 damage on the bong, the effects given
		// and two entries in sent.
		assertEquals("1 1 1 " + BONG + " 2", hanf.getCount() + " " + zustand(player) + " " + player.level().sent.size());
	}

	@Test
	void bongOhneHanfAbgelehntImKreativmodusUmsonstOhneHanfAmEndeNichts() {
		Player ohne = spieler(new ServerLevel(), HanfMod.BONG.get());
		// Without hemp the use fails at once, and the player's message is the translation key.
		assertEquals("FAIL 1 0 [] message.hanfmod.kein_hanf", benutze(ohne, 40) + " " + zustand(ohne) + " " + ohne.lastMessage.getString());
		Player kreativ = spieler(new ServerLevel(), HanfMod.BONG.get());
		// instabuild lets the bong work without hemp and without taking damage.
		kreativ.getAbilities().instabuild = true;
		assertEquals("CONSUME 1 0 " + BONG, benutze(kreativ, 40) + " " + zustand(kreativ));
		Player weg = spieler(new ServerLevel(), HanfMod.BONG.get());
		ItemStack hanf = mit(weg, HanfMod.GEMAHLENER_HANF.get(), 1);
		// The hemp is removed halfway through the draw, so at the end there is no damage, no
		// effect and nothing sent.
		benutze(weg, 20);
		hanf.shrink(1);
		leben(weg, 20);
		assertEquals("1 0 [] []", zustand(weg) + " " + weg.level().sent);
	}

	@Test
	void jointDreiZuegeAktivkohleOhneLangsamkeitRauchAmClient() {
		Player player = spieler(new ServerLevel(), HanfMod.JOINT.get());
		benutze(player, 32);
		// First draw: one joint left with 1 damage, and effects at amplifier 0 for 300, 300 and 60
		// ticks.
		assertEquals("1 1 [minecraft:slowness x 1, Duration: 300, minecraft:hunger x 1, Duration: 300, minecraft:regeneration x 1, Duration: 60]", zustand(player));
		benutze(player, 32);
		benutze(player, 32);
		// Three draws use up the stack.
		assertEquals(0, player.getInventory().getSelected().getCount());
		Player aktivkohle = spieler(new ServerLevel(), HanfMod.AKTIVKOHLE_JOINT.get());
		benutze(aktivkohle, 32);
		// AKTIVKOHLE_JOINT gives the same effects without slowness.
		assertEquals("1 1 [minecraft:hunger x 1, Duration: 300, minecraft:regeneration x 1, Duration: 60]", zustand(aktivkohle));
		Player amClient = spieler(new Level(true), HanfMod.JOINT.get());
		benutze(amClient, 32);
		// On a client level the use is expected to log 8 smoke particle entries.
		assertEquals(8, amClient.level().sent.stream().filter(s -> s.startsWith("particle smoke")).count());
	}

	@Test
	void brownieGegessen() {
		Player player = spieler(new ServerLevel(), HanfMod.HANF_BROWNIE.get());
		// Two brownies in hand: one is eaten, leaving 1, with slowness for 400 ticks and
		// regeneration for 200.
		player.getInventory().getSelected().grow(1);
		assertEquals("CONSUME 1 0 [minecraft:slowness x 1, Duration: 400, minecraft:regeneration x 1, Duration: 200]", benutze(player, 32) + " " + zustand(player));
	}

	@Test
	void ruestungGibtJedeSekundeEffekteNurImVollenSet() {
		Player player = new Player(new ServerLevel());
		Start.anziehen(player);
		assertEquals(List.of(165, 240, 225, 195), List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)
			.stream().map(slot -> player.getItemBySlot(slot).getMaxDamage()).toList());
		// No effect before the 20th tick; on that tick four effects of 60 ticks appear without
		// particles, haste at amplifier 1.
		leben(player, 19);
		assertEquals(0, player.getActiveEffects().size());
		leben(player, 1);
		assertEquals("[minecraft:regeneration x 1, Duration: 60, no particles, minecraft:speed x 1, Duration: 60, no particles, minecraft:haste x 2,"
			+ " Duration: 60, no particles, hanfmod:benebelt x 1, Duration: 60, no particles]", player.getActiveEffects().toString());
		List<Component> tooltip = new ArrayList<>();
		HanfMod.HANF_HOSE.get().appendHoverText(player.getItemBySlot(EquipmentSlot.LEGS), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
		// The tooltip's first line is the translation key, styled green.
		assertEquals("tooltip.hanfmod.ruestung GREEN", tooltip.get(0).getString() + " " + ((MutableComponent) tooltip.get(0)).getStyle());
		Player ohneHelm = new Player(new ServerLevel());
		Start.anziehen(ohneHelm);
		ohneHelm.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		// Two 20-tick periods without the helmet still give no effect.
		leben(ohneHelm, 40);
		assertEquals(0, ohneHelm.getActiveEffects().size());
	}

	@Test
	void nebelNurBenebeltBisHoechstens20() {
		Player player = new Player(new ServerLevel());
		// Without the effect the fog comes back unchanged and not cancelled.
		assertEquals("0.5 192.0 false 0.1 0.2 0.3", Start.nebel(player, 192f));
		Start.anziehen(player);
		leben(player, 20);
		// Once benebelt, the near plane is 0, the far plane is capped at 20, the event is
		// cancelled and the colour replaced; a far of 12, below the cap, stays 12.
		assertEquals("0.0 20.0 true 0.6 0.66 0.56", Start.nebel(player, 192f));
		assertEquals("0.0 12.0 true 0.6 0.66 0.56", Start.nebel(player, 12f));
	}

	@Test
	void werkzeugUndBloeckeWieHanfModSieMacht() {
		// Durability, damage modifier and speed modifier for sword, pickaxe, axe, shovel and hoe;
		// by the sums in Start.main the hoe's -0.5 and -1.0 mean 0.5 damage and 3 blows per
		// second.
		assertEquals("[200 4.5 -2.4, 200 2.5 -2.8, 200 7.5 -3.1, 200 3.0 -3.0, 200 -0.5 -1.0]", Start.werkzeuge().stream().map(w -> new ItemStack(w).getMaxDamage()
			+ " " + w.getDefaultAttributeModifiers().attackDamage() + " " + (float) w.getDefaultAttributeModifiers().attackSpeed()).toList().toString());
		// Hardness is 0.5 for every block but the second, which has 1.0.
		assertEquals(List.of(0.5f, 1.0f, 0.5f, 0.5f, 0.5f), Start.bloecke().stream().map(b -> b.defaultDestroyTime()).toList());
		// Each block item must place its matching block, in the same order.
		assertEquals(Start.bloecke(), List.of(HanfMod.HANFBLATT_BLOCK_ITEM, HanfMod.HANFBLATT_BLOCK_2X_ITEM, HanfMod.HANFBLATT_TREPPE_ITEM,
			HanfMod.HANFBLATT_STUFE_ITEM, HanfMod.HANFBLATT_MAUER_ITEM).stream().map(i -> ((BlockItem) i.get()).getBlock()).toList());
	}
}
