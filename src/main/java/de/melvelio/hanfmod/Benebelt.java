package de.melvelio.hanfmod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Der Effekt, den das volle Hanf-Set gibt. Macht selbst keinen mechanischen Unsinn
 * (weder langsam noch schnell graben, weder Hunger noch Heilung) — sagt nur dem
 * Spiel, dass da ein Status ist, den man auf dem Bildschirm sieht. Das hier ist
 * wirklich nur das Etikett; die Rüstung legt ihn auf.
 */
public class Benebelt extends MobEffect {
	/** die Farbe in der Anzeige — ein blasses Graugrün, passend zum Rauch */
	public static final int FARBE = 0x9AA88E;

	public Benebelt() {
		// NEUTRAL means the effect counts as neither harmful nor beneficial. FARBE is the colour
		// the game shows for it.
		super(MobEffectCategory.NEUTRAL, FARBE);
	}
}
