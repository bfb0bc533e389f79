/*
 * A plain mob that runs the ritual tick procedure on every base tick, after the vanilla base tick
 * has run, and uses only the default mob attributes.
 */
package net.zalritia.netherlock.entity;

import net.zalritia.netherlock.procedures.RitualentityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class RitualentityEntity extends Mob {
	public RitualentityEntity(EntityType<RitualentityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		RitualentityTickUpdateProcedure.execute(this.level(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}
}
