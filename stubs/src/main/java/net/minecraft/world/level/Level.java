// Stand-in for Minecraft: a world held in memory; air where no block was set.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
	private final LevelData levelData = new LevelData();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final boolean isClientSide;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public abstract Scoreboard getScoreboard();

	public abstract void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// Only a client's level plays sounds locally, and no client level runs here.
	}

	/** Tells the players in this level what changed; a level without players tells no one. */
	protected void broadcast(String line) {
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and no build-height check is made, which Minecraft's setBlock does.
		if (getBlockState(pos) == state)
			return false;
		blocks.put(pos, state);
		broadcast("[block] " + pos + " " + state);
		return true;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		// Unlike Minecraft, dropBlock is ignored, no break effect plays, and destroying cave or
		// void air returns true.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Override
	public void levelEvent(int type, BlockPos pos, int data) {
		broadcast("[event] " + type + " at " + pos + " data " + data);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		// Tests each entity's position, where Minecraft tests its bounding box against the area.
		return entities.stream().filter(e -> clazz.isInstance(e) && area.contains(e.position())).map(clazz::cast).filter(filter).toList();
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		broadcast("[added] " + entity.getType() + " at " + entity.position());
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
		broadcast("[removed] " + entity.getType() + " at " + entity.position());
	}

	public List<Entity> getAllEntities() {
		return List.copyOf(entities);
	}
}
