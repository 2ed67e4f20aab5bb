// Stand-in for Minecraft's RecipeSerializer: reads the recipe's JSON (the game uses a codec).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public interface RecipeSerializer<T> {
	T fromJson(JsonObject json);
}
