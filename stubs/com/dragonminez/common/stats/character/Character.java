// Stand-in for the host mod's character.
package com.dragonminez.common.stats.character;

import com.dragonminez.common.config.FormConfig;

public class Character {

    public String activeFormGroup, activeForm, activeStackFormGroup, activeStackForm;
    public FormConfig.FormData activeFormData, activeStackFormData;
    public float[] rgbAuraColor;

    public String getActiveFormGroup() { return this.activeFormGroup; }

    public String getActiveForm() { return this.activeForm; }

    public String getActiveStackFormGroup() { return this.activeStackFormGroup; }

    public String getActiveStackForm() { return this.activeStackForm; }

    public FormConfig.FormData getActiveFormData() { return this.activeFormData; }

    public FormConfig.FormData getActiveStackFormData() { return this.activeStackFormData; }

    public float[] getRgbAuraColor() { return this.rgbAuraColor; }
}
