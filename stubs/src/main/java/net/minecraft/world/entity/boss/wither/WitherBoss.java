// Stand-in for Minecraft: the wither, with its invulnerable ticks read from Invul.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
	private int invulnerableTicks;

	public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
		super(type, level);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		invulnerableTicks = tag.getInt("Invul");
	}

	public int getInvulnerableTicks() {
		return invulnerableTicks;
	}
}
