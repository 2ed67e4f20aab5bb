// Stand-in for Minecraft's CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Has no age or growth here, unlike Minecraft's CropBlock.
 */
public class CropBlock extends Block {
	public CropBlock(Properties properties) {
		super(properties);
	}

	protected ItemLike getBaseSeedId() {
		return Items.WHEAT_SEEDS;
	}
}
