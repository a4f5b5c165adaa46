// Stand-in for Minecraft's particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {

    public double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_;
    public boolean f_107219_ = true, removed;
    public int f_107224_, f_107225_;
    public float f_107231_, f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
    }

    /**
     * Empty here; Minecraft's tick moves and ages the particle and removes it at the end of its
     * lifetime.
     */
    public void m_5989_() {}

    public void m_107274_() {
        this.removed = true;
    }

    public abstract ParticleRenderType m_7556_();

    public int m_6355_(float partialTick) {
        return 0;
    }
}
