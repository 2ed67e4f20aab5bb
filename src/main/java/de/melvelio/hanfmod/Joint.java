package de.melvelio.hanfmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Ein Joint, der wie ein Horn (UseAnim.TOOT_HORN) "geraucht" wird.
 *
 * Effekte nach dem Rauchen: kurze Regeneration, Hunger und — falls
 * {@code langsamkeit} gesetzt ist — Langsamkeit. Jeder Zug kostet
 * Haltbarkeit.
 */
public class Joint extends Item {

    /** Anzahl der Züge pro Joint. */
    public static final int ZUEGE = 3;
    /** Ticks pro Zug: 32 Ticks = 1,6 Sekunden Ziehen. */
    private static final int ZUG_DAUER = 32;

    /** Macht zusätzlich langsam. */
    private final boolean langsamkeit;

    public Joint(final Properties properties, final boolean langsamkeit) {
        super(properties);
        this.langsamkeit = langsamkeit;
    }

    @Override
    public UseAnim getUseAnimation(final ItemStack stack) {
        // Dieselbe Haltung wie beim Hornblasen.
        return UseAnim.TOOT_HORN;
    }

    @Override
    public int getUseDuration(final ItemStack stack, final LivingEntity entity) {
        // At 20 ticks per second, 32 ticks is 1.6 seconds per draw.
        return ZUG_DAUER;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(
            final Level level, final Player player, final InteractionHand hand) {
        // Only starts the draw. The effects come from finishUsingItem once getUseDuration ticks
        // have run.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void onUseTick(
            final Level level, final LivingEntity entity, final ItemStack stack, final int restDauer) {
        // Qualm alle vier Ticks an der Spitze.
        if (level.isClientSide() && restDauer % 4 == 0) {
            // restDauer counts down from 32, so the modulo check gives 8 smoke puffs per draw.
            // They are spawned on the client only.
            final Vec3 spitze = vorDemMund(entity, 0.45D);
            level.addParticle(
                    ParticleTypes.SMOKE, spitze.x, spitze.y, spitze.z, 0.0D, 0.02D, 0.0D);
        }
    }

    @Override
    public ItemStack finishUsingItem(
            final ItemStack stack, final Level level, final LivingEntity entity) {
        // On the client the stack is returned untouched. Effects, particles, sound and durability
        // are handled only on the server, and the ServerLevel cast below depends on this early
        // return.
        if (level.isClientSide()) {
            return stack;
        }
        if (this.langsamkeit) {
            // 300 ticks is 15 seconds, the same length as the hunger effect.
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 0));
        }
        // Hunger für 15 Sekunden.
        entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 300, 0));
        // Kurze Regeneration, nichts Dauerhaftes.
        entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0));
        // Rauchwolke aus dem Mund.
        final Vec3 wolke = vorDemMund(entity, 0.6D);
        ((ServerLevel) level).sendParticles(
                ParticleTypes.LARGE_SMOKE,
                wolke.x, wolke.y, wolke.z,
                8, 0.15D, 0.1D, 0.15D, 0.01D);
        // A null player means every nearby player hears the sound, including the user.
        level.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.25F, 1.6F);

        // Jeder Zug kostet einen Punkt Haltbarkeit.
        stack.hurtAndBreak(1, entity, LivingEntity.getSlotForHand(entity.getUsedItemHand()));
        // The same stack stays in the hand. The joint lasts until hurtAndBreak has used up its
        // durability.
        return stack;
    }

    /** Eine Position vor dem Mund in Blickrichtung — für den Rauch. */
    private static Vec3 vorDemMund(final LivingEntity entity, final double abstand) {
        // The point is 0.1 below eye height and shifted along the look vector by abstand. For
        // example, 0.45 looking straight ahead puts it 0.45 blocks in front of the face.
        final Vec3 blick = entity.getLookAngle();
        return new Vec3(
                entity.getX() + blick.x * abstand,
                entity.getEyeY() - 0.1D + blick.y * abstand,
                entity.getZ() + blick.z * abstand);
    }
}
