/*
 * Runs the mod outside the game and shows each feature once. laden builds a mod bus the way
 * NeoForge would, lets HanfMod register on it, and hooks NebelClient to the game bus. main then
 * uses each item on fresh players and prints the results. The static helpers are shared with
 * HanfModTest: spieler makes a player holding one item, benutze right-clicks with it, and leben
 * ticks the player, so an item with a use time finishes inside leben through LivingEntity.tick.
 * laden has to run before any HanfMod holder is read.
 */
package de.melvelio.hanfmod;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Camera;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Der Start: spielt den Host (NeoForge und das Spiel aus stubs/), lädt die Mod und zeigt jede Aufgabe einmal. */
public class Start {
	/**
	 * Set once laden has run; together with the synchronized method it makes every later call do
	 * nothing, so HanfMod is built and NebelClient registered only once however many callers load.
	 */
	private static boolean geladen;

	/** Wie NeoForge: Mod-Bus, HanfMod, Registrierung, NebelClient (Dist.CLIENT) an den Spiel-Bus. Einmal. */
	static synchronized void laden() {
		if (!geladen) {
			IEventBus modBus = BusBuilder.builder().build();
			// HanfMod is built on modBus before RegisterEvent is posted, so whatever it hooks onto
			// that bus in its constructor receives the event posted next.
			new HanfMod(modBus);
			modBus.post(new RegisterEvent());
			// Registering the class rather than an instance makes the bus use NebelClient's static
			// handlers; nebel relies on them to change the fog.
			NeoForge.EVENT_BUS.register(NebelClient.class);
			geladen = true;
		}
	}

	/**
	 * Puts one of inDerHand in the first inventory slot, which benutze and the tests then read
	 * back as the selected stack.
	 */
	static Player spieler(Level level, Item inDerHand) {
		Player player = new Player(level);
		player.getInventory().items.set(0, new ItemStack(inDerHand));
		return player;
	}

	/** Rechtsklick mit der Haupthand, dann lebt der Spieler so viele Ticks. */
	static InteractionResult benutze(Player player, int ticks) {
		// The result is taken before any tick, so for items held over time it shows only the
		// start, such as CONSUME for the bong on a server; their effects come while leben runs out
		// the use time, on the 40th tick for the bong in the tests.
		InteractionResult ergebnis = player.getInventory().getSelected().getItem().use(player.level(), player, InteractionHand.MAIN_HAND).getResult();
		leben(player, ticks);
		return ergebnis;
	}

	static void leben(Player player, int ticks) {
		// A count of 0 or less leaves the player untouched, which is enough for the grinder, whose
		// work is done inside use.
		for (int i = 0; i < ticks; i++) {
			player.tick();
		}
	}

