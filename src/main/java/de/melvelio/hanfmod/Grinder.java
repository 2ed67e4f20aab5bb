package de.melvelio.hanfmod;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Der Grinder. Macht aus einer getrockneten Blüte gemahlenen Hanf — den, den das Bong raucht.
 */
public class Grinder extends Item {
	public Grinder(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack grinder = player.getItemInHand(hand);
		ItemStack bluete = findeBluete(player);
		// ohne getrocknete Blüte nichts zu mahlen
		if (bluete.isEmpty()) {
			return InteractionResultHolder.fail(grinder);
		}
		// Mahlen und Haltbarkeit nur auf dem Server; was nicht ins Inventar passt, fällt heraus.
		if (!level.isClientSide()) {
			bluete.shrink(1);
			player.getInventory().placeItemBackInInventory(new ItemStack(HanfMod.GEMAHLENER_HANF.get()));
			grinder.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
		}
		return InteractionResultHolder.sidedSuccess(grinder, level.isClientSide());
	}

	/** Der erste Stapel getrocknete Blüten im Inventar. */
	private static ItemStack findeBluete(Player player) {
		// Wie Bong.findeHanf: nur das Hauptinventar, und der echte Stapel, damit shrink wirkt.
		return player.getInventory().items.stream()
			.filter(stack -> stack.is(HanfMod.GETROCKNETE_BLUETE.get()))
			.findFirst()
			.orElse(ItemStack.EMPTY);
	}
}
