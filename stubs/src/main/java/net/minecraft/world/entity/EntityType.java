// Stand-in for Minecraft: a kind of entity and the factory that makes it.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<WitherBoss> WITHER = BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("wither"), Builder.of(WitherBoss::new, MobCategory.MONSTER).build("wither"));
	// Players join the server; they are not summoned, so their type has no factory.
	public static final EntityType<Player> PLAYER = BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse("player"), Builder.<Player>of(null, MobCategory.MISC).build("player"));
	private final EntityFactory<T> factory;

	private EntityType(EntityFactory<T> factory) {
		this.factory = factory;
	}

	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is ignored here, unlike Minecraft, whose type keeps it for spawning.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		/**
		 * The name is unused here; Minecraft uses it for a data fixer lookup.
		 */
		public EntityType<T> build(String name) {
			return new EntityType<>(factory);
		}
	}
}
