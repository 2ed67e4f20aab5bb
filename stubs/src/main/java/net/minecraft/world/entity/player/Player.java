// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	/** Off hand and armour. */
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	/** The stand-in keeps the last message shown to the player. */
	public Component lastMessage;

	public Player(Level level) {
		super(level, 1.62f);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/**
	 * The actionBar flag is ignored and nothing is sent, so the message is only kept in
	 * lastMessage.
	 */
	public void displayClientMessage(Component message, boolean actionBar) {
		lastMessage = message;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.items.set(inventory.selected, stack);
		} else {
			equipment.put(slot, stack);
		}
	}

	@Override
	public void tick() {
		super.tick();
		// Only the Post tick event is posted in this stub, while NeoForge also posts a Pre event
		// before the tick runs.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
