// Stand-in for Minecraft: a kind of particle, known by its id.
package net.minecraft.core.particles;

public record ParticleOptions(String id) {
}
