/*
 * Drives a scripted Wither summoning for an entity that carries portal data, reading its
 * persistent portal_direction and open_space strings to choose a spot two blocks away from (x, y,
 * z) along X or Z. The NETHERLOCK_RITUAL game rule then picks one of two paths. With the rule on,
 * repeated calls build a soul sand and wither skull T one stage at a time as the entity's
 * timer_current score reaches 40, 50, 60, 70 and 90, and at 110 clear it and summon. With the rule
 * off, the first call removes the block at the stored portal position and summons at once. Both
 * paths tag the new Wither, complete the summon_wither advancement for nearby players and discard
 * the entity, with getEntityScore supplying the timer value to every stage check.
 */
package net.zalritia.netherlock.procedures;

import java.util.Comparator;
import java.util.List;

import net.zalritia.netherlock.init.NetherlockModGameRules;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/**
 * Holds only static members and keeps no state between calls, so ritual progress lives entirely in
 * the entity's scoreboard value and persistent data.
 */
public class SpawnWitherProcedure {
	/**
	 * The ritual path acts only on calls where the score equals a stage value, so it depends on
	 * being called repeatedly for the same entity; x, y and z are the origin every offset is taken
	 * from. Only the south_X and east_Z directions are handled: any other portal_direction value
	 * makes the call do nothing and leaves the entity in place.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning here keeps every later branch from reading persistent data or a score on a
		// null entity.
		if (entity == null)
			return;
		// south_X lays the structure along the X axis: the column sits at x - 2 or x + 2, while
		// its crossbar and skulls spread along Z at z - 1, z and z + 1.
		if ("south_X".equals(entity.getPersistentData().getString("portal_direction"))) {
			// Only the exact string negative selects the -X side; every other open_space value
			// falls through to the +X branch below.
			if ("negative".equals(entity.getPersistentData().getString("open_space"))) {
				// The rule is read afresh on each call, so turning it off partway through a ritual
				// sends the next call down the immediate-summon branch while the blocks already
				// placed stay where they are.
				if (true == world.getLevelData().getGameRules().getBoolean(NetherlockModGameRules.NETHERLOCK_RITUAL)) {
					// Each stage is a separate exact-match check rather than an else-if chain, and
					// one call can satisfy at most one of them. A score that moves past a stage
					// value between calls skips that stage. Example: with x = 10.5, y = 64, z =
					// 3.2, stage 40 places soul sand at block (8, 64, 3), since
					// BlockPos.containing floors 8.5 and 3.2.
					if (40 == getEntityScore("timer_current", entity)) {
						// Particles are sent only on a server level, but the block below is placed
						// whichever side runs the call.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), y, z, 40, 0.2, 0.2, 0.2, 4);
						// Flag 3 both notifies neighbouring blocks and sends the change to
						// clients.
						world.setBlock(BlockPos.containing(x - 2, y, z), Blocks.SOUL_SAND.defaultBlockState(), 3);
					}
					// The second soul sand stacks directly on the first at y + 1, forming the stem
					// that stage 60 widens into a crossbar.
					if (50 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), (y + 1), z, 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x - 2, y + 1, z), Blocks.SOUL_SAND.defaultBlockState(), 3);
					}
					// The crossbar places soul sand on both sides of the stem at z + 1 and z - 1,
					// one block above the base.
					if (60 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), (y + 1), (z + 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x - 2, y + 1, z + 1), Blocks.SOUL_SAND.defaultBlockState(), 3);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), (y + 1), (z - 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x - 2, y + 1, z - 1), Blocks.SOUL_SAND.defaultBlockState(), 3);
					}
					// The two outer skulls sit above the crossbar ends; the centre skull waits
					// until stage 90, leaving a gap of twenty score points.
					if (70 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), (y + 2), (z + 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x - 2, y + 2, z + 1), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), (y + 2), (z - 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x - 2, y + 2, z - 1), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
					}
					// The centre skull completes the seven-block T; nothing is placed between this
					// stage and 110.
					if (90 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x - 2), (y + 2), z, 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x - 2, y + 2, z), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
					}
					// The final stage removes all seven blocks without drops, following each
					// removal with level event 2001 carrying that block type's state id, and only
					// then summons, tags, awards and discards. Clearing before the summon leaves
					// the spawn point empty. Removal uses the fixed offsets, so whatever occupies
					// those positions at this moment is removed, whether or not the earlier stages
					// placed it.
					if (110 == getEntityScore("timer_current", entity)) {
						world.destroyBlock(BlockPos.containing(x - 2, y, z), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y, z), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x - 2, y + 1, z), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y + 1, z), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x - 2, y + 1, z + 1), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y + 1, z + 1), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x - 2, y + 1, z - 1), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y + 1, z - 1), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x - 2, y + 2, z + 1), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y + 2, z + 1), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x - 2, y + 2, z - 1), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y + 2, z - 1), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x - 2, y + 2, z), false);
						world.levelEvent(2001, BlockPos.containing(x - 2, y + 2, z), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
						// The command runs from a nameless source placed at the spawn point with
						// permission level 4 and its output suppressed, so ~ ~ ~ resolves to (x -
						// 2, y, z) and Invul:110 is passed into the new Wither's data. Off a
						// server level nothing is summoned, though the search, award and discard
						// steps below still run.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((x - 2), y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
						{
							// The search box reaches 1 block from the spawn point in each
							// direction, so every Wither intersecting it gets ritual_wither, not
							// only one just summoned; the distance sort has no effect on which
							// entities are tagged.
							Vec3 _center = new Vec3((x - 2), y, z);
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof WitherBoss) {
									entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
								}
							}
						}
						{
							final Vec3 _center = new Vec3((x - 2), y, z);
							// inflate(2 * 25d) grows the point box by 50 blocks each way, giving a
							// 100-block cube centred on the spawn point.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// Only server-side players can receive advancements, so plain
								// Player instances that are not ServerPlayer are passed over.
								if (entityiterator instanceof Player) {
									if (entityiterator instanceof ServerPlayer _player) {
										// If the server has no advancement under this id, the
										// player is skipped and nothing is awarded.
										AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
										if (_adv != null) {
											AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
											// Awarding each remaining criterion completes the
											// advancement; a player who already has it is left
											// untouched.
											if (!_ap.isDone()) {
												for (String criteria : _ap.getRemainingCriteria())
													_player.getAdvancements().award(_adv, criteria);
											}
										}
									}
								}
							}
						}
						// Discarding removes the timer-carrying entity after the summon, and the
						// client-side check keeps a client copy from being discarded here.
						if (!entity.level().isClientSide()) {
							entity.discard();
						}
					}
				} else {
					// With the ritual rule off, the portal block at the entity's persistent
					// portal_X, portal_Y and portal_Z is destroyed without drops.
					world.destroyBlock(BlockPos.containing(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z")), false);
					// Unlike the ritual path, this branch ignores the timer: the first call made
					// with the rule off summons immediately at the same x - 2 offset, with no T
					// built or removed.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((x - 2), y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
								_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
					{
						// Same 1-block tagging box as the ritual path, centred on the spawn point.
						Vec3 _center = new Vec3((x - 2), y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof WitherBoss) {
								entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
							}
						}
					}
					{
						final Vec3 _center = new Vec3((x - 2), y, z);
						// Same 50-block advancement range as the ritual path.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player) {
								if (entityiterator instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					}
					// The entity is discarded right after the immediate summon, exactly as at the
					// end of the ritual path.
					if (!entity.level().isClientSide()) {
						entity.discard();
					}
				}
			} else {
				// The +X side repeats the same stages, timings and block types as the -X branch,
				// with every position mirrored to x + 2.
				if (true == world.getLevelData().getGameRules().getBoolean(NetherlockModGameRules.NETHERLOCK_RITUAL)) {
					// Example: with x = 10.5 the column lands at block 12, four blocks away from
					// the block-8 column the -X side would use.
					if (40 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), y, z, 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y, z), Blocks.SOUL_SAND.defaultBlockState(), 3);
					}
					if (50 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), (y + 1), z, 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y + 1, z), Blocks.SOUL_SAND.defaultBlockState(), 3);
					}
					if (60 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), (y + 1), (z + 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y + 1, z + 1), Blocks.SOUL_SAND.defaultBlockState(), 3);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), (y + 1), (z - 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y + 1, z - 1), Blocks.SOUL_SAND.defaultBlockState(), 3);
					}
					if (70 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), (y + 2), (z + 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y + 2, z + 1), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), (y + 2), (z - 1), 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y + 2, z - 1), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
					}
					// The centre skull at (x + 2, y + 2, z) completes the mirrored T.
					if (90 == getEntityScore("timer_current", entity)) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, (x + 2), (y + 2), z, 40, 0.2, 0.2, 0.2, 4);
						world.setBlock(BlockPos.containing(x + 2, y + 2, z), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
					}
					// Clears the mirrored T at x + 2 in the same order as the -X side, so the
					// summon point is empty before the command runs.
					if (110 == getEntityScore("timer_current", entity)) {
						world.destroyBlock(BlockPos.containing(x + 2, y, z), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y, z), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x + 2, y + 1, z), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y + 1, z), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x + 2, y + 1, z + 1), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y + 1, z + 1), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x + 2, y + 1, z - 1), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y + 1, z - 1), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x + 2, y + 2, z + 1), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y + 2, z + 1), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x + 2, y + 2, z - 1), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y + 2, z - 1), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
						world.destroyBlock(BlockPos.containing(x + 2, y + 2, z), false);
						world.levelEvent(2001, BlockPos.containing(x + 2, y + 2, z), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
						// Here ~ ~ ~ resolves to (x + 2, y, z), the base of the cleared column.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((x + 2), y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
						{
							Vec3 _center = new Vec3((x + 2), y, z);
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof WitherBoss) {
									entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
								}
							}
						}
						{
							// Awards use the same 50-block range, now centred on the +X spawn
							// point.
							final Vec3 _center = new Vec3((x + 2), y, z);
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player) {
									if (entityiterator instanceof ServerPlayer _player) {
										AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
										if (_adv != null) {
											AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
											if (!_ap.isDone()) {
												for (String criteria : _ap.getRemainingCriteria())
													_player.getAdvancements().award(_adv, criteria);
											}
										}
									}
								}
							}
						}
						if (!entity.level().isClientSide()) {
							entity.discard();
						}
					}
				} else {
					// Same portal position lookup as the -X side.
					world.destroyBlock(BlockPos.containing(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z")), false);
					// Immediate summon at x + 2 after the stored portal block has been removed;
					// the timer is not consulted.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((x + 2), y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
								_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
					{
						Vec3 _center = new Vec3((x + 2), y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof WitherBoss) {
								entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
							}
						}
					}
					{
						final Vec3 _center = new Vec3((x + 2), y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player) {
								if (entityiterator instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					}
					// Discard follows the summon, as in every other branch.
					if (!entity.level().isClientSide()) {
						entity.discard();
					}
				}
			}
		} else {
			// east_Z rotates the layout a quarter turn: the column moves along Z to z - 2 or z +
			// 2, while the crossbar and skulls spread along X at x - 1, x and x + 1.
			if ("east_Z".equals(entity.getPersistentData().getString("portal_direction"))) {
				// negative again picks the lower coordinate, which here is z - 2.
				if ("negative".equals(entity.getPersistentData().getString("open_space"))) {
					if (true == world.getLevelData().getGameRules().getBoolean(NetherlockModGameRules.NETHERLOCK_RITUAL)) {
						// Example: with x = 10.5, y = 64, z = 3.2, stage 40 places soul sand at
						// block (10, 64, 1), since z - 2 = 1.2 floors to 1.
						if (40 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, x, y, (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x, y, z - 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
						}
						if (50 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, x, (y + 1), (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x, y + 1, z - 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
						}
						// The crossbar ends now differ in x instead of z, so they lie in the same
						// plane as the rotated column.
						if (60 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x + 1), (y + 1), (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x + 1, y + 1, z - 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x - 1), (y + 1), (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x - 1, y + 1, z - 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
						}
						// The outer skulls sit at x + 1 and x - 1, above the crossbar ends.
						if (70 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x + 1), (y + 2), (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x + 1, y + 2, z - 2), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x - 1), (y + 2), (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x - 1, y + 2, z - 2), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
						}
						if (90 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, x, (y + 2), (z - 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x, y + 2, z - 2), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
						}
						// Clears the seven blocks of the T at z - 2 before summoning in the
						// emptied column.
						if (110 == getEntityScore("timer_current", entity)) {
							world.destroyBlock(BlockPos.containing(x, y, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x, y, z - 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x, y + 1, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x, y + 1, z - 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x + 1, y + 1, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x + 1, y + 1, z - 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x - 1, y + 1, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x - 1, y + 1, z - 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x + 1, y + 2, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x + 1, y + 2, z - 2), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x - 1, y + 2, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x - 1, y + 2, z - 2), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x, y + 2, z - 2), false);
							world.levelEvent(2001, BlockPos.containing(x, y + 2, z - 2), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
							// The source position (x, y, z - 2) fixes where ~ ~ ~ places the
							// Wither.
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, (z - 2)), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
							{
								// The tagging box is centred on the same spawn point as the summon
								// so it can find the new Wither.
								Vec3 _center = new Vec3(x, y, (z - 2));
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof WitherBoss) {
										entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
									}
								}
							}
							{
								final Vec3 _center = new Vec3(x, y, (z - 2));
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player) {
										if (entityiterator instanceof ServerPlayer _player) {
											AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
											if (_adv != null) {
												AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
												if (!_ap.isDone()) {
													for (String criteria : _ap.getRemainingCriteria())
														_player.getAdvancements().award(_adv, criteria);
												}
											}
										}
									}
								}
							}
							// The entity is removed after the summon, as on the X branches.
							if (!entity.level().isClientSide()) {
								entity.discard();
							}
						}
					} else {
						// The portal position comes from persistent data, as in the X branches,
						// and does not depend on the offset side.
						world.destroyBlock(BlockPos.containing(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z")), false);
						// Immediate summon at z - 2; no blocks other than the stored portal block
						// are touched.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, (z - 2)), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
						{
							Vec3 _center = new Vec3(x, y, (z - 2));
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof WitherBoss) {
									entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
								}
							}
						}
						{
							final Vec3 _center = new Vec3(x, y, (z - 2));
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player) {
									if (entityiterator instanceof ServerPlayer _player) {
										AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
										if (_adv != null) {
											AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
											if (!_ap.isDone()) {
												for (String criteria : _ap.getRemainingCriteria())
													_player.getAdvancements().award(_adv, criteria);
											}
										}
									}
								}
							}
						}
						// Discard completes the immediate path on the -Z side.
						if (!entity.level().isClientSide()) {
							entity.discard();
						}
					}
				} else {
					// The +Z side mirrors the branch above to z + 2 and is reached by any
					// open_space value other than negative.
					if (true == world.getLevelData().getGameRules().getBoolean(NetherlockModGameRules.NETHERLOCK_RITUAL)) {
						// Example: with z = 3.2 the column lands at block 5, four blocks away from
						// the block-1 column of the -Z side.
						if (40 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, x, y, (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x, y, z + 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
						}
						if (50 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, x, (y + 1), (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x, y + 1, z + 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
						}
						if (60 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x + 1), (y + 1), (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x + 1, y + 1, z + 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x - 1), (y + 1), (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x - 1, y + 1, z + 2), Blocks.SOUL_SAND.defaultBlockState(), 3);
						}
						// Outer skulls at x + 1 and x - 1 on the z + 2 plane; the centre one
						// follows at stage 90.
						if (70 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x + 1), (y + 2), (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x + 1, y + 2, z + 2), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, (x - 1), (y + 2), (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x - 1, y + 2, z + 2), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
						}
						if (90 == getEntityScore("timer_current", entity)) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.PORTAL, x, (y + 2), (z + 2), 40, 0.2, 0.2, 0.2, 4);
							world.setBlock(BlockPos.containing(x, y + 2, z + 2), Blocks.WITHER_SKELETON_SKULL.defaultBlockState(), 3);
						}
						// Clears the T at z + 2 in the same order as the other sides, before the
						// summon.
						if (110 == getEntityScore("timer_current", entity)) {
							world.destroyBlock(BlockPos.containing(x, y, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x, y, z + 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x, y + 1, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x, y + 1, z + 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x + 1, y + 1, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x + 1, y + 1, z + 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x - 1, y + 1, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x - 1, y + 1, z + 2), Block.getId(Blocks.SOUL_SAND.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x + 1, y + 2, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x + 1, y + 2, z + 2), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x - 1, y + 2, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x - 1, y + 2, z + 2), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
							world.destroyBlock(BlockPos.containing(x, y + 2, z + 2), false);
							world.levelEvent(2001, BlockPos.containing(x, y + 2, z + 2), Block.getId(Blocks.WITHER_SKELETON_SKULL.defaultBlockState()));
							// Here ~ ~ ~ resolves to (x, y, z + 2).
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, (z + 2)), Vec2.ZERO, _level, 4, "", Component.literal(""),
										_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
							{
								Vec3 _center = new Vec3(x, y, (z + 2));
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof WitherBoss) {
										entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
									}
								}
							}
							{
								// Awards use the same 50-block cube, now centred on the +Z spawn
								// point.
								final Vec3 _center = new Vec3(x, y, (z + 2));
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player) {
										if (entityiterator instanceof ServerPlayer _player) {
											AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
											if (_adv != null) {
												AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
												if (!_ap.isDone()) {
													for (String criteria : _ap.getRemainingCriteria())
														_player.getAdvancements().award(_adv, criteria);
												}
											}
										}
									}
								}
							}
							// The timer-carrying entity is removed only after the summon, tagging
							// and awards have run.
							if (!entity.level().isClientSide()) {
								entity.discard();
							}
						}
					} else {
						// Same portal position lookup.
						world.destroyBlock(BlockPos.containing(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z")), false);
						// Immediate summon at z + 2 once the stored portal block is gone.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, (z + 2)), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(), "/summon wither ~ ~ ~ {Invul:110}");
						{
							Vec3 _center = new Vec3(x, y, (z + 2));
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof WitherBoss) {
									entityiterator.getPersistentData().putBoolean("ritual_wither", (true));
								}
							}
						}
						{
							// Same award range as every other branch.
							final Vec3 _center = new Vec3(x, y, (z + 2));
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * 25d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player) {
									if (entityiterator instanceof ServerPlayer _player) {
										AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"));
										if (_adv != null) {
											AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
											if (!_ap.isDone()) {
												for (String criteria : _ap.getRemainingCriteria())
													_player.getAdvancements().award(_adv, criteria);
											}
										}
									}
								}
							}
						}
						// Discard ends the immediate path on the +Z side.
						if (!entity.level().isClientSide()) {
							entity.discard();
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's value on the named objective, keyed by the entity's scoreboard name. A
	 * missing objective yields 0, which matches no stage, so the ritual path does nothing until
	 * that objective exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// The scoreboard comes from the entity's own level rather than from the world argument
		// passed to execute.
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the entity when it has none, so even a plain
		// read can enter the entity into the objective.
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}
}
