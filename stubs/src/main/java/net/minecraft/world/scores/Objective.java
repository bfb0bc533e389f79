// Stand-in for Minecraft: a scoreboard objective.
package net.minecraft.world.scores;

public record Objective(String getName) {
}
