/*
 * Entry point of the mod: it declares every block, item, armor material, recipe serializer, effect
 * and creative tab in DeferredRegisters and attaches them to the mod event bus when the game
 * constructs the class. Static fields initialise top to bottom on class load, before the
 * constructor runs, so each DeferredRegister field must appear above the holders that register
 * into it. The suppliers themselves run later, during registration, which is why they may call
 * get() on holders declared earlier. A player-tick listener on the game bus hands server-side
 * ticks to HanfRuestung.tick.
 */
package de.melvelio.hanfmod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("hanfmod")
public class HanfMod {
    public static final String MODID = "hanfmod";

    /**
     * The game instantiates the class with the mod's own event bus, and each DeferredRegister
     * creates its entries only once it is attached here.
     */
    public HanfMod(IEventBus modBus) {
        BLOCKS.register(modBus);
        RUESTUNGS_MATERIALIEN.register(modBus);
        ITEMS.register(modBus);
        REZEPT_SERIALIZER.register(modBus);
        EFFEKTE.register(modBus);
        TABS.register(modBus);
        // Player ticks go over the game event bus, not modBus. This listener fires once per player
        // per tick on both logical sides.
        NeoForge.EVENT_BUS.addListener(this::onSpielerTick);
    }

    // Welt
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MODID);

    // Items
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);

    // ----- Effekte -----
    public static final DeferredRegister<MobEffect> EFFEKTE = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    // Vom vollen Hanf-Set — greift selbst nicht in die Spielmechanik ein
    public static final DeferredHolder<MobEffect, MobEffect> BENEBELT = EFFEKTE.register("benebelt", Benebelt::new);

    // ----- Rezepte -----
    // Serializer für das Hanfsamen-Rezept mit festem Muster
    public static final DeferredRegister<RecipeSerializer<?>> REZEPT_SERIALIZER = DeferredRegister.create(Registries.RECIPE_SERIALIZER, MODID);
    /**
     * SimpleCraftingRecipeSerializer reads only the crafting-book category from recipe data and
     * passes it to HanfsamenRezept's constructor; the pattern itself is fixed in that class.
     * Recipe data files select it by the id hanfmod:hanfsamen_geheim.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<HanfsamenRezept>> HANFSAMEN_REZEPT =
        REZEPT_SERIALIZER.register("hanfsamen_geheim", () -> new SimpleCraftingRecipeSerializer<>(HanfsamenRezept::new));

    // ----- Tabs -----
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // ----- Blöcke -----
    public static final DeferredHolder<Block, Block> HANF_PFLANZE = BLOCKS.register("hanf_pflanze", () -> new HanfPflanze(
        BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)
                                              ));

    /**
     * Base block whose properties the stairs, slab, wall and compacted block copy with ofFullCopy.
     * Their suppliers call HANFBLATT_BLOCK.get(), so it must be registered earlier in BLOCKS,
     * which it is by being added first.
     */
    public static final DeferredHolder<Block, Block> HANFBLATT_BLOCK = BLOCKS.register("hanfblatt_block", () -> new Block(
        BlockBehaviour.Properties.of()
                                 .mapColor(MapColor.PLANT) // Grüne Maps
                                 .strength(0.5f) // Abbaugeschwindigkeit
                                 .sound(SoundType.GRASS)
                                                                                                                      ));

    // Verdichtete Blätter — wie Heuballen, aber aus dem eigenen Material
    public static final DeferredHolder<Block, Block> HANFBLATT_BLOCK_2X = verdichtet(2);

    // Stufen, Treppen & Mauer aus Hanfblatt
    public static final DeferredHolder<Block, Block> HANFBLATT_TREPPE = BLOCKS.register("hanfblatt_treppe",
            () -> new StairBlock(HANFBLATT_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(HANFBLATT_BLOCK.get())));

    /**
     * Slab and wall take the same hardness, sound and map color as the base block.
     */
    public static final DeferredHolder<Block, Block> HANFBLATT_STUFE = BLOCKS.register("hanfblatt_stufe",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(HANFBLATT_BLOCK.get())));

    /**
     * forceSolidOn is added on top of the copied properties.
     */
    public static final DeferredHolder<Block, Block> HANFBLATT_MAUER = BLOCKS.register("hanfblatt_mauer",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(HANFBLATT_BLOCK.get()).forceSolidOn()));

    // ----- Rüstungsmaterial -----
    public static final DeferredRegister<ArmorMaterial> RUESTUNGS_MATERIALIEN =
        DeferredRegister.create(Registries.ARMOR_MATERIAL, MODID);
    /**
     * HanfRuestung.material builds the material during registration. The resulting holder is what
     * ruestung passes to each armor piece.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> HANF_MATERIAL =
        RUESTUNGS_MATERIALIEN.register("hanf", HanfRuestung::material);

    // ----- Items -----
    public static final DeferredHolder<Item, Item> HANF_SAMEN = ITEMS.register("hanf_samen", () -> new ItemNameBlockItem(
        HANF_PFLANZE.get(), // Pflanze
        new Item.Properties() // kein Durability für Seeds
                                                                                                                                                         ));
    /**
     * Plain items with no behaviour of their own; HANF_BLUETE also serves as the creative tab
     * icon.
     */
    public static final DeferredHolder<Item, Item> HANF_BLUETE = ITEMS.register("hanf_bluete", () -> new Item(
        new Item.Properties()
                                                                                                                                        ));
    public static final DeferredHolder<Item, Item> GETROCKNETE_BLUETE = ITEMS.register("getrocknete_bluete", () -> new Item(
        new Item.Properties()
                                                                                                                                            ));
    public static final DeferredHolder<Item, Item> HANF_FASER = ITEMS.register("hanf_faser", () -> new Item(
        new Item.Properties()
                                                                                                                                    ));
    /**
     * HANF_BLATT is the repair ingredient of the hemp armor material.
     */
    public static final DeferredHolder<Item, Item> HANF_BLATT = ITEMS.register("hanf_blatt", () -> new Item(
        new Item.Properties()
                                                                                                                                   ));
    /**
     * Block and item registries are separate, so the item reuses the block's id path. The entries
     * below get the same pairing through blockItem.
     */
    public static final DeferredHolder<Item, Item> HANFBLATT_BLOCK_ITEM = ITEMS.register("hanfblatt_block", () -> new BlockItem(
        HANFBLATT_BLOCK.get(),
        new Item.Properties()
                                                                                                                             ));
    /**
     * Each call registers an item under the path of its block, e.g. hanfblatt_treppe or
     * hanfblatt_block_2x, and that item places the block.
     */
    public static final DeferredHolder<Item, Item> HANFBLATT_TREPPE_ITEM = blockItem(HANFBLATT_TREPPE);
    public static final DeferredHolder<Item, Item> HANFBLATT_STUFE_ITEM = blockItem(HANFBLATT_STUFE);
    public static final DeferredHolder<Item, Item> HANFBLATT_MAUER_ITEM = blockItem(HANFBLATT_MAUER);
    public static final DeferredHolder<Item, Item> HANFBLATT_BLOCK_2X_ITEM = blockItem(HANFBLATT_BLOCK_2X);

    // Grinders für Hanf
    public static final DeferredHolder<Item,Item> HOLZ_GRINDER = grinder("holz",32);
    /**
     * As with the line above, grinder builds the id as material + _grinder with the given
     * durability: eisen_grinder 64, gold_grinder 48, diamant_grinder 256.
     */
    public static final DeferredHolder<Item,Item> EISEN_GRINDER = grinder("eisen",64);
    public static final DeferredHolder<Item,Item> GOLD_GRINDER = grinder("gold",48);
    public static final DeferredHolder<Item,Item> DIAMANT_GRINDER = grinder("diamant",256);

    /**
     * Written out instead of using grinder because it also needs fireResistant, which keeps the
     * dropped item from burning in fire or lava; it has 1024 durability.
     */
    public static final DeferredHolder<Item,Item> NETHERITE_GRINDER = ITEMS.register("netherite_grinder", () -> new Grinder(
            new Item.Properties().durability(1024).fireResistant()
    ));


    /**
     * The item Bong searches for; each finished draw removes one.
     */
    public static final DeferredHolder<Item,Item> GEMAHLENER_HANF = ITEMS.register("gemahlener_hanf", () -> new Item(
            new Item.Properties()
    ));

    // Zum rauchen
    public static final DeferredHolder<Item,Item> BLAETTCHEN = ITEMS.register("blaettchen", () -> new Item(
            new Item.Properties()
                                                                                                                                        ));
    public static final DeferredHolder<Item,Item> PAPIERFILTER = ITEMS.register("papierfilter", () -> new Item(
            new Item.Properties()
    ));
    public static final DeferredHolder<Item,Item> KOHLEFILTER = ITEMS.register("kohlefilter", () -> new Item(
            new Item.Properties()
    ));

    // Bong
    public static final DeferredHolder<Item, Item> BONG = ITEMS.register("bong",
            () -> new Bong(new Item.Properties().durability(128)));

    // Zum rauchen
    public static final DeferredHolder<Item,Item> JOINT = ITEMS.register("joint", () -> new Joint(
            new Item.Properties().durability(Joint.ZUEGE), true
                                                                                                                                ));
    // Joint mit Aktivkohlefilter
    public static final DeferredHolder<Item,Item> AKTIVKOHLE_JOINT = ITEMS.register("aktivkohle_joint", () -> new Joint(
        new Item.Properties().durability(Joint.ZUEGE), false
                                                                                                                                                ));
    // Zum Naschen
    public static final DeferredHolder<Item,Item> HANF_BROWNIE = ITEMS.register("hanf_brownie", () -> new Item(
        new Item.Properties().
            food(new FoodProperties.Builder()
                     .nutrition(4)
                     .saturationModifier(0.3f)
                     .alwaysEdible()
                     .effect( new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 0), 1.0f)
                     .effect( new MobEffectInstance(MobEffects.REGENERATION,200,0), 1.0f)
                     .build())
                                                                                                                                ));

    // Rüstung
    public static final DeferredHolder<Item,Item> HANF_HELM = ruestung("hanf_helm", ArmorItem.Type.HELMET);
    /**
     * ruestung sets each piece's durability as the type's base times HanfRuestung.HALTBARKEIT
     * (15): helmet 11 * 15 = 165, chestplate 16 * 15 = 240, leggings 15 * 15 = 225, boots 13 * 15
     * = 195. These four holders are what HanfRuestung.vollesSet checks.
     */
    public static final DeferredHolder<Item,Item> HANF_BRUSTPLATTE = ruestung("hanf_brustplatte", ArmorItem.Type.CHESTPLATE);
    public static final DeferredHolder<Item,Item> HANF_HOSE = ruestung("hanf_hose", ArmorItem.Type.LEGGINGS);
    public static final DeferredHolder<Item,Item> HANF_STIEFEL = ruestung("hanf_stiefel", ArmorItem.Type.BOOTS);

    // Hanfwerkzeug
    public static final DeferredHolder<Item,Item> HANF_SCHWERT = ITEMS.register("hanf_schwert",
        () -> new SwordItem(
            HanfWerkzeug.STUFE,
            new Item.Properties().attributes(SwordItem.createAttributes(HanfWerkzeug.STUFE, 3, -2.4f)
            ))
    );

    /**
     * createAttributes takes a damage bonus added to the tier's own and an attack speed added to
     * the base of 4. The sword above gets 4 - 2.4 = 1.6 swings per second, and this pickaxe gets 4
     * - 2.8 = 1.2.
     */
    public static final DeferredHolder<Item,Item> HANF_SPITZHACKE = ITEMS.register("hanf_spitzhacke",
        () -> new PickaxeItem(
            HanfWerkzeug.STUFE,
            new Item.Properties().attributes(DiggerItem.createAttributes(HanfWerkzeug.STUFE, 1.0f, -2.8f))
        )
    );

    /**
     * Axe: 6.0 extra damage and 4 - 3.1 = 0.9 swings per second.
     */
    public static final DeferredHolder<Item,Item> HANF_AXT = ITEMS.register("hanf_axt",
        () -> new AxeItem(
            HanfWerkzeug.STUFE,
            new Item.Properties().attributes(DiggerItem.createAttributes(HanfWerkzeug.STUFE, 6.0f, -3.1f))
        )
    );

    /**
     * Shovel: 4 - 3.0 = 1.0 swings per second.
     */
    public static final DeferredHolder<Item,Item> HANF_SCHAUFEL = ITEMS.register("hanf_schaufel",
        () -> new ShovelItem(
            HanfWerkzeug.STUFE,
            new Item.Properties().attributes(DiggerItem.createAttributes(HanfWerkzeug.STUFE, 1.5f, -3.0f))
        )
    );

    /**
     * Hoe: the negative damage bonus lowers the tier's damage, and it gets 4 - 1.0 = 3.0 swings
     * per second.
     */
    public static final DeferredHolder<Item,Item> HANF_HACKE = ITEMS.register("hanf_hacke",
        () -> new HoeItem(
            HanfWerkzeug.STUFE,
            new Item.Properties().attributes(DiggerItem.createAttributes(HanfWerkzeug.STUFE, -2.0f, -1.0f))
        )
    );

    // ----- Tabs -----
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HANF_TAB =
        TABS.register("hanf_tab", () -> CreativeModeTab.builder()
                                                       .title(Component.translatable("itemGroup.hanfmod")) // Name des Tabs aus .json
                                                       .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)        // Nach den Spawn-Eiern
                                                       .icon(() -> new ItemStack(HANF_BLUETE.get()))       // Symbol des Tabs
                                                       .displayItems((params, output) -> ITEMS.getEntries()
                                                                                              .forEach(item -> output.accept(item.get())))         // Alle Items der Mod nacheinander
                                                       .build());

    // Hilfsmethoden
    private static DeferredHolder<Block, Block> verdichtet(int stufe) {
        // Id and hardness derive from stufe. verdichtet(2) registers hanfblatt_block_2x with
        // strength 0.5 * 2 = 1.0, twice the base block; everything else is copied from
        // HANFBLATT_BLOCK.
        return BLOCKS.register("hanfblatt_block_" + stufe + "x",
                () -> new Block(BlockBehaviour.Properties.ofFullCopy(HANFBLATT_BLOCK.get()).strength(0.5f * stufe)));
    }

    private static DeferredHolder<Item, Item> blockItem(DeferredHolder<Block, Block> block) {
        // getId is known as soon as the block is added to BLOCKS, before the block object exists,
        // so this can run during static init; block.get() waits inside the supplier.
        return ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private static DeferredHolder<Item, Item> grinder(String material, int haltbarkeit) {
        // Each call adds one item with the given maximum damage; only the netherite grinder is
        // registered by hand.
        return ITEMS.register(material + "_grinder",
                () -> new Grinder(new Item.Properties().durability(haltbarkeit)));
    }

    private static DeferredHolder<Item, Item> ruestung(String name, ArmorItem.Type typ) {
        // All four pieces share the HANF_MATERIAL holder, so their protection values come from the
        // map in HanfRuestung.material.
        return ITEMS.register(name,
                () -> new HanfRuestung(HANF_MATERIAL, typ, new Item.Properties().durability(typ.getDurability(HanfRuestung.HALTBARKEIT))));
    }

    /** Rüstungsset — aufgesetzt gibt es alle Effekte auf einmal. Gerechnet wird einmal pro Sekunde. */
    private void onSpielerTick(PlayerTickEvent.Post event) {
        // Effects are added on the server only. The server sends them to the client, so the client
        // side has nothing to do.
        if (!event.getEntity().level().isClientSide()) {
            HanfRuestung.tick(event.getEntity());
        }
    }
}
