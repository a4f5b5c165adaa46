/*
 * The nested provider builds each flash from the color, scale and roll values given at spawn. The
 * constructor splits the packed color into channels, sets the lifetime to 4 and starts at the
 * age-0 step. Each tick replaces the inherited update with a lookup by age, advances the roll, and
 * removes the particle once the age reaches the lifetime.
 */
package com.solbezo.dmztransformationfx;

import com.dragonminez.client.render.util.ModParticleRenderTypes;
import com.dragonminez.client.util.ColorUtils;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A four-tick flash whose scale grows and whose alpha fades on a fixed schedule.
 * Color, scale and roll arrive through the three velocity arguments.
 */
public final class TransformationFlashParticle extends TextureSheetParticle {

    private final SpriteSet sprites;
    private final float baseScale;
    private final float baseRoll;

    protected TransformationFlashParticle(
            ClientLevel level,
            double x,
            double y,
            double z,
            double color,
            double scale,
            double roll,
            SpriteSet sprites
    ) {
        // Zero motion is passed up because the velocity slots already carry color, scale and roll.
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        this.sprites = sprites;
        this.baseScale = (float) scale;
        this.baseRoll = (float) roll;

        // The 0xRRGGBB int from resolveAuraColor arrives as a double and is cast back to an int
        // before it is split into channels.
        float[] rgb = ColorUtils.rgbIntToFloat((int) color);
        this.f_107227_ = rgb[0];
        this.f_107228_ = rgb[1];
        this.f_107229_ = rgb[2];
        this.f_107230_ = 1.0F;
        this.f_107225_ = 4;
        this.f_107224_ = 0;
        this.f_107219_ = false;
        // Matches the age-0 step, so the particle looks the same before its first tick.
        this.f_107663_ = this.baseScale * 0.62F;
        this.f_107231_ = this.baseRoll;
        this.m_108339_(sprites);
    }

    /**
     * Does not call super, so this schedule is the only thing that changes the particle.
     */
    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        int age = this.f_107224_;
        // Per tick, the scale factor runs 0.62, 1.00, 1.35, 1.62 and the alpha runs 1.0, 0.88,
        // 0.52, 0.16. With a scale of 6.09, the centre flash goes from about 3.78 to 9.87.
        if (age == 0) {
            this.f_107663_ = this.baseScale * 0.62F;
            this.f_107230_ = 1.0F;
        } else if (age == 1) {
            this.f_107663_ = this.baseScale * 1.00F;
            this.f_107230_ = 0.88F;
        } else if (age == 2) {
            this.f_107663_ = this.baseScale * 1.35F;
            this.f_107230_ = 0.52F;
        } else {
            this.f_107663_ = this.baseScale * 1.62F;
            this.f_107230_ = 0.16F;
        }

        // A starting roll of 0.45 turns through 0.45, 0.53, 0.61 and 0.69.
        this.f_107231_ = this.baseRoll + age * 0.08F;
        this.m_108339_(this.sprites);
        this.f_107224_++;

        // The age reaches 4 after the fourth tick, so each scale step is shown once.
        if (this.f_107224_ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ModParticleRenderTypes.ADDITIVE_LIT;
    }

    @Override
    public int m_6355_(float partialTick) {
        // Packed light with block and sky light both at 15, so the flash stays fully bright in
        // darkness.
        return 15728880;
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(
                SimpleParticleType type,
                ClientLevel level,
                double x,
                double y,
                double z,
                double color,
                double scale,
                double roll
        ) {
            // The last three doubles are forwarded unchanged as color, scale and roll.
            return new TransformationFlashParticle(level, x, y, z, color, scale, roll, this.sprites);
        }
    }
}
