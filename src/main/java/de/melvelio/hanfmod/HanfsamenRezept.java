package de.melvelio.hanfmod;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Weizensamen mit Knochenmehl darueber, grünem Farbstoff links und rechts und Zuckerrohr
 * darunter ergeben 2 Hanfsamen. Das Muster gilt streng: genau diese Zutaten an genau
 * diesen Stellen, überall sonst leer.
 */
public class HanfsamenRezept extends CustomRecipe {
	/** so viele Samen kommen pro Durchgang heraus */
	private static final int ANZAHL = 2;

	/** Das Muster: oben Knochenmehl, in der Mitte Farbstoff | Samen | Farbstoff, unten Zuckerrohr */
	private static final Item[][] MUSTER = {
		{null,           Items.BONE_MEAL,   null          },
		{Items.GREEN_DYE, Items.WHEAT_SEEDS, Items.GREEN_DYE},
		{null,           Items.SUGAR_CANE,  null          },
	};

	public HanfsamenRezept(CraftingBookCategory kategorie) {
		super(kategorie);
	}

	@Override
	public boolean matches(CraftingInput input, Level level) {
		// The pattern fills all three rows and columns, so any smaller input is rejected at once.
		if (input.width() != 3 || input.height() != 3) {
			return false;
		}
		// jedes Feld muss genau dem Muster entsprechen, leere Felder muessen leer bleiben
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				ItemStack stack = input.getItem(x, y);
				Item erwartet = MUSTER[y][x];
				// An empty pattern cell requires an empty slot. A filled cell checks only the
				// item, not the stack size.
				if (erwartet == null ? !stack.isEmpty() : !stack.is(erwartet)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		// The result is always 2 seeds, whatever the input stack sizes are.
		return new ItemStack(HanfMod.HANF_SAMEN.get(), ANZAHL);
	}

	@Override
	public boolean canCraftInDimensions(int breite, int hoehe) {
		// das Muster braucht das volle 3x3-Feld
		return breite >= 3 && hoehe >= 3;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return HanfMod.HANFSAMEN_REZEPT.get();
	}
}
