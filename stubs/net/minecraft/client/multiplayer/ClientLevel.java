// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ClientLevel {

    public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

    public final List<Particle> particles = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> void m_7106_(T options, double x, double y, double z, double xd, double yd, double zd) {
        // Looks the provider up by the options object itself; Minecraft looks it up by the
        // options' type.
        ParticleProvider<T> provider = (ParticleProvider<T>) PROVIDERS.get(options);
        if (provider != null) {
            this.particles.add(provider.m_6966_(options, this, x, y, z, xd, yd, zd));
        }
    }

    public void tickParticles() {
        this.particles.forEach(Particle::m_5989_);
        this.particles.removeIf(particle -> particle.removed);
    }
}
