// Stand-in for Minecraft's CustomRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
	/**
	 * The category is dropped here, while the game keeps it.
	 */
	public CustomRecipe(CraftingBookCategory category) {
	}

	public abstract boolean matches(CraftingInput input, Level level);

	public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);

	public abstract boolean canCraftInDimensions(int width, int height);

	public abstract RecipeSerializer<?> getSerializer();
}
