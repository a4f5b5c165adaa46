/*
 * Runs HostExample.main with argument lists and checks the flashes left in the level: their count,
 * position, sprite, colour, life curve and render type. Because main replaces the level on each
 * call, tests don't see each other's particles, while the mod itself loads only once. Most runs
 * start with '-' so that the player first has no form.
 */
package com.solbezo.dmztransformationfx;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.client.render.util.ModParticleRenderTypes;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import org.junit.jupiter.api.Test;

class TransformationFXTest {

    /**
     * The list is live, so ticking that level afterwards changes it.
     */
    private static List<Particle> run(String... args) throws Exception {
        HostExample.main(args);
        return Minecraft.m_91087_().f_91073_.particles;
    }

    @Test
    void loadedModGivesEachFlashItsSprite() throws Exception {
        List<Particle> flashes = run("-", "ssj:ssj1");
        assertNotNull(DMZTransformationFX.TRANSFORMATION_FLASH.get());
        // Seven flashes come from entering ssj1; the '-' tick before it adds none.
        assertEquals(7, flashes.size());
        for (Particle flash : flashes) {
            assertEquals("dmztransformationfx:transformation_flash", ((TransformationFlashParticle) flash).sprite);
        }
    }

    @Test
    void enteringAFormFlashesAroundTheChest() throws Exception {
        // HostExample's player stands at 8.5, 64, -3.5 and is 1.8 tall, so the chest is at y 64.972.
        List<Particle> flashes = run("-", "ssj:ssj1");
        // Offsets from the chest are ±0.3 in x, +0.45 and -0.432 in y, and ±0.26 in z; the chest
        // height 64.972 is 64 + 0.54 × 1.8.
        double[][] expected = {{8.5, 64.972, -3.5}, {8.8, 64.972, -3.5}, {8.2, 64.972, -3.5}, {8.5, 65.422, -3.5},
                {8.5, 64.54, -3.5}, {8.5, 64.972, -3.24}, {8.5, 64.972, -3.76}};
        for (int i = 0; i < 7; i++) {
            Particle flash = flashes.get(i);
            assertArrayEquals(expected[i], new double[] {flash.f_107212_, flash.f_107213_, flash.f_107214_}, 1e-6);
        }
    }

    @Test
    void stackColourBeatsFormColourBeatsBaseColour() throws Exception {
        // The stack colour FF0000 wins over the form colour 00FF00. If the stack colour is empty,
        // the form colour shows; if the form colour is empty too, the base colour 66CCFF shows.
        assertEquals("FF0000", HostExample.colour(run("-", "ssj:ssj2:00FF00:kaioken:x10:FF0000").get(0)));
        assertEquals("00FF00", HostExample.colour(run("-", "ssj:ssj2:00FF00:kaioken:x10:").get(0)));
        assertEquals("66CCFF", HostExample.colour(run("-", "ssj:ssj2:").get(0)));
    }

    @Test
    void flashGrowsFadesAndRollsForFourTicks() throws Exception {
        TextureSheetParticle flash = (TextureSheetParticle) run("-", "ssj:ssj1").get(1);
        // Expected values after each tick: for example, the first tick gives scale 4.41 × 0.62 =
        // 2.7342 and alpha 1.0, and roll starts at 0.45 and grows by 0.08 per tick.
        float[] scale = {0.62F, 1.00F, 1.35F, 1.62F}, alpha = {1.0F, 0.88F, 0.52F, 0.16F};
        for (int tick = 0; tick < 4; tick++) {
            assertFalse(flash.removed);
            Minecraft.m_91087_().f_91073_.tickParticles();
            assertEquals(4.41F * scale[tick], flash.f_107663_, 1e-5F);
            assertEquals(alpha[tick], flash.f_107230_);
            assertEquals(0.45F + 0.08F * tick, flash.f_107231_, 1e-6F);
        }
        assertTrue(Minecraft.m_91087_().f_91073_.particles.isEmpty());
        // 15728880 is Minecraft's full-bright packed light value.
        assertEquals(15728880, flash.m_6355_(0.5F));
        assertSame(ModParticleRenderTypes.ADDITIVE_LIT, flash.m_7556_());
    }

    @Test
    void onlyEnteringOrSwitchingAFormFlashes() throws Exception {
        // A form given on the first argument does not flash, and neither does keeping a form. A
        // new form or stack form flashes again, while leaving a form does not. A tick without
        // stats neither resets the form the player holds nor blocks a later entry.
        assertEquals(0, run("ssj:ssj1").size());
        assertEquals(0, run("ssj:ssj2").size());
        assertEquals(7, run("-", "ssj:ssj1", "ssj:ssj1").size());
        assertEquals(14, run("-", "ssj:ssj1", "ssj:ssj2").size());
        assertEquals(14, run("-", "ssj:ssj1::kaioken:x10", "ssj:ssj1::kaioken:x20").size());
        assertEquals(7, run("-", "ssj:ssj1", "-").size());
        assertEquals(7, run("-", "ssj:ssj1", "?", "ssj:ssj1").size());
        assertEquals(7, run("-", "?", "ssj:ssj1").size());
    }
}
