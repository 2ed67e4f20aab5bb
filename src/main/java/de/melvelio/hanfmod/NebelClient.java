package de.melvelio.hanfmod;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Wer den Effekt BENEBELT hat, bekommt einen dichten, gefärbten Nebel,
 * der direkt am Körper anfängt und die Sichtweite auf höchstens
 * {@link #NEBEL_ENDE} Blöcke begrenzt.
 */
@EventBusSubscriber(modid = "hanfmod", value = Dist.CLIENT)
public class NebelClient {

    /** Nebel beginnt direkt am Körper. */
    private static final float NEBEL_ANFANG = 0.0F;
    /** Auf wie viele Blöcke die Sicht höchstens begrenzt wird. */
    private static final float NEBEL_ENDE = 20.0F;

    /** Farbton des Nebels — gedämpftes Graugrün. */
    private static final float ROT = 0.60F;
    private static final float GRUEN = 0.66F;
    private static final float BLAU = 0.56F;

    /**
     * The camera entity may not be living, for example when spectating. Then no fog is applied.
     */
    private static boolean benebelt(final ViewportEvent event) {
        return event.getCamera().getEntity() instanceof LivingEntity entity
                && entity.hasEffect(HanfMod.BENEBELT);
    }

    /** Dichte und Reichweite des Nebels. */
    @SubscribeEvent
    public static void onNebel(final ViewportEvent.RenderFog event) {
        if (!benebelt(event)) {
            return;
        }
        event.setNearPlaneDistance(NEBEL_ANFANG);
        // Math.min only ever shortens the view. A far plane of 192 becomes 20, while an existing
        // far plane of 12 stays 12.
        event.setFarPlaneDistance(Math.min(event.getFarPlaneDistance(), NEBEL_ENDE));
        // Abbrechen, damit die gesetzten Werte übernommen werden.
        event.setCanceled(true);
    }

    /** Farbe des Nebels. */
    @SubscribeEvent
    public static void onNebelFarbe(final ViewportEvent.ComputeFogColor event) {
        if (!benebelt(event)) {
            return;
        }
        // The colour handler does not cancel the event. The fog handler above does.
        event.setRed(ROT);
        event.setGreen(GRUEN);
        event.setBlue(BLAU);
    }
}
