/*
 * Runs a timed ritual for an entity whose persistent data carries the "RitualEntity" flag. Each
 * call adds one to that entity's "ritual_timer" scoreboard score. When the score reaches 40, 50,
 * 60, 70, 90 or 110, the code records the stage in "timer_current", calls SpawnWitherProcedure at
 * the portal coordinates stored under "portal_X", "portal_Y" and "portal_Z", and plays sounds to
 * players near the portal. At 110 it also breaks the portal block, and on the server it discards
 * the ritual entity. All score reads go through getEntityScore after the increment, so a stage
 * fires on the call that brings the score to its value.
 */
package net.zalritia.netherlock.procedures;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class RitualentityTickUpdateProcedure {
    /**
     * Inside the flagged branch the order is fixed: increment first, then the spawn stages, then a
     * second set of sound stages. Both sets test the same freshly incremented value, so a stage's
     * spawn and sound happen in one call. A null entity returns at once. An unflagged entity's
     * timer never moves.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // getBoolean reads false for a missing key, so only entities that had the flag written
        // explicitly take part.
        if (true == entity.getPersistentData().getBoolean("RitualEntity")) {
            {
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                // The objective is created lazily the first time any flagged entity is processed,
                // because getOrCreatePlayerScore below needs a non-null objective.
                Objective _so = _sc.getObjective("ritual_timer");
                if (_so == null)
                    _so = _sc.addObjective("ritual_timer", ObjectiveCriteria.DUMMY, Component.literal("ritual_timer"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The receiver entry is fetched before the argument is evaluated, and
                // getEntityScore then returns its current value (0 for a new holder), so the
                // stored value becomes that plus one. For example, 39 becomes 40 here, and the 40
                // stages below fire in this same call. The holder is the entity's scoreboard name,
                // so each ritual entity keeps its own counter.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("ritual_timer", entity) + 1);
            }
            // Spawn stages sit at 40, 50, 60, 70, 90 and 110, which gives six calls to
            // SpawnWitherProcedure in total, with gaps of 10, 10, 10, 20 and 20 increments.
            if (40 == getEntityScore("ritual_timer", entity)) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    // timer_current is set to the same constant the stage tests. Between stages it
                    // keeps the last stage reached, for example 50 while ritual_timer runs from 50
                    // to 59.
                    Objective _so = _sc.getObjective("timer_current");
                    if (_so == null)
                        _so = _sc.addObjective("timer_current", ObjectiveCriteria.DUMMY, Component.literal("timer_current"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(40);
                }
                // The portal coordinates are reread from persistent data at every stage, so a
                // change to portal_X, portal_Y or portal_Z between stages moves later spawns.
                SpawnWitherProcedure.execute(world, entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"), entity);
            }
            if (50 == getEntityScore("ritual_timer", entity)) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("timer_current");
                    if (_so == null)
                        _so = _sc.addObjective("timer_current", ObjectiveCriteria.DUMMY, Component.literal("timer_current"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(50);
                }
                SpawnWitherProcedure.execute(world, entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"), entity);
            }
            // Same pattern as the 40 and 50 stages. Only the constant written and tested differs.
            if (60 == getEntityScore("ritual_timer", entity)) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("timer_current");
                    if (_so == null)
                        _so = _sc.addObjective("timer_current", ObjectiveCriteria.DUMMY, Component.literal("timer_current"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(60);
                }
                SpawnWitherProcedure.execute(world, entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"), entity);
            }
            if (70 == getEntityScore("ritual_timer", entity)) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("timer_current");
                    if (_so == null)
                        _so = _sc.addObjective("timer_current", ObjectiveCriteria.DUMMY, Component.literal("timer_current"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(70);
                }
                SpawnWitherProcedure.execute(world, entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"), entity);
            }
            // The 90 stage follows a 20-increment gap from 70, like the final stage that follows
            // it.
            if (90 == getEntityScore("ritual_timer", entity)) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("timer_current");
                    if (_so == null)
                        _so = _sc.addObjective("timer_current", ObjectiveCriteria.DUMMY, Component.literal("timer_current"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(90);
                }
                SpawnWitherProcedure.execute(world, entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"), entity);
            }
            // Final stage: the last spawn, then teardown of the portal block and the entity.
            if (110 == getEntityScore("ritual_timer", entity)) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("timer_current");
                    if (_so == null)
                        _so = _sc.addObjective("timer_current", ObjectiveCriteria.DUMMY, Component.literal("timer_current"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(110);
                }
                SpawnWitherProcedure.execute(world, entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"), entity);
                // The false argument means the block drops no item. BlockPos.containing floors
                // each double, so portal_X 10.7 gives block x 10 and -0.5 gives -1.
                world.destroyBlock(BlockPos.containing(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z")), false);
                // Only the server side removes the entity. On the client the score keeps rising
                // past 110, where no stage test matches, so nothing further runs for it.
                if (!entity.level().isClientSide())
                    entity.discard();
            }
            // This sound pass runs after every spawn block in the same call. None of the sound
            // stages tests 110, so the discard above is never followed by sounds for that entity.
            if (40 == getEntityScore("ritual_timer", entity)) {
                {
                    // The centre is the stored portal position, not the ritual entity's own
                    // position.
                    final Vec3 _center = new Vec3(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"));
                    // A point box inflated by 25 is a 50-block cube, not a sphere, so a player
                    // near a corner about 43.3 blocks away (25 times the square root of 3) is
                    // still included. Sorting by squared distance only orders the loop, and every
                    // player in the box is reached.
                    for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                        // All entities in the box are fetched and then filtered here, so only
                        // players get a sound.
                        if (entityiterator instanceof Player) {
                            // When world is not a Level, no sound is played at all.
                            if (world instanceof Level _level) {
                                // On the server, playSound with a null player sends the sound to
                                // clients near the position. On the client, playLocalSound plays
                                // it only for the local listener.
                                if (!_level.isClientSide()) {
                                    // The sound is placed 1.8 blocks above each player's feet,
                                    // with volume 30 and pitch 1. It is played once per player at
                                    // that player's position, so players standing close together
                                    // also hear the copies played for one another.
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                        }
                    }
                }
            }
            if (50 == getEntityScore("ritual_timer", entity)) {
                {
                    final Vec3 _center = new Vec3(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"));
                    for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                        if (entityiterator instanceof Player) {
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                        }
                    }
                }
            }
            // At 60, the same soul sand sound is played twice per player in one call, so the two
            // copies start together.
            if (60 == getEntityScore("ritual_timer", entity)) {
                {
                    final Vec3 _center = new Vec3(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"));
                    for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                        if (entityiterator instanceof Player) {
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                            // This repeat of the block above is what produces the second copy at
                            // stage 60.
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.soul_sand.place")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                        }
                    }
                }
            }
            // At 70 the sound switches to the wither skeleton step, again twice per player. The
            // full schedule is: 40 and 50 play soul sand once, 60 plays it twice, 70 plays the
            // step twice, 90 plays it once, and 110 plays nothing.
            if (70 == getEntityScore("ritual_timer", entity)) {
                {
                    final Vec3 _center = new Vec3(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"));
                    for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                        if (entityiterator instanceof Player) {
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither_skeleton.step")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither_skeleton.step")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                            // This second step copy makes stage 70 match stage 60's double play.
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither_skeleton.step")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither_skeleton.step")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                        }
                    }
                }
            }
            // At 90 the step plays once. This is the last sound stage, because the 110 stage
            // discards the entity without a sound.
            if (90 == getEntityScore("ritual_timer", entity)) {
                {
                    final Vec3 _center = new Vec3(entity.getPersistentData().getDouble("portal_X"), entity.getPersistentData().getDouble("portal_Y"), entity.getPersistentData().getDouble("portal_Z"));
                    for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                        if (entityiterator instanceof Player) {
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ()),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither_skeleton.step")), SoundSource.NEUTRAL, 30, 1);
                                } else {
                                    _level.playLocalSound(entityiterator.getX(), entityiterator.getY() + 1.8, entityiterator.getZ(),
                                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.wither_skeleton.step")), SoundSource.NEUTRAL, 30, 1, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the objective does not exist, and in that case creates nothing. When the
     * objective exists, getOrCreatePlayerScore adds an entry for the holder if it has none,
     * starting at 0, so a read can create a score entry but never an objective.
     */
    private static int getEntityScore(String score, Entity entity) {
        // The scoreboard is taken from the entity's own level, the same one the increment in
        // execute writes to, so reads and writes stay consistent.
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        // This fallback also covers timer_current and any other name passed in, so every missing
        // objective reads as 0.
        return 0;
    }
}