	/**
	 * Each call puts fresh stacks in all four armour slots, replacing what was there; the tests
	 * need the full set for the armour effects and the fog.
	 */
	static void anziehen(Player player) {
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(HanfMod.HANF_HELM.get()));
		player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(HanfMod.HANF_BRUSTPLATTE.get()));
		player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(HanfMod.HANF_HOSE.get()));
		player.setItemSlot(EquipmentSlot.FEET, new ItemStack(HanfMod.HANF_STIEFEL.get()));
	}

	/** Das Rezept aus der Datendatei: ihr type nennt den Serializer, der es macht. */
	static CustomRecipe rezept(String datei) throws IOException {
		// The path is looked up from the classpath root; for a missing file getResourceAsStream
		// returns null and the reader constructor throws a NullPointerException instead of the
		// exception below.
		try (Reader reader = new InputStreamReader(Start.class.getResourceAsStream("/" + datei), StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			// The first serializer whose full id, namespace:path, equals the file's type field
			// builds the recipe; a file without a type field ends in a NullPointerException at
			// getAsString.
			for (DeferredHolder<RecipeSerializer<?>, ?> typ : HanfMod.REZEPT_SERIALIZER.getEntries()) {
				if (typ.getId().toString().equals(json.get("type").getAsString())) {
					return (CustomRecipe) typ.get().fromJson(json);
				}
			}
		}
		// Reached only when no registered serializer has that id; the reader is already closed
		// here.
		throw new IllegalArgumentException("Unbekannter Rezepttyp in " + datei);
	}

	/** Das 3x3-Muster der Hanfsamen, Zeile für Zeile. */
	static List<ItemStack> muster() {
		ItemStack leer = ItemStack.EMPTY;
		// Index is row*3+column: 1 is bone meal at the top middle, 3 and 5 the green dye, 4 the
		// wheat seeds, 7 the sugar cane at the bottom middle. Each call returns a new ArrayList,
		// so callers may replace cells, which List.of would reject.
		return new ArrayList<>(List.of(leer, new ItemStack(Items.BONE_MEAL), leer, new ItemStack(Items.GREEN_DYE),
			new ItemStack(Items.WHEAT_SEEDS), new ItemStack(Items.GREEN_DYE), leer, new ItemStack(Items.SUGAR_CANE), leer));
	}

	/**
	 * The order is sword, pickaxe, axe, shovel, hoe; the tools test compares its values in exactly
	 * this order.
	 */
	static List<Item> werkzeuge() {
		return List.of(HanfMod.HANF_SCHWERT.get(), HanfMod.HANF_SPITZHACKE.get(), HanfMod.HANF_AXT.get(), HanfMod.HANF_SCHAUFEL.get(), HanfMod.HANF_HACKE.get());
	}

	/**
	 * Same order as the block items that the test maps back to their blocks.
	 */
	static List<Block> bloecke() {
		return List.of(HanfMod.HANFBLATT_BLOCK.get(), HanfMod.HANFBLATT_BLOCK_2X.get(), HanfMod.HANFBLATT_TREPPE.get(), HanfMod.HANFBLATT_STUFE.get(), HanfMod.HANFBLATT_MAUER.get());
	}

	/**
	 * Matches by identity, not equals, and gives the id path of the first hit; anything outside
	 * register, such as a vanilla item, prints as ?.
	 */
	private static String name(DeferredRegister<?> register, Object eintrag) {
		return register.getEntries().stream().filter(h -> h.get() == eintrag).map(h -> h.getId().getPath()).findFirst().orElse("?");
	}

	/**
	 * Count and id path, plus remaining over maximum durability for items that can take damage: a
	 * 200-use tool with 1 damage reads 1 <path> 199/200.
	 */
	private static String zeige(ItemStack stack) {
		return stack.isEmpty() ? "leer" : stack.getCount() + " " + name(HanfMod.ITEMS, stack.getItem())
			+ (stack.getMaxDamage() > 0 ? " " + (stack.getMaxDamage() - stack.getDamageValue()) + "/" + stack.getMaxDamage() : "");
	}

	/** Inventar und Effekte des Spielers, und was seine Welt gesendet bekam. */
	private static void zeige(Object was, Player player) {
		// Empty slots are left out; sent is the log kept by the stub Level, to which
		// ServerLevel.sendParticles appends.
		System.out.println(was + ": " + player.getInventory().items.stream().filter(s -> !s.isEmpty()).map(Start::zeige).toList()
			+ " " + player.getActiveEffects() + " " + player.level().sent);
	}

	/** Nebel und Nebelfarbe, wie der Renderer sie für die Kamera des Spielers fragt: nah, fern, abgebrochen, rot, grün, blau. */
	static String nebel(Player player, float fern) {
		// Each post hands back its event after the handlers have had it, so the values read are
		// what they left. For a player without the full armour the tests expect the inputs back:
		// 0.5 192.0 false 0.1 0.2 0.3.
		Camera kamera = new Camera(player);
		var nebel = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(kamera, 0.5f, fern));
		var farbe = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(kamera, 0.1f, 0.2f, 0.3f));
		return nebel.getNearPlaneDistance() + " " + nebel.getFarPlaneDistance() + " " + nebel.isCanceled() + " " + farbe.getRed() + " " + farbe.getGreen() + " " + farbe.getBlue();
	}

	public static void main(String[] args) throws IOException {
		// Must come first, since every HanfMod holder read below is filled by the registration in
		// laden.
		laden();
		var tab = HanfMod.HANF_TAB.get();
		System.out.println("Geladen: " + HanfMod.BLOCKS.getEntries().size() + " Blöcke, " + HanfMod.ITEMS.getEntries().size() + " Items, "
			+ List.of(HanfMod.HANF_MATERIAL.getId(), HanfMod.BENEBELT.getId(), HanfMod.HANFSAMEN_REZEPT.getId(), HanfMod.HANF_TAB.getId()));
		System.out.println("Tab " + tab.getDisplayName().getString() + ", Symbol " + zeige(tab.getIconItem()) + ": " + tab.getDisplayItems().stream().map(Start::zeige).toList());

		CustomRecipe rezept = rezept("data/hanfmod/recipe/hanfsamen.json");
		CraftingInput feld = CraftingInput.of(3, 3, muster());
		// Both calls get null for the level and the registries; a grid that does not match prints
		// as leer.
		System.out.print("Rezept: 3x3 -> " + zeige(rezept.matches(feld, null) ? rezept.assemble(feld, null) : ItemStack.EMPTY));
		// Clears index 7, the sugar cane, in the same input, to print whether the pattern still
		// matches without it.
		feld.items().set(7, ItemStack.EMPTY);
		System.out.println(", ohne Zuckerrohr passt " + rezept.matches(feld, null));
		// The seed item is a BlockItem whose block is the crop; printing the crop's getBaseSeedId
		// by name shows it points back at that seed.
		HanfPflanze pflanze = (HanfPflanze) ((BlockItem) HanfMod.HANF_SAMEN.get()).getBlock();
		System.out.println("hanf_samen pflanzt " + name(HanfMod.BLOCKS, pflanze) + " mit dem Samen " + name(HanfMod.ITEMS, pflanze.getBaseSeedId()));

		// Two dried blossoms are added next to the grinder; 0 ticks are enough because grinding
		// happens inside use.
		Player player = spieler(new ServerLevel(), HanfMod.HOLZ_GRINDER.get());
		player.getInventory().add(new ItemStack(HanfMod.GETROCKNETE_BLUETE.get(), 2));
		zeige("Grinder " + benutze(player, 0), player);
		player = spieler(new ServerLevel(), HanfMod.BONG.get());
		// Without ground hemp the bong fails at once; lastMessage holds what it told the player.
		zeige("Bong ohne Hanf " + benutze(player, 40) + " " + player.lastMessage.getString(), player);
		player.getInventory().add(new ItemStack(HanfMod.GEMAHLENER_HANF.get(), 2));
		zeige("Bong mit Hanf " + benutze(player, 40), player);
		// Level(true) is a client-side level; the test expects the joint to leave 8 smoke particle
		// entries in sent there.
		player = spieler(new Level(true), HanfMod.JOINT.get());
		zeige("Joint am Client " + benutze(player, 32), player);
		// Each joint gets a fresh player and is used Joint.ZUEGE times with 32 ticks per draw, and
		// the effects are printed after each draw; the test shows a joint used up after three.
		for (var joint : List.of(HanfMod.JOINT, HanfMod.AKTIVKOHLE_JOINT)) {
			player = spieler(new ServerLevel(), joint.get());
			for (int zug = 1; zug <= Joint.ZUEGE; zug++) {
				zeige(joint.getId().getPath() + " Zug " + zug + " " + benutze(player, 32), player);
			}
		}
		player = spieler(new ServerLevel(), HanfMod.HANF_BROWNIE.get());
		zeige("Brownie " + benutze(player, 32), player);

		// The armour effects appear on the 20th tick; the test sees none after 19.
		player = new Player(new ServerLevel());
		anziehen(player);
		leben(player, 20);
		List<Component> tooltip = new ArrayList<>();
		HanfMod.HANF_HELM.get().appendHoverText(player.getItemBySlot(EquipmentSlot.HEAD), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
		zeige("Rüstung an, Tooltip " + tooltip.get(0).getString() + ", 20 Ticks später", player);
		System.out.println("  Nebel (nah fern abgebrochen rot grün blau): " + nebel(player, 192f));
		// The effects were given with 60 ticks and lose one per tick; with the boots gone the set
		// is no longer full and nothing renews them, so they have run out after these 60 ticks.
		player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
		leben(player, 60);
		zeige("  ohne Stiefel 60 Ticks später", player);
		System.out.println("  Nebel: " + nebel(player, 192f));

		for (Item werkzeug : werkzeuge()) {
			var werte = werkzeug.getDefaultAttributeModifiers();
			// The player's base values of 1 damage and 4 blows per second are added to the item's
			// modifiers, so the sword's 4.5 and -2.4 print as damage 5.5 and 1.6 blows per second.
			System.out.printf("%s: Schaden %.1f, %.1f Schläge pro Sekunde%n", zeige(new ItemStack(werkzeug)), 1 + werte.attackDamage(), 4 + werte.attackSpeed());
		}
		for (Block block : bloecke()) {
			// Lists every registered BlockItem whose block is this one, so none or several may
			// show.
			System.out.println(name(HanfMod.BLOCKS, block) + ": Festigkeit " + block.defaultDestroyTime() + ", Item " + HanfMod.ITEMS.getEntries().stream()
				.filter(i -> i.get() instanceof BlockItem b && b.getBlock() == block).map(i -> i.getId().getPath()).toList());
		}
	}
}
