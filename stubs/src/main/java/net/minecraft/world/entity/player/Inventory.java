// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public int selected;

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Onto a stack of the same item with room, else into a free slot; false if it does not fit. */
	public boolean add(ItemStack stack) {
		for (ItemStack there : items) {
			if (there.is(stack.getItem()) && there.getCount() + stack.getCount() <= there.getMaxStackSize()) {
				there.grow(stack.getCount());
				return true;
			}
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack);
				return true;
			}
		}
		return false;
	}

	/** What does not fit would drop into the world, which the stand-in does not have. */
	public void placeItemBackInInventory(ItemStack stack) {
		add(stack);
	}
}
