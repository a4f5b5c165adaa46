/*
 * Watches the local player's transformation state at the end of each client tick and spawns a
 * burst of flash particles when that state changes. Each tick, a key is built from the active form
 * and stack form and compared with the key a static field kept from the previous tick. A change to
 * a non-empty key spawns seven particles around the chest, tinted with the resolved aura color. A
 * change back to the empty key only updates the stored value.
 */
package com.solbezo.dmztransformationfx;

import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;
import com.dragonminez.common.stats.character.Character;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DMZTransformationFX.MODID, value = Dist.CLIENT)
public final class TransformationEvents {

    /**
     * Null means there is no baseline yet, so the next key read is stored without a flash and
     * joining a world already transformed triggers nothing.
     */
    private static String lastFormKey;

    private TransformationEvents() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire at both START and END, and acting on END alone runs the check once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        ClientLevel level = minecraft.f_91073_;
        if (player == null || level == null) {
            // Reset while no world is loaded, so the first key after joining becomes the new
            // baseline.
            lastFormKey = null;
            return;
        }

        StatsData data = StatsProvider.get(StatsCapability.INSTANCE, player).orElse(null);
        if (data == null) {
            // Keeps the previous key, so a tick without the capability does not count as a change.
            return;
        }

        String formKey = buildFormKey(data);
        if (lastFormKey == null) {
            lastFormKey = formKey;
            return;
        }

        if (!formKey.equals(lastFormKey)) {
            // Returning to no form gives the empty key, which is recorded but spawns nothing.
            if (!formKey.isEmpty()) {
                spawnTransformationFlash(level, player, resolveAuraColor(data));
            }
            lastFormKey = formKey;
        }
    }

    private static void spawnTransformationFlash(ClientLevel level, LocalPlayer player, int auraColor) {
        ParticleOptions options = DMZTransformationFX.TRANSFORMATION_FLASH.get();
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        double height = player.m_20206_();
        // For a player 1.8 tall, this sits 0.972 above the feet.
        double chestY = y + height * 0.54D;

        // The largest flash sits at the centre, followed by mirrored pairs along x, up and down
        // the body, and along z, each pair with opposite roll.
        spawn(level, options, x, chestY, z, auraColor, 6.09D, 0.00D);
        spawn(level, options, x + 0.30D, chestY, z, auraColor, 4.41D, 0.45D);
        spawn(level, options, x - 0.30D, chestY, z, auraColor, 4.41D, -0.45D);
        spawn(level, options, x, chestY + height * 0.25D, z, auraColor, 3.99D, 0.75D);
        spawn(level, options, x, chestY - height * 0.24D, z, auraColor, 3.99D, -0.75D);
        spawn(level, options, x, chestY, z + 0.26D, auraColor, 3.78D, 1.05D);
        spawn(level, options, x, chestY, z - 0.26D, auraColor, 3.78D, -1.05D);
    }

    // The speed arguments carry color, scale and roll to the flash particle.
    private static void spawn(ClientLevel level, ParticleOptions options, double x, double y, double z,
            int color, double scale, double roll) {
        level.m_7106_(options, x, y, z, color, scale, roll);
    }

    /**
     * A form's color replaces the base color only when its aura color string is non-empty and its
     * RGB array has at least three entries. The stack form is checked last, so it wins over the
     * regular form.
     */
    private static int resolveAuraColor(StatsData data) {
        Character character = data.getCharacter();
        float[] rgbAuraColor = character.getRgbAuraColor();

        FormConfig.FormData activeFormData = character.getActiveFormData();
        if (activeFormData != null && activeFormData.getAuraColor() != null && !activeFormData.getAuraColor().isEmpty()) {
            float[] formRgb = activeFormData.getRgbAuraColor();
            if (formRgb != null && formRgb.length >= 3) {
                rgbAuraColor = formRgb;
            }
        }

        FormConfig.FormData activeStackFormData = character.getActiveStackFormData();
        if (activeStackFormData != null && activeStackFormData.getAuraColor() != null && !activeStackFormData.getAuraColor().isEmpty()) {
            float[] stackFormRgb = activeStackFormData.getRgbAuraColor();
            if (stackFormRgb != null && stackFormRgb.length >= 3) {
                rgbAuraColor = stackFormRgb;
            }
        }

        if (rgbAuraColor == null || rgbAuraColor.length < 3) {
            // White is used when no usable color was found.
            return 0xFFFFFF;
        }

        // For {1.0, 0.5, 0.0}, the channels become 255, 128 and 0, giving 0xFF8000.
        return (clamp255(rgbAuraColor[0]) << 16) | (clamp255(rgbAuraColor[1]) << 8) | clamp255(rgbAuraColor[2]);
    }

    private static int clamp255(float value) {
        // Scales a 0..1 channel to 0..255 and clamps it, so 1.2 gives 255 and -0.1 gives 0.
        return Math.max(0, Math.min(255, Math.round(value * 255.0F)));
    }

    private static String buildFormKey(StatsData data) {
        Character character = data.getCharacter();
        String formGroup = safe(character.getActiveFormGroup());
        String form = safe(character.getActiveForm());
        String stackFormGroup = safe(character.getActiveStackFormGroup());
        String stackForm = safe(character.getActiveStackForm());
        if (formGroup.isEmpty() && form.isEmpty() && stackFormGroup.isEmpty() && stackForm.isEmpty()) {
            // All slots empty maps to "", the no-form key the caller tests.
            return "";
        }
        // The separators keep the slots apart: form group "a" with form "b" and no stack form
        // gives "a:b|:".
        return formGroup + ":" + form + "|" + stackFormGroup + ":" + stackForm;
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }
}
