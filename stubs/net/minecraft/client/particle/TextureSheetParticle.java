// Stand-in for Minecraft's textured particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {

    public float f_107663_;
    /**
     * Holds a texture name here; Minecraft holds an atlas sprite.
     */
    public String sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    protected void m_108339_(SpriteSet sprites) {
        this.sprite = sprites.get(this.f_107224_, this.f_107225_);
    }
}
