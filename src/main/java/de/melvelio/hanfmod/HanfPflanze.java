package de.melvelio.hanfmod;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;

/**
 * Die Hanfpflanze. Waechst wie Weizen; gepflanzt wird sie mit Hanfsamen.
 */
public class HanfPflanze extends CropBlock {
	public HanfPflanze(Properties properties) {
		super(properties);
	}

	/** Der Samen, der sie pflanzt — und den man beim Mittelklick bekommt. */
	@Override
	protected ItemLike getBaseSeedId() {
		return HanfMod.HANF_SAMEN.get();
	}
}
