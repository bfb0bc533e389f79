// Stand-in for Minecraft: a thing in a level, with a position, persistent data and a removed state.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData = new CompoundTag();
	private Vec3 position = new Vec3(0, 0, 0);
	private float yRot;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x();
	}

	public double getY() {
		return position.y();
	}

	public double getZ() {
		return position.z();
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public double distanceToSqr(Vec3 point) {
		return position.distanceToSqr(point);
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public String getScoreboardName() {
		return uuid.toString();
	}

	/** Reads the entity's saved data; NeoForgeData is the persistent data. */
	public void load(CompoundTag tag) {
		// Position, rotation and other saved fields are not read, unlike Minecraft's load, which
		// restores them.
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData");
		readAdditionalSaveData(tag);
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	public void tick() {
		baseTick();
	}

	public void baseTick() {
	}

	public void discard() {
		if (!removed) {
			removed = true;
			level.removeEntity(this);
		}
	}

	public boolean isRemoved() {
		return removed;
	}
}
