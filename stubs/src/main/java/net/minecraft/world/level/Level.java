// Stand-in for Minecraft's Level: keeps what it was sent, for a run to show.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
	private final boolean clientSide;
	/** What was sent, one line each: "particle NAME ..." or "sound ID ...". */
	public final List<String> sent = new ArrayList<>();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sent.add(String.format("sound %s %s volume %.2f pitch %.2f", sound.location(), source, volume, pitch));
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		sent.add(String.format("particle %s at %.2f %.2f %.2f", particle, x, y, z));
	}
}
