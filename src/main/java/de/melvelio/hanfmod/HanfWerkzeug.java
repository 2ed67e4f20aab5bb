package de.melvelio.hanfmod;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

/**
 * Das Werkzeugmaterial Hanf: etwas haltbarer als Stein, baut ab, was Stein abbaut.
 */
public final class HanfWerkzeug {
	/**
	 * 200 Nutzungen, Abbautempo 5.0, +1.5 Schaden, Verzauberbarkeit 15. Repariert wird wie die
	 * Rüstung mit Hanfblatt.
	 */
	public static final Tier STUFE = new SimpleTier(BlockTags.INCORRECT_FOR_STONE_TOOL,
		200, 5.0f, 1.5f, 15, () -> Ingredient.of(HanfMod.HANF_BLATT.get()));

	private HanfWerkzeug() {
	}
}
