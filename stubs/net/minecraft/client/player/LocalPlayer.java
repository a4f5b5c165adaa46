// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

public record LocalPlayer(double m_20185_, double m_20186_, double m_20189_, float m_20206_) {}
